package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Sign-in result: cd is the day count, reward today's coins and ndr the next day's.
 */
@Keep
class CpSignData {
    @Keep
    var cd: Int? = null

    @Keep
    var reward: String? = null

    @Keep
    var ndr: String? = null
}
