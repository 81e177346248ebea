/*
 * Opens a fixed Play Console developer URL in Chrome, starting from the app context. Any failure
 * is printed and shown to the user as a toast of the exception message.
 */
package com.callevex.app.cp.dialog

import android.content.Intent
import android.net.Uri
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.manager.AppManager

/**打开google控制台*/
internal object OpenPlayConsoleAction : Function0<Unit> {
    override fun invoke() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)// 设置Action为VIEW
            // Lets this start even when AppManager.getContext() is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // 设置要打开的URI
            intent.data = Uri.parse("https://play.google.com/console/u/2/developers")
            // 指定用Chrome打开
            intent.setPackage("com.android.chrome")
            // If Chrome is not installed, no activity matches the package-restricted intent.
            // startActivity then throws ActivityNotFoundException, which the catch below handles.
            AppManager.getContext().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(e.message.toString())
        }
    }
}
