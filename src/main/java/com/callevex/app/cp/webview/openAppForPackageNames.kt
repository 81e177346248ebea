/*
 * Launches an app by package name and reports whether the launch was started. When
 * PackageNameUtils reports a target SDK of at least 30, it skips the launch intent and hands the
 * name to startActivityForPackName along with the Play Store package.
 */
package com.callevex.app.cp.webview

import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.utils.packageManager.PackageNameUtils

suspend fun openAppForPackageNames(packageName: String?): Boolean {
    val utils = PackageNameUtils
    // On this branch a null name is passed on as an empty string.
    if (utils.targetSdkAtLeast30) {
        val context = AppManager.getContext()
        val s = packageName ?: ""
        return utils.startActivityForPackName(context, "com.android.vending", s)
    }
    val context = AppManager.getContext()
    val s = packageName ?: ""
    try {
        // A null or empty name returns false without querying PackageManager.
        if (!TextUtils.isEmpty(s)) {
            val packageManager: PackageManager = context.packageManager
            val intent: Intent? = packageManager.getLaunchIntentForPackage(s)
            // NEW_TASK is set because the AppManager context may not be an Activity.
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        }
        return false
    } catch (e: Exception) {
        // Any failure during lookup or launch is logged, and the call returns false.
        e.printStackTrace()
    }
    return false
}
