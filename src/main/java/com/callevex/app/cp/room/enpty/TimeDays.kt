package com.callevex.app.cp.room.enpty

import androidx.annotation.Keep

/**
 * One step of a timed task. It is not a table of its own: TimeData stores the whole list as Gson
 * JSON, so these property names are the JSON keys.
 */
@Keep
class TimeDays {
    /**
     * Day of the task, starting at 1. Several steps may share a day.
     */
    @Keep
    var day: Int = 0

    @Keep
    var step: Int = 0

    /**
     * Play time in minutes. Once scheduled it is the running total within the day.
     */
    @Keep
    var dur: Long? = null

    /**
     * Start and end of the step's day window, in epoch milliseconds.
     */
    @Keep
    var startTime: Long? = null

    @Keep
    var endTime: Long? = null

    /**
     * True once the step has been reported to the server.
     */
    @Keep
    var completeHttp: Boolean? = null

    /**
     * True once the play time of the step has been reached.
     */
    @Keep
    var completeTime: Boolean? = null

    /**
     * Progress of the step in percent.
     */
    @Keep
    var progress: Long? = null

    /**
     * Whether the step counts as completed; a null completeHttp counts as false.
     */
    fun loadStatus(): Boolean = completeHttp == true
}
