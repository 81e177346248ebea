/*
 * Opens the authentication web page in CpWebViewActivity using the app context, then cancels the
 * dialog.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.utils.H5Url

suspend fun IdentityVerifyErrorDialog.openWebView(){
    val url = H5Url.loadH5AuthenticationInterface()
    CpWebViewActivity.Launcher.start(AppManager.getContext(),url)
    cancel()
}
