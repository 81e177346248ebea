package com.callevex.app.cp.dialog

import com.callevex.app.cp.activity.CpWebViewActivity

/**
 * 打开本地HTML页面
 */
internal class LaunchAssetPageAction(private val dialog: DialogTestMsgCp) : Function0<Unit> {
    override fun invoke() {
        // Same asset as OpenAssetPageAction, but via launch with the toolbar hidden.
        CpWebViewActivity.Launcher.launch(dialog.context, "file:///android_asset/as.html",showToolBar = false, null)
    }
}
