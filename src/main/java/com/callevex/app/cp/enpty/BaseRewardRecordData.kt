package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Response of the gold-record call.
 */
@Keep
class BaseRewardRecordData {
    @Keep
    var data: ArrayList<CpRewardRecordData>? = null
}
