/*
 * Calls UpDataManager.upData with an empty string inside a coroutine on the dialog's main scope.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.manager.UpDataManager
import kotlinx.coroutines.launch

internal class UpdateDataAction(private val dialog: DialogTestMsgCp) : Function0<Unit> {
    override fun invoke() {
        dialog.loadMainScope().launch {
            UpDataManager.upData("")
        }
    }
}
