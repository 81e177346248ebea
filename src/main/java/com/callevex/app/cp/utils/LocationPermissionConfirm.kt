package com.callevex.app.cp.utils

import com.google.android.gms.internal.measurement.v0_2
import com.callevex.app.cp.manager.AppManager

/**
 * Dialog callback: only a confirmed answer calls v0_2.L with the application context.
 */
internal object LocationPermissionConfirm : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            v0_2.L(AppManager.getContext())
        }
    }
}
