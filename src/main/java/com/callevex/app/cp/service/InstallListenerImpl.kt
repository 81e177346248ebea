package com.callevex.app.cp.service

import com.callevex.app.cp.manager.EventManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.receiver.MyAppInstallStats
import com.callevex.app.cp.time.TimeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLog

/** A newly installed app: when it is the running task's app, the install is reported. */
class InstallListenerImpl(private val holder: ServiceScopeHolder) : MyAppInstallStats.InstallListener {
    override fun onPackageInstalled(packageName: String?) {
        if (packageName.isNullOrEmpty()) return
        holder.scope.launch(Dispatchers.IO) {
            val userId = SpManager.loadUserId() ?: return@launch
            val task = TimeManager.instance.loadTask(userId) ?: return@launch
            if (task.packageNames == packageName) {
                AppLog.log("TimeService-installed task app:$packageName")
                EventManager.reportEvent("af_install_offer_app", mapOf("offerId" to task.offerId, "tid" to task.tid))
            }
        }
    }
}
