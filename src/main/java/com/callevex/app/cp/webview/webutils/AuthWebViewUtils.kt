/*
 * Intercepts URLs for an auth web page. A custom-host URL posts an ActionEvent on the shared event
 * bus, and a redirect carrying a code is handed to codeCallback before the page is blanked. JS
 * cancel and prompt dialogs are cancelled.
 */
package com.callevex.app.cp.webview.webutils

import android.net.Uri
import android.text.TextUtils
import android.webkit.JsResult

import androidx.lifecycle.LifecycleOwner

import bus.EventBusHolder
import event.ActionEvent

class AuthWebViewUtils(
    lifecycleOwner: LifecycleOwner,
    val codeCallback: ((String) -> Unit)?
) : WebViewUtils(null, lifecycleOwner) {

    override fun setNoCallback(stringQueryParameter: Boolean) {
    }

    override fun onJsCancel(result: JsResult?) {
        result?.cancel()
    }

    override fun onJsPrompt(jsResult: JsResult?, s: String?, i: Int?) {
        jsResult?.cancel()
    }

    override fun handleUrl(uri: Uri): Boolean {
        if (uri.host == "com.luckplay.webccolor") {
            // An absent or empty color parameter posts ActionEvent(4), and any non-empty value
            // posts the default ActionEvent.
            if (TextUtils.isEmpty(uri.getQueryParameter("color"))) {
                EventBusHolder.getDefault().post(ActionEvent(4))
            } else {
                EventBusHolder.getDefault().post(ActionEvent())
            }
            return true
        }
        if (uri.toString().startsWith("https://s.app.example/?state=state&code=")) {
            // The whole redirect URL string is passed on, not just the code value.
            codeCallback?.invoke(uri.toString())
            // Blanking the page keeps the redirect target from rendering.
            agentWeb!!.urlLoader.loadUrl("about:blank")
            return true
        }
        return false
    }
}
