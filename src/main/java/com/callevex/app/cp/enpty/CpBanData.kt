/*
 * Holds a nullable code, three strings defaulting to empty, and a duration defaulting to -1.
 */
package com.callevex.app.cp.enpty

import androidx.annotation.Keep

@Keep
data class CpBanData(
    @Keep
    var code: Int?,

    @Keep
    var rid: String?="",

    @Keep
    var ename: String?="",

    @Keep
    var msg: String?="",

    @Keep
    var duration: Int=-1
)
