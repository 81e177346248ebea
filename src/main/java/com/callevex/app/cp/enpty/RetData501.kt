package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Login refused with code 501: the account belongs to another app.
 */
@Keep
class RetData501 {
    @Keep
    var newApp: String? = null

    @Keep
    var oldApp: String? = null
}
