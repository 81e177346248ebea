/*
 * Checks that both coarse and fine location are granted. If either is missing, it shows a blocking
 * confirm dialog, whose confirmation opens the app's settings through LocationPermissionConfirm,
 * and reports false.
 */
package com.callevex.app.cp.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.callevex.app.cp.dialog.ConfirmDialog
import com.callevex.app.cp.manager.AppManager

object LocationPermissionUtils {
    /**
     * 检查是否有定位权限
     */
    fun checkLocationPermission(context: Context): Boolean {
        // The grant check uses AppManager's context; the passed context only hosts the dialog.
        if (ContextCompat.checkSelfPermission(
                AppManager.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                AppManager.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        // 显示权限请求对话框
        ConfirmDialog(
            context,
            "You need to enable:\nget location information\npermission, please go to the setting center to enable it!",
            LocationPermissionConfirm
        ).apply {
            // Neither an outside touch nor back dismisses the dialog, so the user must answer it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }.show()
        // False is returned right after show(), without waiting for the answer, so callers need to
        // check again later.
        return false
    }

}
