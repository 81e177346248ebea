/*
 * Launches a package with the app context, passing a null name as an empty string.
 */
package com.callevex.app.cp.webview

import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.utils.packageManager.PackageNameUtils

suspend fun startApp(packageName: String?): Boolean {
    return PackageNameUtils.launchPackage(
        AppManager.getContext(),
        packageName ?: ""
    )
}
