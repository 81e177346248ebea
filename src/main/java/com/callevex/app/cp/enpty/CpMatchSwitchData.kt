package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Response of the match-switch call.
 */
@Keep
class CpMatchSwitchData {
    @Keep
    var data: MatchSwitchState? = null
}
