/*
 * Resets the first double-hint LiveData in CpMainVm to null and cancels the test dialog.
 */
package com.callevex.app.cp.dialog

import androidx.lifecycle.ViewModelProvider
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.vm.CpMainVm

class ClearDoubleHintAction(private val dialog: DialogTestMsgCp) : () -> Unit {
    override fun invoke() {
        val activity = dialog.activity as CpMainActivity
        // postValue delivers the value on the main thread later, so observers see null only after
        // this call returns.
        ViewModelProvider(activity).get(CpMainVm::class.java).doubleHintDialogLiveData.apply {
            postValue(null)
            dialog.cancel()
        }
    }
}
