/*
 * Tracks how long a user keeps an offer's target app in the foreground against a schedule of
 * per-day timed steps, and reports the steps whose time is reached. addTask creates or refreshes a
 * TimeData record, giving each TimeDays step a day window and a cumulative minute target.
 * queryTaskOnce runs under the shared mutex: it loads the playing record, reads usage time for
 * each eligible step, and passes the reached steps to reportCallback. When the report succeeds,
 * those steps are marked as done. The three callbacks are set from outside and are skipped while
 * null, and each run saves a TimeLogData entry and writes the record back.
 */
package com.callevex.app.cp.time

import com.callevex.app.base.topfun.formatTimestamp
import com.callevex.app.base.topfun.startOfDay
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import android.os.UserManager
import android.util.Log
import com.google.gson.Gson
import com.callevex.app.cp.room.DaoBase
import com.callevex.app.cp.room.enpty.TimeData
import com.callevex.app.cp.room.enpty.TimeDays
import com.callevex.app.cp.room.enpty.TimeLogData
import com.callevex.app.cp.time.utils.UsageTimeUtils
import com.callevex.app.cp.time.utils.saveCache
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AppLog

class TimeManager : TimeDataSource {
    object Holder {
        /**
         * Created on first access through the companion's instance getter, because a nested object
         * is initialised lazily.
         */
        val INSTANCE = TimeManager()
    }

    /**
     * Shared lock for queryTaskOnce, so that two checks of the same record never overlap.
     */
    internal val mutex: Mutex = Mutex()

    /**
     * uploadTask always passes 0 as the Long; only the returned TimeResult's enabled and label are
     * read.
     */
    var reportCallback: ((Long, TimeConfig) -> TimeResult)? = null
    /**
     * Receives offerId, userId, tid and packageNames in that order.
     */
    var openAppCallback: ((String, String, String, String) -> Unit)? = null
    /**
     * Receives today's usage duration, measured from local midnight to now, followed by offerId
     * and tid.
     */
    var onTaskEnd: ((Long, String, String) -> Unit)? = null

    override fun resolve(userId: String, offerId: String): TimeData? {
        // The offerId is passed as the DAO's package argument.
        return DaoBase.getInstance().timeTaskDao().findByPackageAndUserId(offerId, userId)
    }


    /**
     * Steps must arrive ordered by day, because the running sum resets whenever day changes.
     * Example: day1 dur 10, day1 dur 20, day2 dur 15 become 10, 30, 15; day 1's window starts at
     * startOfDay(time) and day 2's window starts 24 h later.
     */
    private fun assignDayTimes(list: ArrayList<TimeDays>, time: Long) {
        var startTime = startOfDay(time)
        var consumer = 0L
        var currDay = 0
        for (item in list) {
            if (currDay != item.day) {
                currDay = item.day
                consumer = 0
            }
            val indexDay = item.day - 1
            // Both completion flags are taken from the incoming step's loadStatus().
            item.completeHttp = item.loadStatus()
            item.completeTime = item.loadStatus()
            item.startTime = indexDay * 24 * 60 * 60 * 1000L + startTime
            item.endTime = indexDay * 24 * 60 * 60 * 1000L + startTime + 24 * 60 * 60 * 1000L
            // A step's dur becomes the cumulative minutes since its day began. This matches how
            // queryTaskOnce measures usage from the window start.
            item.dur = consumer + (item.dur ?: 0)
            consumer = item.dur!!//偏移量补齐，时间偏移量
        }
    }

