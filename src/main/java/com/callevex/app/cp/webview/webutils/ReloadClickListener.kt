/*
 * Click listener that reloads the given helper's web view; WebViewUtils attaches it to the error
 * view's retry text.
 */
package com.callevex.app.cp.webview.webutils

import android.view.View

class ReloadClickListener(val webViewUtils: WebViewUtils) : View.OnClickListener {
    override fun onClick(v: View?) {
        webViewUtils.reload()
    }
}
