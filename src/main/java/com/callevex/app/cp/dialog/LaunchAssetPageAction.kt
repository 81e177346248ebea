package com.callevex.app.cp.dialog

import com.callevex.app.cp.activity.CpWebViewActivity

/**
 * 打开本地HTML页面
 */
internal class LaunchAssetPageAction(private val dialog: DialogTestMsgCp) : Function0<Unit> {
    override fun invoke() {
        // Same asset as OpenAssetPageAction, but via launch with the action bar hidden.
        CpWebViewActivity.Launcher.launch(dialog.context, "file:///android_asset/as.html",showActionBar = false, null)
    }
}
