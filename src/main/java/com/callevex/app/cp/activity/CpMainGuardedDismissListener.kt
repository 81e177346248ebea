/*
 * On dismissal, requests the order dialog for itemId through the activity's view model.
 */
package com.callevex.app.cp.activity

import android.content.DialogInterface

class CpMainGuardedDismissListener(
    val activity: CpMainActivity,
    val itemId: Long,
    val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // Kinds 0, 1 and any other value all make the same call, and a null view model skips it.
        when (kind) {
            0 -> activity.mViewModel?.requestOrderDialog(itemId)
            1 -> activity.mViewModel?.requestOrderDialog(itemId)
            else -> activity.mViewModel?.requestOrderDialog(itemId)
        }
    }
}
