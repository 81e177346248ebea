package com.callevex.app.cp.service

import com.callevex.app.cp.manager.TaskDurationManager

/** Each time query hands today's play time of the task's app to the "played N minutes" notices. */
object TaskEndCallback : (Long, String, String) -> Unit {
    override fun invoke(duration: Long, offerId: String, tid: String) {
        TaskDurationManager.changeTime(duration, offerId, tid)
    }
}
