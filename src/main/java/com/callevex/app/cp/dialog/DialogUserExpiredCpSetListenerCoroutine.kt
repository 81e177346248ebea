/*
 * Logs the user out through AppManager, then cancels the given UserExpiredDialog.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.manager.AppManager

class DialogUserExpiredCpSetListenerCoroutine(private val dialog: UserExpiredDialog) {
    suspend fun execute(){
        AppManager.logout()
        dialog.cancel()
    }
}
