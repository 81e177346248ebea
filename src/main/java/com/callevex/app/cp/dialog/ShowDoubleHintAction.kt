/*
 * Shows DialogGetDoubleHintCp with argument 0 over CpMainActivity, then cancels the test dialog.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.activity.CpMainActivity

class ShowDoubleHintAction(private val dialog: DialogTestMsgCp) : () -> Unit {
    override fun invoke() {
        DialogGetDoubleHintCp(dialog.activity as CpMainActivity, 0).show()
        dialog.cancel()
    }
}