    //添加一条缓存
    suspend fun addTask(
        userId: String,
        offerId: String,
        tid: String,
        avatar: String,
        packageNames: String,
        list: ArrayList<TimeDays>, time: Long, skip: Boolean
    ) {
        // Logs the list before it is sorted or re-timed.
        AppLog.debug("addTask:${Gson().toJson(list)}")
        val nowTime = System.currentTimeMillis()
        //如果数据库已存在,只更新点击时间和头像
        val item = DaoBase.getInstance().timeTaskDao().findByOfferUserTid(offerId, userId, tid)
        // Sorting must happen before assignDayTimes, because the day resets rely on order.
        if (list.size > 1) {//列表排序
            list.sortWith(TimeDaysStepComparator())
        }
        var r: TimeData? = item
        if (item != null) {
            item.clickTime = nowTime
            item.avatar = avatar
            // A time of -1 means no start time was supplied, so an existing record keeps its
            // schedule.
            if (time != -1L) {
                val lastItem = list.lastOrNull { it.loadStatus() }
                if (lastItem != null) {//当前最后的订单
                    val lastItem2 = item.taskDays?.lastOrNull { it.completeHttp == true }
                    val newStep = lastItem.step
                    // Example: if the incoming last step that loadStatus marks done is step 3 and
                    // the last locally reported step is 2, the schedule is replaced and re-timed;
                    // if both are 3, the local one stays. With nothing reported locally, 1 is
                    // used.
                    val oldStep = lastItem2?.step ?: 1
                    if (newStep > oldStep) {//接口返回的步骤大于本地数据库
                        assignDayTimes(list, time)
                        item.taskDays = list
                    }
                }
            }
            // With skip true, the playing flag of an existing record is left unchanged.
            if (!skip) {
                item.playing = true
            }
        } else {
            //新建数据
            val data = TimeData(userId, offerId, tid)
            data.clickTime = nowTime
            data.packageNames = packageNames
            data.avatar = avatar
            if (time != -1L) {
                assignDayTimes(list, time)
            } else {
                // With no supplied time, day 1 starts now rather than at midnight, and later days
                // start at their own midnight. Example: at 15:00, day 1 runs from 15:00 to
                // midnight and day 2 covers the next full day.
                var startTime = startOfDay()
                var currDay = 0
                var consumer = 0L
                for (item in list) {
                    if (currDay != item.day) {
                        currDay = item.day
                        consumer = 0
                    }
                    val indexDay = item.day - 1
                    item.completeHttp = false
                    item.completeTime = false
                    item.startTime =
                        if (indexDay == 0) nowTime else indexDay * 24 * 60 * 60 * 1000L + startTime
                    item.endTime =
                        indexDay * 24 * 60 * 60 * 1000L + startTime + 24 * 60 * 60 * 1000L
                    item.dur = consumer + (item.dur ?: 0)
                    consumer = item.dur!!//偏移量补齐
                }
            }

            data.taskDays = list
            data.playing = !skip
            r = data
        }
        // resetPlaying runs before insertTime, so the playing flag set on r is written after the
        // reset and not cleared by it.
        if (!skip) {
            DaoBase.getInstance().timeTaskDao().resetPlaying() //关闭正式任务
        }
        // r is non-null in both branches: either the found item or the new data.
        DaoBase.getInstance().timeTaskDao().insertTime(r!!)
    }


