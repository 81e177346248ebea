package com.callevex.app.cp.activity

import android.view.View
import com.callevex.app.cp.utils.H5Url

// Opens the H5 message page in the web view activity
suspend fun CpMainActivity.openMessagePage(it: View) {
    val url = H5Url.loadH5Message()
    // The clicked view is handed to the launcher along with the URL.
    CpWebViewActivity.Launcher.launch(this, url, false, it)
}
