package com.callevex.app.cp.webview.webutils

import android.net.Uri
import android.text.TextUtils
import android.webkit.JsResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import bus.EventBusHolder
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.event.AdjustEventTracker
import event.ActionEvent
import loading.LoadingHost

class WebViewShopUtils(lifecycleOwner: LifecycleOwner) :WebViewUtils(null, lifecycleOwner)  {
    // Handles the page's colour callback by posting an event instead of loading the url
    override fun handleUrl(uri: Uri):Boolean {
        // Only this host is intercepted; a missing or empty color parameter posts ActionEvent(4).
        if ("webccolor.example" == uri.host) {
            if (TextUtils.isEmpty(uri.getQueryParameter("color"))) {
                EventBusHolder.getDefault().post(ActionEvent(4))
            } else {
                EventBusHolder.getDefault().post(ActionEvent())
            }
            // Returning true keeps the WebView from loading the callback url.
            return true
        }
        return false
    }

    override fun onJsPrompt(result: JsResult?, s: String?, number: Int?) {
        // Cancelling gives the page's prompt() no value.
        result?.cancel()
    }

    override fun onJsCancel(result: JsResult?) {
        result?.cancel()
    }

    // Shows the loading dialog and requests a share link for the stored user
    override fun setNoCallback(noCallback: Boolean) {
        // launchWhenResumed holds this block until the owner is resumed.
        lifecycleOwner.lifecycleScope.launchWhenResumed {
            val lifecycleOwner1 = lifecycleOwner
            val userData = SpManager.loadUserData()
            // Owners that are not a LoadingHost show no dialog, and nor does a share without a user.
            if (userData != null && lifecycleOwner1 is LoadingHost) {
                lifecycleOwner1.showLoadDialog("")
            }
            if (userData != null) {
                AppManager.getInstance()
                AdjustEventTracker.sendShareLink(userData.uid,userData.name?:"", WebViewShopShareListener(this@WebViewShopUtils))
            }
        }
    }

}
