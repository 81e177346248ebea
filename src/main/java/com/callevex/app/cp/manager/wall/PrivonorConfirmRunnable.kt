/*
 * When run, loads a string resource through the app context and shows a CpDialogConfirmForPrivonor
 * on the given activity, passing that string and privonorConfirmCallback.
 */
package com.callevex.app.cp.manager.wall

import android.app.Activity
import com.callevex.app.cp.dialog.CpDialogConfirmForPrivonor
import com.callevex.app.cp.manager.AppManager

class PrivonorConfirmRunnable(private val activity: Activity): Runnable {
    override fun run() {
        val msg = AppManager.getContext().getString(2131821029)
        val bottomDialog = CpDialogConfirmForPrivonor(activity, msg, privonorConfirmCallback)
        bottomDialog.show()
    }
}
