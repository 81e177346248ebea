/*
 * Reports whether a package is installed, by asking PackageNameUtils with the context from
 * AppManager.
 */
package com.callevex.app.cp.webview

import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.utils.packageManager.PackageNameUtils

/**
 * 判断应用是否安装
 *
 * @param packageName 应用程序包名
 * @return 应用是否安装
 */
suspend fun isInstallApp(packageName: String): Boolean {
    return PackageNameUtils.isPackageInstalled(
        AppManager.getContext(),
        packageName
    )
}
