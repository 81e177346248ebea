/*
 * Looks up a time record for the stored user and the given package. It then tries to launch the
 * package and falls back to the Play Store listing.
 */
package com.callevex.app.cp.webview

import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.time.TimeManager
import com.callevex.app.cp.utils.packageManager.PackageNameUtils

suspend fun openAppForPackageNames11(packageName: String?): Boolean {
    val timeManager = TimeManager.Holder.INSTANCE
    val context = AppManager.getContext()
    // A missing user id is looked up as an empty string.
    val str = SpManager.loadUserId() ?: ""
    // A null package name throws here.
    val p = packageName!!
    val timeData = timeManager.resolve(str, p)
    val day = timeData?.taskDays?.getOrNull(0)
    // Without a first task day, the start time defaults to 86,400,000 ms before now.
    val startShowTimeStamp = day?.startTime ?: (System.currentTimeMillis() - 24 * 60 * 60 * 1000L)

    val utils = PackageNameUtils
    val context2 = AppManager.getContext()
    val s2 = packageName ?: ""
    val succ = utils.openLaunchIntent(context2, s2)
    // Falls back to the store listing when the app could not be opened
    return if (succ) {
        true
    } else {
        val context3 = AppManager.getContext()
        val s3 = packageName
        // The fallback result becomes the call's result.
        utils.startActivityForPackName(context3, "com.android.vending", s3)
    }
}
