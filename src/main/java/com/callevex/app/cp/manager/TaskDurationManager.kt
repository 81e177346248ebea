/*
 * Raises one-time reminders when a task's running time passes 1, 3, 5, 10 and 20 minutes.
 * changeTime is launched from MainScope, but its body runs on a one-thread dispatcher. It loads or
 * creates today's record for the user, offer and tid, and shows a full-screen notification for
 * each newly crossed threshold. It then saves the flags and clears records from earlier days. The
 * saved flags keep a threshold from notifying twice for the same record.
 */
package com.callevex.app.cp.manager

import com.callevex.app.base.topfun.startOfDay
import com.callevex.app.R
import com.callevex.app.cp.room.DaoBase
import com.callevex.app.cp.room.enpty.TaskTimeNotificationData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.notification.NotificationHelper
import java.util.concurrent.Executors

object TaskDurationManager {
    val scope = MainScope()

    // 单线程调度器，串行处理任务时间检查
    val dispatcher = Executors.newScheduledThreadPool(
        1,
        Executors.defaultThreadFactory()
    ).asCoroutineDispatcher()

    // 启动应用并传递消息
    fun launchAppWithMessage(message: String) {
        try {
            // Targets the app's own launcher activity. getLaunchIntentForPackage can return null;
            // then the !! throws, the catch only prints the stack trace, and no notification is
            // shown.
            val launchIntent = AppManager.getContext().packageManager
                .getLaunchIntentForPackage(AppManager.getContext().packageName)
            NotificationHelper.showFullScreenNotification(

                launchIntent!!,
                message
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 更新任务时间
    fun changeTime(timeConsuming: Long, offerId: String, tid: String) {
        scope.launch {
            withContext(dispatcher) {
                val dateString = startOfDay()
                // Without a saved user id nothing is read, written or deleted.
                val userId = SpManager.loadUserId() ?: return@withContext
                val taskTimeDao = DaoBase.getInstance().taskTimeNotification()
                // The record is keyed by user, start-of-day value, offer and tid, so each task
                // starts each day with a new set of flags.
                var task =
                    taskTimeDao.findMatching(userId, dateString, offerId, tid)

                if (task == null) {
                    // A new record has all five flags at 0, and time holds its creation time.
                    task = TaskTimeNotificationData(offerId, tid, userId)
                    task.time = System.currentTimeMillis()
                    task.notification1 = 0
                    task.notification3 = 0
                    task.notification5 = 0
                    task.notification10 = 0
                    task.notification20 = 0
                }

                // Thresholds are in milliseconds and checked independently, so one call can fire
                // several. For example, timeConsuming 200000 on a new record passes 60000 and
                // 180000 but not 300000, which shows the 1- and 3-minute messages and sets
                // notification1 and notification3.
                if (timeConsuming >= 60 * 1000 && task.notification1 != 1) {
                    launchAppWithMessage("${AppManager.getContext().getString(R.string.task_timer_msg)} 1 ${AppManager.getContext().getString(R.string.task_timer_minints)}")
                    task.notification1 = 1
                }
                if (timeConsuming >= 3 * 60 * 1000 && task.notification3 != 1) {
                    launchAppWithMessage("${AppManager.getContext().getString(R.string.task_timer_msg)} 3 ${AppManager.getContext().getString(R.string.task_timer_minints)}")
                    task.notification3 = 1
                }
                if (timeConsuming >= 5 * 60 * 1000 && task.notification5 != 1) {
                    launchAppWithMessage("${AppManager.getContext().getString(R.string.task_timer_msg)} 5 ${AppManager.getContext().getString(R.string.task_timer_minints)}")
                    task.notification5 = 1
                }
                if (timeConsuming >= 10 * 60 * 1000 && task.notification10 != 1) {
                    launchAppWithMessage("${AppManager.getContext().getString(R.string.task_timer_msg)} 10 ${AppManager.getContext().getString(R.string.task_timer_minints)}")
                    task.notification10 = 1
                }
                if (timeConsuming >= 20 * 60 * 1000 && task.notification20 != 1) {
                    launchAppWithMessage("${AppManager.getContext().getString(R.string.task_timer_msg)} 20 ${AppManager.getContext().getString(R.string.task_timer_minints)}")
                    task.notification20 = 1
                }
                // The record is saved after every check, even when no flag changed, so the flags
                // that block repeat reminders are stored.
                taskTimeDao.insertNotification(task)

                // 移除旧日期的数据
                val oldDateData = taskTimeDao.findOneBefore(dateString)
                // Deletion runs only when at least one record dated before today exists.
                if (oldDateData != null) {
                    taskTimeDao.deleteBefore(dateString)
                }
            }
        }
    }
}
