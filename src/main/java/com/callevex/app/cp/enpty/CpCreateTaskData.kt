package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Response of the create-task call; code 1 means created, and data holds the new tid. oid is set
 * by the caller from the request.
 */
@Keep
class CpCreateTaskData {
    @Keep
    var code: Int? = null

    @Keep
    var msg: String? = null

    @Keep
    var oid: String? = null

    @Keep
    var data: String? = null

    /**
     * The created task, with an offer that carries only its oid and the new tid.
     */
    fun loadRunning(): RunningTaskData {
        val offer = CpOfferData()
        offer.oid = oid
        offer.tid = data
        return RunningTaskData().apply {
            tid = data
            offerData = offer
        }
    }
}
