/*
 * Opens the given package through the Play Store package, passing a null name as an empty string.
 */
package com.callevex.app.cp.webview

import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.utils.packageManager.PackageNameUtils

suspend fun openGooglePlayForApp(appPackageName: String?): Boolean {
    return PackageNameUtils.startActivityForPackName(
        AppManager.getContext(),
        "com.android.vending",
        appPackageName ?: ""
    )
}
