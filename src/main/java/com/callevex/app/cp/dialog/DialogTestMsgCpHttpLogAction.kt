/*
 * Opens the HTTP log dialog on the test dialog's activity, then cancels the test dialog.
 */
package com.callevex.app.cp.dialog

class DialogTestMsgCpHttpLogAction(private val dialog: DialogTestMsgCp) : () -> Unit {
    override fun invoke() {
        DialogHttpLogCp(dialog.activity).show()
        dialog.cancel()
    }
}
