package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Response of the create-task call; code 0 means created, and data holds the new tid. oid is set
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
}
