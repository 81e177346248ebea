package com.callevex.app.cp.dialog

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps DismissLoadingAction so callers on any dispatcher can dismiss the dialog.
 */
internal class LoadingDismissBlock(private val dialogLoading: Ref.ObjectRef<LoadingDialog>) {
    suspend operator fun invoke() {
        // The dialog has to be dismissed on the main thread.
        withContext(Dispatchers.Main) {
            DismissLoadingAction(dialogLoading)()
        }
    }
}