    suspend fun appReception(context: Context, userId: String) {
        try {
            val dateT = System.currentTimeMillis()
            // Exceptions are caught here so the caller continues even when the check fails.
            queryTaskOnce(context, userId, dateT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun notifyTaskCallback(context: Context, offerId: String, tid: String, packageNames: String) {
        val time = System.currentTimeMillis()
        // packageNames is passed through as one string.
        val t = UsageTimeUtils.queryUsageTime(context, startOfDay(), time, packageNames)
        onTaskEnd?.invoke(t.duration, offerId, tid)
    }

    suspend fun handTaskOnResume(
        context: Context,
        startTime: Long, endTime: Long, userId: String
    ): Boolean {
        // Returns false when there is no playing task or it has no package; true only for a
        // matching foreground event in the range.
        val task = loadTask(userId) ?: return false

        val packageNames = task.packageNames ?: return false
        //检查使用情况访问权限,检查出错时按已授权处理
        val hasPermission = try {
            val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
            val appOpsManager =
                context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            appOpsManager.checkOpNoThrow(
                "android:get_usage_stats",
                applicationInfo.uid,
                applicationInfo.packageName
            ) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            true
        }
        if (!hasPermission) {
            return false
        }
        //1:MOVE_TO_FOREGROUND 打开
        try {
            val userManager: UserManager =
                context.getSystemService(Context.USER_SERVICE) as UserManager
            // isUserUnlocked is consulted only above API 29; usage events are read only when this
            // is true.
            val isUnlocked = Build.VERSION.SDK_INT <= 29 || userManager.isUserUnlocked
            if (isUnlocked) {
                val usageStatsManager = context.getSystemService(
                    Context.USAGE_STATS_SERVICE
                ) as UsageStatsManager
                val events = usageStatsManager.queryEvents(startTime, endTime)
                if (events.hasNextEvent()) {
                    // A single Event object is reused and refilled by each getNextEvent call.
                    val usageEvent = UsageEvents.Event()
                    while (events.getNextEvent(usageEvent)) {
                        // The whole packageNames string is compared with one event's package name,
                        // so it matches only when it holds exactly one name.
                        if (packageNames == usageEvent.packageName && usageEvent.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                            return true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 加载默认数据库存在的本地数据任务
     */
    fun loadTask(userId: String): TimeData? {
        //查询数据库
        return DaoBase.getInstance().timeTaskDao().findByPlayingAndUserId(userId)
    }

    companion object {
        val instance get() = Holder.INSTANCE

        //进度百分比
        fun calcProgress(l: Long, i: Int, stepLists: ArrayList<TimeDays>): Long {
            //求玩时间
            val timeDay = stepLists[i]
            val currDay: Int = timeDay.day
            // l is in milliseconds while dur is in cumulative minutes.
            val consumerTime: Long = (timeDay.dur ?: 0L) * 1000 * 60//总时长,单位毫秒
            //前一个步骤,今天的步骤
            val timeDay2 = if (i > 0) stepLists[i - 1] else null
            var startTime = 0L
            // The previous step's cumulative dur is subtracted only when it belongs to the same
            // day. Example: previous dur 10, this dur 30, l = 1,200,000 ms gives (1,200,000 −
            // 600,000) × 100 / 1,200,000 = 50.
            if (timeDay2?.day == currDay) {
                val timesD = (timeDay2.dur ?: 0L)
                startTime = timesD * 1000 * 60
            }
            val span = consumerTime - startTime
            // Guards against division by zero when two same-day steps have equal targets.
            if (span == 0L) return 0L
            return (l - startTime) * 100 / span
        }
    }


    /**
     * 单次任务
     */
    suspend fun queryTaskOnce(context: Context, userId: String, dateT: Long?) {
        // The mutex serialises runs so that resume and reception checks (and the open-app callback's
        // flag update) don't interleave their read-modify-update of the same record.
        mutex.withLock {
            // With no playing task, the method returns without writing any log.
            val item = loadTask(userId) ?: return
            //任务查询提醒
            notifyTaskCallback(context, item.offerId, item.tid, item.packageNames)
            // dateT decides which windows have started and where queries end; nowTime only names
            // and stamps the log entry.
            val timeCurret = dateT ?: System.currentTimeMillis()//当前时间
            val nowTime = System.currentTimeMillis()

            val saveCache = TimeLogData(nowTime.toString())
            saveCache.endTime = nowTime
            saveCache.packageNames = item.packageNames
            saveCache.userId = item.userId

            if (item.hasCompleted()) {//如果任务全部完成,或者任务超时,停止执行
                saveCache.resultsMsg = "任务已经完成,或者已经超时,停止查询"
            } else {
                val listCanParams = ArrayList<Int>()//1-2-3-4-5-6-7
                val querySB = StringBuilder()
                val stepLists: ArrayList<TimeDays> = if (item.taskDays == null) {
                    ArrayList<TimeDays>()
                } else {
                    item.taskDays!!
                }
                // Set to at least 1 by already timed or reported steps, so that the open-app
                // callback can fire without fresh usage.
                var maxRealTime: Long = 0

                //同一天的上一个阶段的查询时长
                var preTimePrePre = ((0).toLong())
                var currDayPre: Int = -1
                //遍历数据库中上次保留的步骤.
                for (index in stepLists.indices) {
                    val isFirst = index == 0

                    val timeStep: TimeDays = stepLists[index]
                    if (timeStep.completeHttp == true) {//平台已经完成过
                        querySB.append("!,!step:${timeStep.step}-day:${timeStep.day},已经完成上报->跳过，")
                        maxRealTime = max(maxRealTime, 1)
                        continue
                    }
                    if (timeStep.completeTime == true) {//已经完成计时,加入上报列表
                        querySB.append("!,!step:${timeStep.step}-day:${timeStep.day},已经完成计时->添加，")
                        listCanParams.add(timeStep.step)
                        maxRealTime = max(maxRealTime, 1)
                        continue
                    }
                    //还没到这个阶段
                    if ((timeStep.startTime ?: timeCurret) > timeCurret) {
                        querySB.append("!,!step:${timeStep.step}-day:${timeStep.day},不是今天的阶段->跳过，")
                        //今天不是这个阶段
                        continue
                    }
                    //查询截止时间不超过当前时间
                    val queryEndTime = min(if (isFirst) timeCurret else (timeStep.endTime
                        ?: timeCurret), timeCurret)
                    val realTime: Long = if (currDayPre == timeStep.day) {
                        preTimePrePre
                    } else {
                        UsageTimeUtils.queryUsageTime(
                            context,
                            timeStep.startTime ?: timeCurret,
                            queryEndTime,
                            item.packageNames
                        ).duration
                    }
                    preTimePrePre = realTime
                    currDayPre = timeStep.day


                    querySB.append("!,!step:${timeStep.step}-day:${timeStep.day},startTime:${formatTimestamp(timeStep.startTime ?: timeCurret)}-endTime:${formatTimestamp(queryEndTime)}，")
                    querySB.append("queryTime:${realTime}")

                    //配置的时间
                    val dur = timeStep.dur ?: 0L

                    val consumerTime: Long = dur * 1000 * 60//总时长,单位毫秒
                    // Strictly greater: a dur of 30 needs more than 1,800,000 ms of usage.
                    if (realTime > (consumerTime)) {
                        listCanParams.add(timeStep.step)
                        timeStep.completeTime = true
                        querySB.append("!,!step:${timeStep.step}-day:${timeStep.day},时间达标->添加，")
                        //第一个阶段达标时,重新对齐各阶段的起止时间
                        if (isFirst) {
                            var startTime = startOfDay()
                            for (item in stepLists) {
                                val indexDay = item.day - 1
                                item.startTime =
                                    if (indexDay == 0) item.startTime else indexDay * 24 * 60 * 60 * 1000L + startTime
                                item.endTime = indexDay * 24 * 60 * 60 * 1000L + startTime + 24 * 60 * 60 * 1000L
                            }
                            // This item is the outer TimeData again, because the loop variable's
                            // scope has ended.
                            DaoBase.getInstance().timeTaskDao().updateTime(item)
                        }
                    } else {//时间未到
                        querySB.append("!,!step:${timeStep.step}-day:${timeStep.day},时间未到达->跳过，")
                        // If the first step is short, its progress is stored and no later step is
                        // examined.
                        if (isFirst) {
                            //计算进度百分比
                            timeStep.progress = calcProgress(realTime, index, stepLists)
                            break//第一个阶段未达标,停止遍历
                        }
                    }

                    maxRealTime = max(maxRealTime, realTime)
                }


                if (maxRealTime > 0) {
                    //执行回调
                    if (item.reportOpenOfferApp != true)
                        openAppCallback?.invoke(
                            item.offerId,
                            item.userId,
                            item.tid,
                            item.packageNames
                        )
                }
                saveCache.queryResult = "{${querySB}}"

                if (listCanParams.isEmpty()) {//时间不达标
                    saveCache.resultsMsg = "时间没到"
                } else {//有效时间解析成功,上报
                    // The TimeConfig fields receive userId, offerId, tid, the step list and
                    // packageNames in that order.
                    val params = TimeConfig()
                    params.date = userId
                    params.startTime = item.offerId
                    params.timezone = item.tid
                    params.hours = listCanParams
                    params.endTime = item.packageNames
                    //上报成功后更新完成状态
                    if (uploadTask(params, saveCache)) {
                        // Steps are marked only after a successful report; on failure they stay
                        // timed but unreported and are sent again next run.
                        markStepsReported(item, listCanParams)
                    }
                }
            }
            //直接保存时间日志
            saveCache.saveCache()
            DaoBase.getInstance().timeTaskDao().updateTime(item)
        }
    }

    /**
     * The reported steps count as done with the platform (completeHttp). Once every step is done,
     * the task is complete and the loop stops querying it.
     */
    private fun markStepsReported(item: TimeData, steps: List<Int>) {
        // Steps are matched by step number, so every day entry that shares a reported number is
        // marked.
        val days = item.taskDays ?: return
        for (day in days) {
            if (day.step in steps) {
                day.completeHttp = true
                day.completeTime = true
            }
        }
        // An empty day list also satisfies all, which marks the record complete.
        if (days.all { it.completeHttp == true }) {
            item.complete = true
        }
    }

    private fun uploadTask(
        params: TimeConfig,
        saveCache: TimeLogData
    ): Boolean {
        var res = false
        var resMsg: String? = null
        try {
            var time = 0L
            val timeResponse = reportCallback?.invoke(time, params)
            // A null callback or a null response counts as failure.
            res = timeResponse?.enabled ?: false
            // A non-null label from the response replaces the default success or failure text.
            resMsg = timeResponse?.label ?: if (res) {
                "上报成功"
            } else {
                "上报失败"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On an exception, the message carries the full stack trace.
            resMsg = "上报失败：${Log.getStackTraceString(e)}"
        }
        //保存上报结果
        saveCache.reportResults = saveCache.reportResults + "," + resMsg
        return res
    }


}
