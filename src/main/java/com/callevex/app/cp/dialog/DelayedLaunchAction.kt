/*
 * Waits five seconds in the coroutine, then builds the app's own launch intent and posts it as a
 * full-screen notification.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.manager.AppManager
import kotlinx.coroutines.delay
import app.notification.NotificationHelper

internal class DelayedLaunchAction {
    suspend operator fun invoke() {
        delay(5000)
        val intent = AppManager.getInstance().packageManager.getLaunchIntentForPackage(
            AppManager.getInstance().packageName
        )
        // The !! throws if the package manager returns no launch intent.
        NotificationHelper.showFullScreenNotification(intent!!, "您的任务完成时长 10分钟")
    }
}
