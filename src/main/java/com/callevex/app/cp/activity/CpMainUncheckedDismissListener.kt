/*
 * On dismissal, requests the order dialog for itemId through the activity's view model.
 */
package com.callevex.app.cp.activity

import android.content.DialogInterface

class CpMainUncheckedDismissListener(
    val activity: CpMainActivity,
    val itemId: Long,
    val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (kind) {
            0 -> activity.mViewModel?.requestOrderDialog(itemId)
            // Kind 1 asserts that the view model is non-null, so a null one throws
            // NullPointerException instead of being skipped.
            1 -> activity.mViewModel!!.requestOrderDialog(itemId)
            else -> activity.mViewModel?.requestOrderDialog(itemId)
        }
    }
}
