package com.callevex.app.cp.dialog

import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.utils.H5Url

// Opens the H5 page in the in-app web view, then closes the medal dialog
internal suspend fun MedalDialog.onSetListenerClick() {
    val context = AppManager.getContext()
    val url = H5Url.loadH5level()
    CpWebViewActivity.Launcher.start(context, url)
    // cancel runs after start, so the dialog stays open until the launch call returns.
    cancel()
}
