/*
 * Runs a foreground service that keeps a repeating ten-second loop for time tasks, usage-stats and
 * VPN checks, and gives ad refreshes from a thirty-second throttle. It also reacts to the app
 * moving between foreground and background through StepCallbacks. onCreate builds a
 * ServiceScopeHolder and registers the broadcast receivers, the network callback and the
 * TimeManager callbacks. onStartCommand sends intent actions to that holder and starts the loop.
 * onDestroy undoes the registrations and cancels both coroutine scopes. IntentLauncher builds the
 * intent for action "4" with the same extra keys that onStartCommand reads.
 */
package com.callevex.app.cp.service

import android.app.AppOpsManager
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.os.UserManager
import android.text.TextUtils
import android.view.WindowManager
import broadcast.PackageReceiverHolder
import broadcast.ReceiverRegistry
import com.google.gson.Gson
import com.callevex.app.cp.manager.AppFrontAndBackManager
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.EventManager
import com.callevex.app.cp.manager.GoogleAdManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.StepCallbacks
import com.callevex.app.cp.manager.VpnChecker
import com.callevex.app.cp.receiver.MyAppInstallStats
import com.callevex.app.cp.receiver.MyNetworkReceiver
import com.callevex.app.cp.receiver.NetworkStateCallback
import com.callevex.app.cp.time.TimeManager
import com.callevex.app.cp.windowmanager.FullWindowManager
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog
import app.notification.NotificationHelper

class CpTimeService : Service(), StepCallbacks {

    /**
     * Main-thread scope for the looper and the prepare query; it is cancelled in onDestroy, which
     * also ends the loop.
     */
    val scope = MainScope()
    /**
     * Wall-clock milliseconds taken when the app last came to the foreground; complete() passes
     * this value to handStartWindow.
     */
    var frontStartTime: Long = 0L
    /**
     * Null until onCreate assigns it, so every action in onStartCommand reaches it through a safe
     * call.
     */
    var timeServiceVm: ServiceScopeHolder? = null
    /**
     * Kept so startLooper can tell whether a loop is already running and avoid starting a second
     * one.
     */
    var looperJob: Job? = null

