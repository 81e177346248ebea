/*
 * Runs openTapJoyOfferWall in a coroutine on the loadMainScope scope.
 */
package com.callevex.app.cp.dialog

import kotlinx.coroutines.launch

fun DialogTestMsgCp.launchOpenTapJoyOfferWall() {
    loadMainScope().launch {
        openTapJoyOfferWall()
    }
}
