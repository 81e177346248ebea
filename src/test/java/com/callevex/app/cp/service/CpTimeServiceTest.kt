package com.callevex.app.cp.service

import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.WindowManager
import backend.BackendServer
import com.adjust.sdk.Adjust
import com.callevex.app.base.http.postCall
import com.callevex.app.base.topfun.startOfDay
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.enpty.CpCreateTaskData
import com.callevex.app.cp.room.DaoBase
import com.callevex.app.cp.room.enpty.TimeDays
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import com.callevex.app.cp.webview.CpJsAndAndroidInterface
import com.callevex.app.cp.windowmanager.FullWindowManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/**
 * The play-time service as the JS bridge starts it (action "4" with the task's extras): the task's app
 * (o1002, Word Garden) is installed and has usage events; step 1 needs 1 minute, step 2 3 more.
 */
@RunWith(RobolectricTestRunner::class)
class CpTimeServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pkg = "com.example.wordgarden"
    private val usage get() = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications get() = shadowOf(manager)
    private val timeDao get() = DaoBase.getInstance().timeTaskDao()
    private lateinit var tid: String
    private var service: ServiceController<CpTimeService>? = null

    @Before
    fun setUp() {
        // Usage is counted per day: keep clear of midnight, so the events below fall on today.
        while ((System.currentTimeMillis() - startOfDay()) !in 10 * 60_000L..(24 * 60 - 5) * 60_000L) Thread.sleep(1000)
        AppHost.start()
        runBlocking(Dispatchers.IO) { DaoBase.getInstance().clearAllTables() }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        AppHost.signIn("10001")
        // A notice the run before was still posting (its played time) lands now, not in this test.
        AppHost.settle()
        manager.cancelAll()
        tid = runBlocking { postCall("https://api.example/gx/otc/v2", loadRequestBody(loadJSONObject().put("oid", "o1002")), CpCreateTaskData::class.java) }.value!!.data.toString()
    }

    @After
    fun tearDown() {
        service?.destroy()
    }

    /** Played from [fromMin] to [toMin] minutes ago. */
    private fun played(fromMin: Double, toMin: Double) {
        val now = System.currentTimeMillis()
        usage.addEvent(pkg, now - (fromMin * 60_000).toLong(), UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent(pkg, now - (toMin * 60_000).toLong(), UsageEvents.Event.ACTIVITY_PAUSED)
    }

    /** What startSystemTime does, then the service started with the intent it sends. */
    private fun startTask(): CpTimeService {
        val steps = arrayListOf(TimeDays().apply { day = 1; step = 1; dur = 1 }, TimeDays().apply { day = 1; step = 2; dur = 3 })
        CpTimeService.IntentLauncher.startTask(app, "o1002", tid, "", pkg, steps, System.currentTimeMillis(), false)
        return startedService()
    }

    /** The service started with the intent the app sent. */
    private fun startedService(): CpTimeService {
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == CpTimeService::class.java.name }
        assertEquals("4", intent.action)
        service = Robolectric.buildService(CpTimeService::class.java, intent).create().startCommand(0, 1)
        return service!!.get()
    }

    private fun steps() = timeDao.findByOfferUserTid("o1002", "10001", tid)?.taskDays.orEmpty()

    @Test
    fun playTimeFromUsageEventsIsRecordedAndEachMetStepReported() {
        played(3.0, 1.5)
        val svc = startTask()
        assertEquals(1, shadowOf(svc).lastForegroundNotificationId)

        AppHost.until { BackendServer.lastBody("/gx/timeReport/v1") != null && steps().getOrNull(0)?.completeHttp == true }
        val report = BackendServer.lastBody("/gx/timeReport/v1")!!
        assertEquals(listOf("10001", "o1002", tid, pkg, listOf(1L)), listOf(report["uid"], report["oid"], report["tid"], report["pkg"], (report["steps"] as List<*>).map { (it as Number).toLong() }))
        assertEquals(false, steps()[1].completeTime)
        val log = DaoBase.getInstance().timeLogDao().findByUserId("10001").single()
        assertTrue(log.queryResult, log.queryResult!!.contains("queryTime:90000"))

        // More play; the service's 10 s loop finds it (4.5 of the 4 minutes) and reports step 2.
        played(9.0, 6.0)
        val end = System.nanoTime() + 25_000_000_000L
        while (steps().getOrNull(1)?.completeHttp != true && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        assertEquals(listOf(2L), (BackendServer.lastBody("/gx/timeReport/v1")!!["steps"] as List<*>).map { (it as Number).toLong() })
        assertEquals(true, timeDao.findByOfferUserTid("o1002", "10001", tid)!!.complete)
    }

    /** The offer page's startSystemTime without a firstTime: day 1 opens at the tap, so play before it does not count. */
    @Test
    fun aStartWithoutFirstTimeCountsFromTheTap() {
        played(3.0, 1.5)
        val tap = System.currentTimeMillis()
        assertTrue(CpJsAndAndroidInterface(null).startSystemTime("""{"appId":"$pkg","offerIds":"o1002","tid":"$tid","steps":[{"day":1,"step":1,"dur":1}]}"""))
        startedService()
        AppHost.until { steps().isNotEmpty() }
        assertTrue(steps()[0].startTime!! >= tap)
    }

    @Test
    fun firstMinuteOfPlayShowsThePlayedNotificationOncePerDay() {
        played(3.0, 1.5)
        val svc = startTask()
        AppHost.until { notifications.getNotification(1004) != null }
        val shown = notifications.getNotification(1004)
        assertEquals("You have played for 1 minutes", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(shown.channelId)!!.importance)
        assertTrue(manager.getNotificationChannel(shadowOf(svc).lastForegroundNotification.channelId) != null)

        // Back to the front, the time is queried again: the 1-minute notice is not repeated.
        manager.cancel(1004)
        svc.prepare()
        AppHost.until { DaoBase.getInstance().timeLogDao().countLogs()!! >= 2 }
        AppHost.settle()
        assertNull(notifications.getNotification(1004))
    }

    @Test
    fun stopEndsTheTimingAndTheStoppedServiceTakesItsWindowsAndReceiversAway() {
        played(3.0, 1.5)
        val svc = startTask()
        AppHost.until { steps().getOrNull(0)?.completeHttp == true }
        // The task app installed again reaches the service's install listener.
        Adjust.trackedEvents.clear()
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        AppHost.until { Adjust.trackedEvents.any { it.eventToken == "af_install_offer_app" } }

        // What stopSystemTime sends: the task is no longer timed.
        service!!.withIntent(Intent(app, CpTimeService::class.java).apply { action = "5"; putExtra("5", "o1002"); putExtra("tid_key", tid) }).startCommand(0, 2)
        AppHost.until { timeDao.findByOfferUserTid("o1002", "10001", tid)!!.playing == false }
        assertNull(com.callevex.app.cp.time.TimeManager.instance.loadTask("10001"))

        ShadowSettings.setCanDrawOverlays(true)
        val windows = shadowOf(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as ShadowWindowManagerImpl
        FullWindowManager.showStartWindow(app)
        FullWindowManager.showGoldWindow(app, "10", "")
        AppHost.until { FullWindowManager.startView != null && FullWindowManager.goldView != null }
        assertEquals(2, windows.views.size)

        service!!.destroy()
        service = null
        AppHost.settle()
        assertTrue(windows.views.isEmpty())
        assertNull(FullWindowManager.startView)
        assertNull(FullWindowManager.goldView)
        assertTrue(shadowOf(svc).isForegroundStopped)
        Adjust.trackedEvents.clear()
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        AppHost.settle()
        assertFalse(Adjust.trackedEvents.any { it.eventToken == "af_install_offer_app" })
    }
}
