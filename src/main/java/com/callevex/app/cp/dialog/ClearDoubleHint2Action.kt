/*
 * Resets the second double-hint LiveData in the activity-scoped CpMainVm to null, then cancels the
 * test dialog.
 */
package com.callevex.app.cp.dialog

import androidx.lifecycle.ViewModelProvider
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.vm.CpMainVm

class ClearDoubleHint2Action(private val dialog: DialogTestMsgCp) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException if the dialog's activity is not a CpMainActivity.
        val activity = dialog.activity as CpMainActivity
        // Same as ClearDoubleHintAction, but clears doubleHintDialog2LiveData instead.
        ViewModelProvider(activity).get(CpMainVm::class.java).doubleHintDialog2LiveData.apply {
            postValue(null)
            dialog.cancel()
        }
    }
}
