/*
 * Opens a URL in an outside browser: Chrome when its package is installed, otherwise whatever app
 * handles ACTION_VIEW. If the first attempt throws, for example because no activity resolves the
 * intent bound to Chrome, a second intent without a package is tried. If that also throws, the
 * error message is shown as a toast.
 */
package com.callevex.app.cp.webview

import android.content.Intent
import android.net.Uri
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.utils.packageManager.PackageNameUtils

/**
 * 打开url 使用
 * @param url String
 */
suspend fun openUrlForGoogle(url: String) {
    // 打开谷歌浏览器
    // 判断是否安装了谷歌浏览器如果没有安装使用系统浏览器打开

    try {
        val isInstall = PackageNameUtils.isPackageInstalled(
            AppManager.getContext(),
            "com.android.chrome"
        )
        val intent: Intent
        if (isInstall) { //已安装谷歌浏览器
            intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK is required when startActivity is called from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //Activity以一个新的任务启动
            intent.data = Uri.parse(url)
            intent.setPackage("com.android.chrome") //指定包名 使用谷歌浏览器打开
        } else { // 没有安装用系统默认打开
            intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //Activity以一个新的任务启动
            intent.data = Uri.parse(url)
        }
        AppManager.getContext().startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        // 使用系统浏览器打开
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //Activity以一个新的任务启动
            intent.data = Uri.parse(url)
            AppManager.getContext().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // A null message still shows, as the text "null".
            showToast(e.message.toString())
        }
    }
}
