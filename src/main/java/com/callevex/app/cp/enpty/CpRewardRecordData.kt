package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * One gold record; ts is in seconds, type 0 is a gain and 1 a spend.
 */
@Keep
class CpRewardRecordData {
    @Keep
    var level: Int? = null

    @Keep
    var name: String? = null

    @Keep
    var ts: Long? = null

    @Keep
    var icon: String? = null

    @Keep
    var type: Int? = null

    @Keep
    var points: String? = null
}
