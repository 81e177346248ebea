/*
 * Takes one snapshot of every live thread and its stack, reads each thread's name, id and state,
 * walks its frames, then shows a "成功" toast.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.base.topfun.showToast

fun DialogTestMsgCp.dumpThreadStates() {
    // Map from each live thread to its stack frames, captured once, so threads started afterwards
    // are not included.
    val allStackTraces = Thread.getAllStackTraces()
    val sb = StringBuilder("Thread-线程总数为：${allStackTraces.size}")
    for ((thread, stackTrace) in allStackTraces) {
        // 线程名称
        val threadName = thread.name
        // 线程ID
        val threadId: Long = thread.id
        // 线程状态
        val threadState = when (thread.state) {
            Thread.State.NEW -> "NEW"
            Thread.State.RUNNABLE -> "RUNNABLE"
            Thread.State.BLOCKED -> "BLOCKED"
            Thread.State.WAITING -> "WAITING"
            Thread.State.TIMED_WAITING -> "TIMED_WAITING"
            Thread.State.TERMINATED -> "TERMINATED"
            else -> thread.state.name
        }
        // 当前线程的堆栈
        for (element in stackTrace) {
            val frame = "$element"
        }
    }
    showToast("成功")
}
