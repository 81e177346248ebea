package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Response with the user names cycled in the double-reward hint.
 */
@Keep
class UserMarquee {
    @Keep
    var data: List<String>? = null
}
