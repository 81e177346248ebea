package com.callevex.app.cp.manager

/**
 * The store-review switch of the remote config: the version under review (without dots, as the
 * config's "check_version" gives it, e.g. "171") is shown the plain first page.
 */
object ExamineManager {
    @Volatile
    var checkVersion: String = ""

    /** True when this installed version is the one the config names as under review. */
    fun isVersionValid(): Boolean {
        val context = AppManager.getContext()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: return false
        return checkVersion.isNotEmpty() && checkVersion == version.replace(".", "")
    }
}
