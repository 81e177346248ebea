/*
 * Waits five seconds in the dialog's main scope, then shows FullWindowManager's start window with
 * the application context.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.windowmanager.FullWindowManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowStartWindowAction(private val dialog: DialogTestMsgCp) : () -> Unit {
    override fun invoke() {
        dialog.loadMainScope().launch {
            delay(5000)
            FullWindowManager.showStartWindow(AppManager.getContext())
        }
    }
}
