package com.callevex.app.cp.manager

import com.callevex.app.cp.utils.packageManager.PackageUtilsBelow11
import kotlinx.coroutines.runBlocking

object InstalledPackagesProvider : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        val appContext = AppManager.getContext()
        // Blocks the calling thread until PackageUtilsBelow11 returns the package map.
        val packageList = runBlocking { PackageUtilsBelow11.loadCachePackages(appContext) }
        return packageList
    }
}
