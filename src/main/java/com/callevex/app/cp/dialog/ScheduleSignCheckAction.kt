/*
 * Runs CheckSignDialogAction in a coroutine on the dialog's main scope, because its invoke is a
 * suspend function.
 */
package com.callevex.app.cp.dialog

import kotlinx.coroutines.launch

internal class ScheduleSignCheckAction(private val cp: DialogTestMsgCp) : () -> Unit {
    override fun invoke() {
        cp.loadMainScope().launch {
            CheckSignDialogAction()()
        }
    }
}
