/*
 * Three seconds after being invoked, looks up this app's launcher intent and passes it to
 * NotificationHelper to post a notification that returns the user to the app.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.manager.AppManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.notification.NotificationHelper

/**
 * 唤醒自己
 */
internal class LaunchSelfAction(private val dialog: DialogTestMsgCp):Function0<Unit> {
    override fun invoke() {
        dialog.loadMainScope().launch {
            delay(3000)
            val launchIntent =AppManager.getContext().packageManager.getLaunchIntentForPackage(AppManager.getContext().packageName)
            // This needs the package to declare a launcher activity; otherwise
            // getLaunchIntentForPackage returns null and the !! throws inside the coroutine.
            NotificationHelper.showBackAppNotification(launchIntent!!)
        }
    }
}
