package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * A task the user has started: its tid and the offer it belongs to. running marks a task that is
 * already under way.
 */
@Keep
class RunningTaskData {
    @Keep
    var tid: String? = null

    @Keep
    var offerData: CpOfferData? = null

    @Keep
    var running: Boolean = false
}
