/*
 * Attribution callback that acts only when pastHistory is true and hands the returned base back to
 * the activity that started the share. A web view page receives it through a JavaScript call,
 * while the main activity shares it as text and hides its loading state. Any other activity does
 * nothing.
 */
package com.callevex.app.cp.utils

import android.app.Activity
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.manager.event.AdjustEventTracker
import org.json.JSONObject

class ShareResultListener(val activity: Activity, val shareKey: String?) :
    AdjustEventTracker.AttributionCallback {

    override fun onResult(base: String, pastHistory: Boolean) {
        if (pastHistory) {
            if (activity is CpWebViewActivity) {
                val json = JSONObject()
                // A null shareKey leaves the key out, because JSONObject.put with a null value
                // removes the key.
                json.put("key", shareKey)
                json.put("base", base)
                // Keep the JSON inside the single-quoted JS string literal
                val jsArgument = json.toString().replace("'", "\\'")
                activity.webViewUtils?.injectJsFunction("javascript:resultShareBase('${jsArgument}')")
            } else if (activity is CpMainActivity) {
                // The shared text is two strings, the unit name and a label, followed by ':' and
                // base.
                ShareUtils.shareTextDirect(activity, activity.getString(R.string.string_1565) + " " + activity.getString(R.string.cp_default_unit_name) + activity.getString(R.string.string_1578) + ":" + base)
                activity.closeLoading()
            }
        }
    }
}
