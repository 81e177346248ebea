/*
 * Runs the test dialog's suspending shareInitAndData from a click, on the dialog's main scope.
 */
package com.callevex.app.cp.dialog

import kotlinx.coroutines.launch

class DialogTestMsgCpSetAdapter47Action(private val dialog:DialogTestMsgCp):() -> Unit{
    override fun invoke() {
        dialog.loadMainScope().launch {
            dialog.shareInitAndData()
        }
    }
}
