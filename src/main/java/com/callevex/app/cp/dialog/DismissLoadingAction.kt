/*
 * Dismisses the LoadingDialog held in the shared reference; LoadingDismissBlock calls it on the
 * main dispatcher.
 */
package com.callevex.app.cp.dialog

import kotlin.jvm.internal.Ref

internal class DismissLoadingAction(private val dialogLoading: Ref.ObjectRef<LoadingDialog>) {
    suspend operator fun invoke() {
        dialogLoading.element.dismiss()
    }
}
