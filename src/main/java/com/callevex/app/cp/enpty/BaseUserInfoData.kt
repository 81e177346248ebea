package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Response of the login and user-info calls.
 */
@Keep
class BaseUserInfoData {
    @Keep
    var data: CpUserInfoData? = null
}
