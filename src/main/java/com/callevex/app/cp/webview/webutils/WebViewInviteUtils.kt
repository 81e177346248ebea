/*
 * Customises WebViewUtils for an invite page: it turns one host's colour callback into an
 * ActionEvent on the event bus and cancels JavaScript prompts. When setNoCallback is called, it
 * loads the stored user and asks for a share link, which is reported to a listener that holds this
 * instance.
 */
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

class WebViewInviteUtils(lifecycleOwner: LifecycleOwner) :
    WebViewUtils(null, lifecycleOwner) {
    // Handles the page's colour callback by posting an event instead of loading the url
    override fun handleUrl(uri: Uri): Boolean {
        if ("webccolor.example" == uri.host) {
            // A missing or empty color parameter posts ActionEvent(4), and any other value posts
            // the no-argument ActionEvent.
            if (TextUtils.isEmpty(uri.getQueryParameter("color"))) {
                EventBusHolder.getDefault().post(ActionEvent(4))
            } else {
                EventBusHolder.getDefault().post(ActionEvent())
            }
            return true
        }
        return false
    }

    override fun onJsPrompt(result: JsResult?, s: String?, number: Int?) {
        result?.cancel()
    }

    override fun onJsCancel(result: JsResult?) {
        result?.cancel()
    }

    // Shows the loading dialog and requests a share link for the stored user
    override fun setNoCallback(noCallback: Boolean) {
        // The block waits until the owner is at least resumed.
        lifecycleOwner.lifecycleScope.launchWhenResumed {
            val lifecycleOwner1 = lifecycleOwner
            val userData = SpManager.loadUserData()
            // If there is no stored user, nothing happens at all: no dialog and no share request.
            if (userData != null && lifecycleOwner1 is LoadingHost) {
                lifecycleOwner1.showLoadDialog("")
            }
            if (userData != null) {
                AppManager.getInstance()
                // A null name is sent as an empty string.
                AdjustEventTracker.sendShareLink(userData.uid,userData.name?:"", WebViewInviteShareListener(this@WebViewInviteUtils))
            }
        }
    }
}
