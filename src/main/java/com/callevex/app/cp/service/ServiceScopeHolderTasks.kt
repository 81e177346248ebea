package com.callevex.app.cp.service

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.notification.NotificationHelper
import com.callevex.app.base.http.postCall
import com.callevex.app.cp.enpty.ReturnData
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.event.AdjustEventTracker
import com.callevex.app.cp.room.DaoBase
import com.callevex.app.cp.room.enpty.TimeDays
import com.callevex.app.cp.time.TimeManager
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import com.callevex.app.cp.windowmanager.FullWindowManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.AppLog

/** The backend paths of the play-time service; the host is the one CpService uses. */
internal const val SERVICE_BASE = "https://s.service.example/gx"

/**
 * After the app went to the back at [frontStartTime], waits up to 30 s for the running task's
 * app to come to the front (TimeManager.handTaskOnResume), then shows the "timing" window.
 */
suspend fun ServiceScopeHolder.handStartWindow(frontStartTime: Long) {
    val context = com.callevex.app.cp.manager.AppManager.getContext()
    repeat(15) {
        delay(2000)
        val userId = SpManager.loadUserId() ?: return
        val opened = withContext(Dispatchers.IO) {
            TimeManager.instance.handTaskOnResume(context, frontStartTime, System.currentTimeMillis(), userId)
        }
        if (opened) {
            FullWindowManager.showStartWindow(context)
            return
        }
    }
}

/** Stores the task the page started (JS startSystemTime) so the service loop times it. */
suspend fun ServiceScopeHolder.startTask(
    context: Context,
    offerId: String,
    tid: String,
    avatar: String?,
    packageName: String,
    daysData: ArrayList<*>,
    firstTime: Long,
    existingTaskCache: Boolean
) {
    val userId = SpManager.loadUserId() ?: return
    val days = ArrayList(daysData.filterIsInstance<TimeDays>())
    if (days.isEmpty()) return
    withContext(Dispatchers.IO) {
        TimeManager.instance.addTask(userId, offerId, tid, avatar ?: "", packageName, days, firstTime, existingTaskCache)
        // A first query at once, so a task that is already met is reported without waiting 10 s.
        TimeManager.instance.queryTaskOnce(context, userId, null)
    }
}

/** Stops timing the task the page names (JS stopSystemTime: offerId under "5", tid under "tid_key"). */
suspend fun ServiceScopeHolder.stopTask(intent: Intent, context: Context) {
    val offerId = intent.getStringExtra("5") ?: intent.getStringExtra("offerId_key") ?: return
    val tid = intent.getStringExtra("tid_key") ?: return
    val userId = SpManager.loadUserId() ?: return
    withContext(Dispatchers.IO) {
        val dao = DaoBase.getInstance().timeTaskDao()
        val item = dao.findByOfferUserTid(offerId, userId, tid) ?: return@withContext
        AppLog.log("TimeService-stopTask:$offerId-$tid")
        item.playing = false
        dao.updateTime(item)
    }
}

/**
 * The user was sent to the usage-access settings: checks every second for up to 2 minutes and,
 * once access is granted, posts the "back to the app" notification.
 */
suspend fun ServiceScopeHolder.pollingBackAppNotification(context: Context) {
    repeat(120) {
        delay(1000)
        if (hasUsageAccess(context)) {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            NotificationHelper.showBackAppNotification(launchIntent)
            return
        }
    }
}

/**
 * Binds the inviter from the Adjust share link (ADJUST_MASTER_ID) to the signed-in user. Waits for
 * a sign-in, retries every 10 s, and clears the stored inviter once the backend took it.
 */
suspend fun ServiceScopeHolder.startBindAfInvite() {
    while (true) {
        val masterId = AdjustEventTracker.getMasterId()
        if (TextUtils.isEmpty(masterId) || masterId == "null") return
        val userId = SpManager.loadUserId()
        if (userId != null) {
            val json = loadJSONObject().put("puid", masterId)
            val result = postCall("$SERVICE_BASE/bindInvite/v1", loadRequestBody(json), ReturnData::class.java)
            if (result.success) {
                AdjustEventTracker.clearMasterId(true)
                return
            }
        }
        delay(10 * 1000L)
    }
}

private fun hasUsageAccess(context: Context): Boolean = try {
    val info = context.packageManager.getApplicationInfo(context.packageName, 0)
    val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, info.uid, info.packageName) == AppOpsManager.MODE_ALLOWED
} catch (e: Exception) {
    false
}
