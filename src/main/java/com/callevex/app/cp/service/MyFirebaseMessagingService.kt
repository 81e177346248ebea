/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. When a message carries a non-empty
 * data map, it takes the title and body from the notification part if there is one. It then passes
 * both, with the map, to PushManager.handleMap on a GlobalScope coroutine, so this callback
 * returns without waiting for handling to finish. New tokens are only logged.
 */
package com.callevex.app.cp.service

import logging.AppLog
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.callevex.app.cp.manager.push.PushManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MyFirebaseMessagingService : FirebaseMessagingService() {


    override fun onMessageReceived(message: RemoteMessage) {
        AppLog.info("push:From: " + message.from)
        // Check if message contains a data payload.
        val data = message.data
        if (data != null && data.isNotEmpty()) {
            message.data.let { dataTemp ->
                AppLog.info("push:Message data payload: " + message.data)
                // Title and content stay null for data-only messages, which have no notification
                // part, and are passed on as null.
                var title: String? = null
                var content: String? = null
                val notification = message.notification
                if (notification != null) {
                    title = notification.title
                    content = notification.body
                }
                GlobalScope.launch {
                    PushManager.handleMap(dataTemp, title, content, false)
                }
            }
        }
        // Check if message contains a notification payload.
        val notification = message.notification
        // This check runs whether or not a data payload was present, and it only logs.
        if (notification != null) {
            AppLog.info("push:Message Notification Body: " + notification.body)
        }
    }

    override fun onNewToken(token: String) {
        AppLog.info("FCM_token:$token")
    }

}
