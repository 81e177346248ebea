/*
 * Launches the login coroutine on the dialog's main scope, so a click can run suspending work.
 */
package com.callevex.app.cp.dialog

import kotlinx.coroutines.launch

class DialogTestMsgCpLoginAction(private val dialog: DialogTestMsgCp):() -> Unit{
    override fun invoke() {
        dialog.loadMainScope().launch {
            DialogTestMsgCpLoginCoroutine(dialog = dialog).execute()
        }
    }
}
