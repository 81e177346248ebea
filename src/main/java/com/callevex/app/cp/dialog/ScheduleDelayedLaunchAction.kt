/*
 * Launches DelayedLaunchAction on the dialog's main scope, so its five-second wait does not block
 * the caller.
 */
package com.callevex.app.cp.dialog

import kotlinx.coroutines.launch

internal class ScheduleDelayedLaunchAction(private val cp: DialogTestMsgCp) : () -> Unit {
    override fun invoke() {
        cp.loadMainScope().launch {
            DelayedLaunchAction()()
        }
    }
}
