package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Failure to get the Google advertising id: a Play services status code or -1, with a reason.
 */
@Keep
data class GoogleIdCode(
    @Keep
    var code: Int,

    @Keep
    var msg: String? = null
)
