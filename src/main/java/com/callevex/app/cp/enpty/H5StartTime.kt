package com.callevex.app.cp.enpty

import androidx.annotation.Keep
import com.callevex.app.cp.room.enpty.TimeDays

/**
 * Arguments of the H5 call that starts the local timing of a task.
 */
@Keep
class H5StartTime {
    @Keep
    var appId: String? = null

    @Keep
    var offerIds: String? = null

    @Keep
    var tid: String? = null

    @Keep
    var avatar: String? = null

    @Keep
    var steps: ArrayList<TimeDays>? = null

    @Keep
    var firstTime: Long = -1

    @Keep
    var cacheRestore: Boolean? = null
}
