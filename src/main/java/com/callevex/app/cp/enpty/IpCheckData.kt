package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Response of the IP check before opening an offer wall.
 */
@Keep
class IpCheckData {
    @Keep
    var success: Boolean = false
}
