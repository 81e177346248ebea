/*
 * Opens CpLoginWebViewActivity on the given url with its title hidden, passing type as the request
 * code that comes back with the result, then hides the loading indicator.
 */
package com.callevex.app.cp.vm

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat
import com.callevex.app.cp.activity.CpLoginWebViewActivity

fun CpLoginVm.startWebLoginActivityAction(activity: Activity, url: String, type: Int) {
    val intent = Intent(activity, CpLoginWebViewActivity::class.java).apply {
        putExtra("TAG_URL_KEY", url)
        putExtra("TAG_TITLE_SHOW_KEY", false)
    }

    ActivityCompat.startActivityForResult(activity, intent, type, null)
    hideLoading()
}
