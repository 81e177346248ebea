/*
 * Opens the bundled as.html asset in CpWebViewActivity through Launcher.start, using the dialog's
 * own context.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.activity.CpWebViewActivity

/**
 * 打开本地HTML页面
 */
internal class OpenAssetPageAction(private val dialog: DialogTestMsgCp):Function0<Unit> {
    override fun invoke() {
        CpWebViewActivity.Launcher.start(dialog.context, "file:///android_asset/as.html")
    }
}
