/*
 * Starts AddMoneyAction in a new coroutine on the dialog's main scope and returns at once.
 */
package com.callevex.app.cp.dialog

import kotlinx.coroutines.launch

internal class ScheduleAddMoneyAction(private val cp: DialogTestMsgCp) : () -> Unit {
    override fun invoke() {
        cp.loadMainScope().launch {
            AddMoneyAction(cp)()
        }
    }
}
