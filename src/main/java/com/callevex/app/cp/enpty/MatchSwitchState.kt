package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * state 1 means the match is on.
 */
@Keep
class MatchSwitchState {
    @Keep
    var state: Int? = null
}