    /** 后台切前台 */
    override fun prepare() {
        frontStartTime = System.currentTimeMillis()

        // The user id is read and the reception query runs on the IO dispatcher; nothing is
        // queried when no user id is stored.
        scope.launch(CoroutineName("TimeService-onFront-计时查询")) {
            // 后台批量查询时间
            withContext(Dispatchers.IO) {
                val userId = SpManager.loadUserId()
                if (userId != null) {
                    TimeManager.instance.appReception(applicationContext, userId)
                }
            }
        }

        try {
            val notification = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Removes notification 1001 when the app returns to the foreground; any failure is
            // only printed.
            notification.cancel(1001)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 前台切后台 */
    override fun complete() {
        val vm = timeServiceVm
        if (vm != null) {
            // The timestamp is copied before launching, so a later prepare() cannot change the
            // value this job uses.
            val frontStartTime1 = frontStartTime

            // 取消上一次的任务后重新启动
            vm.startWindowJob?.cancel()
            // The previous window job is cancelled first, so only one handStartWindow runs at a
            // time.
            vm.startWindowJob = vm.scope.launch(CoroutineName("TimeServiceVm-handStartWindow")) {
                vm.handStartWindow(frontStartTime1)
            }
        }
    }


    /** 启动主循环计时任务 */
    fun startLooper() {
        // Returning early here also skips the unlock check below, so af_no_userunlocked is
        // reported only when a new loop is started.
        if (looperJob?.isActive == true) return
        looperJob = scope.launch(CoroutineName("looper-计时任务")) {
            try {
                withContext(Dispatchers.IO) {
                    while (isActive) {
                        // The user id is read before the ten-second wait. Each pass therefore
                        // takes about ten seconds plus the time of its own work.
                        val userId = SpManager.loadUserId()
                        delay(10 * 1000L)
                        if (userId != null) {
                            AppManager.refresh()
                            val item = TimeManager.instance.loadTask(userId)
                            if (item != null) {
                                // 检查是否有使用情况统计权限，查询失败时按已授权处理
                                val appContext = applicationContext
                                // A failed permission lookup counts as granted, so an exception
                                // never reports af_no_statistics_competence.
                                val granted: Boolean = try {
                                    val applicationInfo = appContext.packageManager
                                        .getApplicationInfo(appContext.packageName, 0)
                                    val appOps = appContext.getSystemService(APP_OPS_SERVICE) as AppOpsManager
                                    appOps.checkOpNoThrow(
                                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                                        applicationInfo.uid,
                                        applicationInfo.packageName
                                    ) == AppOpsManager.MODE_ALLOWED
                                } catch (e: Exception) {
                                    true
                                }
                                if (!granted) {
                                    EventManager.reportEvent("af_no_statistics_competence", null)
                                }
                            }
                            // This runs on every pass that has a user id, whether or not loadTask
                            // returned an item.
                            TimeManager.instance.queryTaskOnce(applicationContext, userId, null)
                        }
                        try {
                            // elapsedRealtime is monotonic. When lastCheckTime starts at 0, the
                            // first pass is at least 30000 ms past it and calls onResume. With
                            // ten-second passes, later calls come about every third pass.
                            val currentTime = SystemClock.elapsedRealtime()
                            val intervalTime = currentTime - GoogleAdManager.lastCheckTime
                            if (intervalTime >= 30 * 1000) {
                                GoogleAdManager.lastCheckTime = currentTime
                                GoogleAdManager.onResume()
                            }
                            // If lastCheckTime is ahead of the current clock, the interval stays
                            // negative and would never reach 30 s. Clamping it restarts the
                            // 30-second countdown from now.
                            if (GoogleAdManager.lastCheckTime > currentTime) {
                                GoogleAdManager.lastCheckTime = currentTime
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        VpnChecker.checkVpn()
                    }
                }
            } catch (exception: Exception) {
                // Any exception, cancellation included, ends the loop here. looperJob is then
                // inactive, so the next startLooper call starts a new one.
                exception.printStackTrace()
            }
        }
        try {
            val manager = applicationContext.getSystemService(USER_SERVICE) as UserManager
            // The check runs only on API levels above Q, that is API 30 and up.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !manager.isUserUnlocked) {
                EventManager.reportEvent("af_no_userunlocked", null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // 启动服务
        val context: Context = applicationContext
        // Promotes the service at once so a start made through startForegroundService is
        // satisfied.
        startForeground(1, NotificationHelper.buildForegroundServiceNotification(context))
        AppLog.log("TimeService-onCreate")

        // 初始化事件对像
        val vm = ServiceScopeHolder()
        timeServiceVm = vm
        val registry = ReceiverRegistry(context)
        // AppLog is set as the registry listener before the receiver is registered.
        registry.listener = AppLog
        vm.receiverRegistry = registry
        // 启动广播
        run {
            registry.context?.apply {
                // From API 33 an explicit export flag is passed; older levels use the two-argument
                // overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(registry.receiver, registry.intentFilter, RECEIVER_EXPORTED)
                } else {
                    registerReceiver(registry.receiver, registry.intentFilter) // 注册广播动态
                }
            }
        }
        // 网络监听
        run {
            val cm = MyNetworkReceiver.connectivityManager
            val request = NetworkRequest.Builder().build()
            // The connectivity manager and the callback wrapper are static and created only when
            // missing, so later service instances reuse them.
            if (MyNetworkReceiver.connectivityManager == null)
                MyNetworkReceiver.connectivityManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            if (MyNetworkReceiver.callbackListener == null)
                MyNetworkReceiver.callbackListener = MyNetworkReceiver.NetworkCallbackWrapper(NetworkStateCallback())
            MyNetworkReceiver.connectivityManager!!.registerNetworkCallback(request, MyNetworkReceiver.callbackListener!!)
            MyNetworkReceiver.networkListener = object : MyNetworkReceiver.NetworkListener {} // 初始化网络监听
        }
        // APP安装统计监听·初始化
        run {
            // The filter is rebuilt on each onCreate. The "package" data scheme is needed for the
            // package add, replace and remove broadcasts to match.
            MyAppInstallStats.intentFilter = IntentFilter()
            MyAppInstallStats.intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
            MyAppInstallStats.intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED)
            MyAppInstallStats.intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            MyAppInstallStats.intentFilter.addDataScheme("package")
            MyAppInstallStats.instance = MyAppInstallStats()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(MyAppInstallStats.instance, MyAppInstallStats.intentFilter, RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(MyAppInstallStats.instance, MyAppInstallStats.intentFilter) // 注册广播动态
            }
        }
        // App安装监听
        run {
            // The listener gets the same holder, so install events reach the service's state.
            MyAppInstallStats.installListener = InstallListenerImpl(vm)
        }
        // 找包监听
        run {
            val holder = PackageReceiverHolder()
            PackageReceiverHolder.instance = holder
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(holder.receiver, holder.intentFilter, RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(holder.receiver, holder.intentFilter) // 注册广播动态
            }
        }

        // These TimeManager hooks are set before startBindAfInvite launches on the holder's scope.
        TimeManager.instance.openAppCallback = OpenAppCallback(vm)
        TimeManager.instance.reportCallback = ReportExecutor
        TimeManager.instance.onTaskEnd = TaskEndCallback
        vm.scope.launch(CoroutineName("TimeServiceVm-startBindAfInvite")) {
            vm.startBindAfInvite()
        }
        // The listener is later removed in onDestroy by matching reference identity.
        AppFrontAndBackManager.addFrontAndBackListener(this)
    }

    override fun onDestroy() {
        AppLog.log("TimeService-onDestroy")

        // Passing true also removes the foreground notification.
        stopForeground(true) // 关闭前台通知提示
        // Cancelling here stops the looper and any running prepare query.
        scope.cancel()

        val vm = timeServiceVm
        if (vm != null) {
            val context: Context = applicationContext
            vm.receiverRegistry?.let { registry ->
                // 关闭广播
                registry.context?.unregisterReceiver(registry.receiver)
            }
            // 关闭网络监听
            try {
                if (MyNetworkReceiver.connectivityManager == null)
                    MyNetworkReceiver.connectivityManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                if (MyNetworkReceiver.callbackListener != null)
                    MyNetworkReceiver.connectivityManager!!.unregisterNetworkCallback(MyNetworkReceiver.callbackListener!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 关闭APP安装统计监听
            MyAppInstallStats.instance?.apply {
                // Unregisters the install receiver registered in onCreate with the same
                // application context.
                context.unregisterReceiver(this)
            }
            // 关闭找包监听
            try {
                PackageReceiverHolder.instance?.receiver?.apply {
                    context.unregisterReceiver(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 关闭全屏窗口
            try {
                try {
                    // startView is removed through its own context's window manager. Each view has
                    // its own try, so a failure on one does not stop removal of the other. The
                    // reference is nulled afterwards.
                    FullWindowManager.startView?.apply {
                        val wm = this.context.applicationContext.getSystemService(WINDOW_SERVICE) as WindowManager
                        wm.removeView(this)
                    }
                    FullWindowManager.startView = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    FullWindowManager.goldView?.apply {
                        val wm = context.getSystemService(WINDOW_SERVICE) as WindowManager
                        wm.removeView(this)
                    }
                    FullWindowManager.goldView = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The holder's scope is cancelled last, ending its window, task and polling jobs.
            vm.scope.cancel()
        }
        // 移除前后台切换监听
        val listeners = AppFrontAndBackManager.frontAndBackListeners
        // Walks the listener list and clears and removes every reference that points at this
        // service, so the manager no longer calls back into a destroyed instance.
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next()
            if (reference.get() === this) {
                reference.clear()
                iterator.remove()
            }
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val context: Context = applicationContext
        // Re-promotes the service on every start command, since each startForegroundService call
        // needs it.
        startForeground(1, NotificationHelper.buildForegroundServiceNotification(context))
        if (intent == null) {
            // A null intent is what the system delivers when it restarts a sticky service; the
            // service then stops itself.
            stopSelf() // 关闭启动自己
        } else {
            intent.action?.let { action ->
                when (action) {
                    "-1" -> {
                        startLooper()
                    }
                    "4" -> {
                        timeServiceVm?.apply {
                            try {
                                // 需要启动任务
                                val offerId = intent.getStringExtra("offerId_key")
                                val tid = intent.getStringExtra("tid_key")
                                val packageName = intent.getStringExtra("packageName_key")
                                val daysJson: String? = intent.getStringExtra("days_key")
                                val avatar = intent.getStringExtra("avatar_key")
                                // Missing firstTime gives -1, and a missing cache flag gives
                                // false.
                                val firstTime = intent.getLongExtra("firstTime_key", -1)
                                val existingTaskCache = intent.getBooleanExtra("key_task_cache", false)

                                // offerId, packageName, tid and days JSON must all be non-empty;
                                // avatar is optional and may be null.
                                if (!TextUtils.isEmpty(offerId) && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(tid) && !TextUtils.isEmpty(daysJson)) {
                                    // The days JSON is parsed with TimeDaysListType. An empty list
                                    // starts nothing, and malformed JSON throws into the catch
                                    // below.
                                    val daysData: ArrayList<*>? = Gson().fromJson(daysJson, TimeDaysListType().type)
                                    if (daysData != null && !daysData.isEmpty()) {
                                        scope.launch(CoroutineName("TimeServiceVm-startTask")) {
                                            startTask(context, offerId!!, tid!!, avatar, packageName!!, daysData, firstTime, existingTaskCache)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // The loop starts even when the task itself was not started.
                        startLooper()
                    }
                    "5" -> {
                        timeServiceVm?.apply {
                            scope.launch(CoroutineName("TimeServiceVm-stopTask")) {
                                stopTask(intent, context)
                            }
                        }
                    }
                    "6" -> {
                        timeServiceVm?.apply {
                            val appContext: Context = applicationContext ?: return@apply
                            // 在建立新协程前取消现有任务
                            pollingJob?.cancel()
                            pollingJob = scope.launch(CoroutineName("TimeServiceVm-pollingBackAppNotification")) {
                                pollingBackAppNotification(appContext)
                            }
                        }
                    }
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Builds intents for this service; the extra keys written here must match those read in
     * onStartCommand.
     */
    object IntentLauncher {
        fun startService(context: Context, intent: Intent) {
            // From API 26 a foreground start is requested, which the service's startForeground
            // calls satisfy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                androidx.core.content.ContextCompat.startForegroundService(context, intent)
            } else {
                context.startService(intent)
            }
        }

        fun startTask(
            context: Context,
            offerId: String?,
            tid: String?,
            avatar: String?,
            packageName: String?,
            daysData: ArrayList<*>?,
            firstTime: Long,
            existingTaskCache: Boolean
        ) {
            val intent = Intent(context, CpTimeService::class.java)
            intent.action = "4"
            intent.putExtra("offerId_key", offerId)
            intent.putExtra("tid_key", tid)
            intent.putExtra("packageName_key", packageName)
            // The list is serialized back to JSON so onStartCommand can parse it with
            // TimeDaysListType.
            intent.putExtra("days_key", Gson().toJson(daysData))
            intent.putExtra("avatar_key", avatar)
            intent.putExtra("firstTime_key", firstTime)
            intent.putExtra("key_task_cache", existingTaskCache)
            startService(context, intent)
        }
    }

    companion object {
        const val defaultState = 0  // 定义常量
    }
}
