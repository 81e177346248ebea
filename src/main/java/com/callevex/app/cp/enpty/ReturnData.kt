package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Plain response, also parsed from the error bodies of code 403 (ban: rid, ename, m) and code 172
 * (update: msg, apkLink, forceUpdate).
 */
@Keep
class ReturnData {
    @Keep
    var code: Int? = null

    @Keep
    var msg: String? = null

    @Keep
    var rid: String? = null

    @Keep
    var m: Int? = null

    @Keep
    var ename: String? = null

    @Keep
    var apkLink: String? = null

    @Keep
    var forceUpdate: Int? = null

    fun loadNeedMandatoryUpdate(): Boolean {
        return forceUpdate == 1
    }
}
