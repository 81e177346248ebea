/*
 * Queues dialog tasks and hands them to taskListener one at a time, with the highest priority
 * first. setTask drops duplicates by id, puts a new task in pendingTasks, sorts that list and
 * starts the looper. Every two seconds the looper looks at the head of pendingTasks. When nothing
 * is in runningTasks, it moves that head task there and calls the listener. finishedTask takes the
 * task out of runningTasks and restarts the looper, so the next task can be shown. setScope must
 * be called first, because every launch here goes through the scope that setScope sets.
 */
package com.callevex.app.cp.utils

import logging.AppLog
import dialogtask.TaskInfo
import java.util.LinkedList
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DialogOrderUtils {

    /**
     * Stays null until setScope is called; while it is null, every launch is skipped and
     * startLooper leaves looperJob null.
     */
    private var scope: CoroutineScope? = null

    //延迟时间（毫秒）
    private val delayMillis = 2000L
    private var looperJob: Job? = null

    /**
     * The loop while it runs. A screen cancels it when it pauses, and startLooper starts it again.
     */
    val job: Job?
        get() = looperJob

    //当前任务锁
    private val queueMutex = Mutex()
    /**
     * runningMutex guards runningTasks and queueMutex guards pendingTasks; no code path holds both
     * locks at once.
     */
    private val runningMutex = Mutex()

    /**
     * Tasks given to the listener and not yet finished; while this list is not empty, the looper
     * starts no new task.
     */
    private val runningTasks: ArrayList<TaskInfo> = arrayListOf()
    /**
     * Kept sorted by the stable descending comparator, so priorities added as 1, 5 and 3 become 5,
     * 3, 1, and equal priorities keep the order they arrived in.
     */
    private val pendingTasks: LinkedList<TaskInfo> = LinkedList()

    /**
     * Called on an IO coroutine of the looper; no further task is started until finishedTask or
     * clearRunningTasks empties runningTasks.
     */
    var taskListener: ((TaskInfo) -> Unit)? = null

    fun setScope(job: CoroutineScope) {
        this.scope = job
    }

    fun clearRunningTasks(){
        scope?.launch(Dispatchers.IO) {
            runningMutex.withLock {
                runningTasks.clear()
            }
        }
    }
    /**
     * Ids are compared with null read as 0, so every running task that matches is removed. The
     * looper is restarted after the lock is released.
     */
    fun finishedTask(taskId: Long) {
        AppLog.log("removeTask-finishedTask:" + taskId)
        scope?.launch(Dispatchers.IO) {
            runningMutex.withLock {
                val preSize = runningTasks.size
                val finishedTasks = runningTasks.filter { (it.id ?: 0L) == taskId }
                finishedTasks.forEach { task ->
                    AppLog.log("removeTask-finishedTask-success:" + runningTasks.remove(task))
                }
                val afterSize = runningTasks.size
                // 唯一的任务未能移除时直接清空
                if (preSize == 1 && afterSize == 1) {
                    runningTasks.clear()
                }
            }
            startLooper()
        }
    }

    fun onDestroy() {
        scope?.launch(Dispatchers.IO) {
            runningMutex.withLock {
                runningTasks.clear()
            }
        }
        // The cancel takes effect at once, but the clear runs later in its own coroutine.
        looperJob?.cancel()
    }

    //任务加载
    private suspend fun loadTask(): TaskInfo? {
        try {
            return withContext(Dispatchers.IO) {
                queueMutex.withLock {
                    if (pendingTasks.isEmpty()) null else pendingTasks.first()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private suspend fun removeTask(task: TaskInfo): Boolean {
        try {
            return withContext(Dispatchers.IO) {
                queueMutex.withLock {
                    pendingTasks.remove(task)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * If a task with the same id is already running, only the looper is restarted. If one is
     * pending, the new task is ignored and the pending one is kept.
     */
    fun setTask(task: TaskInfo) {
        try {
            scope?.launch(Dispatchers.IO) {
                val isRunning = withContext(Dispatchers.IO) {
                    runningMutex.withLock {
                        runningTasks.any { (it.id ?: 0L) == (task.id ?: 0L) }
                    }
                }
                if (isRunning) {
                    startLooper()//如果已经执行的了，无需重复添加
                    return@launch
                }

                queueMutex.withLock {
                    AppLog.log("performTask-setTask-id:" + task.id)
                    val pendingTask = pendingTasks.firstOrNull { (it.id ?: 0L) == (task.id ?: 0L) }
                    AppLog.log("performTask-setTask:" + pendingTask)
                    if(pendingTask!=null) {
                        AppLog.log("performTask-setTask-error")
                    }else{
                        pendingTasks.add(task)
                        if(pendingTasks.size>1){
                            pendingTasks.sortWith(DescendingTaskComparator())
                        }
                        AppLog.log("performTask-setTask-success")
                    }
                }
                startLooper()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Synchronized so that two callers cannot both see no active job and start two loops.
     */
    @Synchronized
    fun startLooper() {
        if (looperJob?.isActive == true) return // 防止重复启动
        looperJob = scope?.launch(CoroutineName("DialogOrderUtils-startLooper")) {
            try {
                withContext(Dispatchers.IO) {
                    // Each pass waits two seconds, even when a task is running, so a blocked queue
                    // is checked again every two seconds. The loop ends once pendingTasks is
                    // empty.
                    while (isActive) {
                        val task = loadTask()
                        if (task == null) break
                        val isRunning = withContext(Dispatchers.IO) {
                            runningMutex.withLock {
                                runningTasks.isNotEmpty()
                            }
                        }
                        if (!isRunning) {
                            removeTask(task)
                            performTask(task)
                        }
                        delay(delayMillis)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The task is added to runningTasks before the listener is called, so the looper's next check
     * already sees it as running.
     */
    private suspend fun performTask(task: TaskInfo) {
        try {
            AppLog.log("removeTask-performTask:" + task.name)
            runningMutex.withLock {
                runningTasks.add(task)
            }
            taskListener?.invoke(task)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
