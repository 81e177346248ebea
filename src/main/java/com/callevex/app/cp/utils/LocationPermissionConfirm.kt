package com.callevex.app.cp.utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.callevex.app.cp.manager.AppManager

/**
 * Dialog callback: only a confirmed answer opens the app's settings page, where location can be
 * allowed.
 */
internal object LocationPermissionConfirm : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            val context = AppManager.getContext()
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
