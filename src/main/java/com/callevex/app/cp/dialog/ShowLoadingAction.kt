/*
 * Shows a LoadingDialog on the test dialog's context, then starts LoadLoginUserAction and hands it
 * a shared reference so later code can dismiss that same dialog.
 */
package com.callevex.app.cp.dialog

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ShowLoadingAction(private val cp: DialogTestMsgCp) : () -> Unit {
    override fun invoke() {
        val ref = Ref.ObjectRef<LoadingDialog>()
        val dialogLoading = LoadingDialog(cp.context)
        ref.element = dialogLoading
        dialogLoading.show()
        cp.loadMainScope()?.launch {
            LoadLoginUserAction(cp, ref)()
        }
    }
}
