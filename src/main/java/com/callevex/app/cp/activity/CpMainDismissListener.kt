/*
 * On dialog dismissal, asks the main activity's view model, if set, to request the order dialog
 * for itemId, whatever the kind.
 */
package com.callevex.app.cp.activity

import android.content.DialogInterface

class CpMainDismissListener(
    val activity: CpMainActivity,
    val itemId: Long,
    val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (kind) {
            0 -> activity.mViewModel?.requestOrderDialog(itemId)
            else -> activity.mViewModel?.requestOrderDialog(itemId)
        }
    }
}
