package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Data of the new-user reward dialog.
 */
@Keep
class CpNewUserRewardData {
    @Keep
    var minExchange: String? = null

    @Keep
    var newUserRate: String? = null

    @Keep
    var newUserReward: Int? = null

    @Keep
    var symbol: String? = null
}
