/*
 * Posts the app's own launch intent as a full-screen notification right away, the same step
 * DelayedLaunchAction takes after its delay.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.manager.AppManager
import app.notification.NotificationHelper

internal object LaunchTaskIntentAction : () -> Unit {
    override fun invoke() {
        val intent = AppManager.getInstance().packageManager.getLaunchIntentForPackage(
            AppManager.getInstance().packageName
        )
        NotificationHelper.showFullScreenNotification(intent!!, "您的任务完成时长 10分钟")
    }
}
