/*
 * Shows DialogGetDoubleHintCp with argument 1 over CpMainActivity, then cancels the test dialog.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.activity.CpMainActivity

class ShowDoubleHint2Action(private val dialog: DialogTestMsgCp) : () -> Unit {
    override fun invoke() {
        DialogGetDoubleHintCp(dialog.activity as CpMainActivity, 1).show()
        dialog.cancel()
    }
}
