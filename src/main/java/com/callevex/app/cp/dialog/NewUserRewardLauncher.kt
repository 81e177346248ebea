/*
 * Runs newUserRewardTask in a coroutine on the loadMainScope scope.
 */
package com.callevex.app.cp.dialog

import kotlinx.coroutines.launch

fun DialogTestMsgCp.launchNewUserReward() {
    loadMainScope().launch {
        newUserRewardTask()
    }
}
