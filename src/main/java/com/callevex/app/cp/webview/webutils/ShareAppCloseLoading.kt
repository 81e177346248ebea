package com.callevex.app.cp.webview.webutils

import loading.LoadingHost

/** Hides the loading dialog that was shown while sharing the app. */
internal class ShareAppCloseLoading(private val utils: WebViewActivityUtils) {
    /**
     * Does nothing when the activity is not a LoadingHost.
     */
    operator fun invoke() {
        if (utils.activity is LoadingHost) {
            utils.activity.closeLoading()
        }
    }
}
