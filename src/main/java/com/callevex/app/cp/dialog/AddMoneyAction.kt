/*
 * Credits a fixed amount through ShowMoneyManager for the stored user, then closes the test
 * dialog.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.utils.dialogmoney.ShowMoneyManager

internal class AddMoneyAction(private val cp: DialogTestMsgCp) {
    suspend operator fun invoke() {
        ShowMoneyManager.addMoney(
            SpManager.loadUserId() ?: "",
            1000000,
            1,
            "0",
            "0",
            "1"
        )
        cp.cancel()
    }
}
