/*
 * Builds and posts the app's notifications: foreground-service, "back app", service-message and
 * full-screen alerts. Each show* method wraps a caller Intent in an immutable PendingIntent. On
 * API 26+ it uses a channel-based builder, and below that a builder with no channel. It then posts
 * the result through NotificationManager under a fixed ID per kind (1001, 1002, 1004), so a new
 * post of the same kind replaces the one already shown. Channel-based builders call createChannel
 * first. Every show* method catches all exceptions and only prints them, so a failure posts
 * nothing and never reaches the caller.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import logging.AppLog

import com.callevex.app.cp.manager.AppManager

import java.util.Random

object NotificationHelper {
    /**
     * Channel IDs for the three channel-based kinds. Each is registered with the same app-name
     * string as its visible name. Calling createNotificationChannel again for an existing ID does
     * not raise the importance it already has.
     */
    private const val CHANNEL_ID_FRONT_SERVICE = "cp_app_channel_id_front_service"
    private const val CHANNEL_ID_BACK_APP = "cp_channel_id_back_app"
    private const val CHANNEL_ID_SERVICE_OTHER_APP = "cp_channel_id_service_other_app"

    /** Creates the channel a builder names (API 26+); a notification on a missing channel is not shown. */
    private fun createChannel(context: Context, channelId: String, importance: Int) {
        // Below API 26 there are no channels, so nothing is created and the legacy builders rely
        // on per-notification priority instead.
        if (Build.VERSION.SDK_INT >= 26) (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(NotificationChannel(channelId, context.getString(2131820760), importance))
    }

    /**
     * Channel-based full-screen alert with two separate intents: pendingIntent runs on tap, and
     * fullScreen is handed to setFullScreenIntent with high priority. Auto-cancel removes the
     * notification once it is tapped.
     */
    fun buildFullScreenNotification(
        context: Context,
        title: String,
        content: String,
        pendingIntent: PendingIntent,
        fullScreen: PendingIntent
    ): Notification {
        val builder: NotificationCompat.Builder
        // The same literal channel ID is used when creating the channel and when building, and the
        // two must match for the notification to appear.
        createChannel(context, "gappx_channel_id_full_window", NotificationManager.IMPORTANCE_HIGH)
        builder = NotificationCompat.Builder(context, "gappx_channel_id_full_window")
        builder.setContentTitle(title)
            .setContentText(content)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(2131165314)
            .setPriority(4)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    2131165314
                )
            ).setFullScreenIntent(fullScreen, true)
            .setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        return builder.build()
    }

    /**
     * Pre-API-26 counterpart of buildFullScreenNotification, used by showFullScreenNotification's
     * else branch. It has no channel and gets its urgency from PRIORITY_HIGH alone.
     */
    fun buildLegacyFullScreenNotification(
        context: Context,
        title: String,
        content: String,
        pendingIntent: PendingIntent,
        fullScreen: PendingIntent
    ): Notification {
        val builder: NotificationCompat.Builder
        builder = NotificationCompat.Builder(context)
        builder.setContentTitle(title)
            .setContentText(content)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(2131165314)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    2131165314
                )
            ).setAutoCancel(true)
            .setFullScreenIntent(fullScreen, true)
        builder.setContentIntent(pendingIntent)
        return builder.build()
    }


    /**
     * Builds, but does not post, a notification whose tap opens a VIEW intent for the fixed URI.
     * Unlike the other builders it sets no priority and no auto-cancel, so tapping leaves it in
     * place.
     */
    fun buildForegroundServiceNotification(context: Context): Notification {
        val intent = Intent("android.intent.action.VIEW")
        intent.addFlags(268435456)
        intent.setData(Uri.parse("sampleapp://empty.sample.example"))
        // Restricting the intent to this app's package (read from AppManager's context, not the
        // parameter) keeps the VIEW action from resolving to another app.
        intent.setPackage(AppManager.getContext().getPackageName())
        val appName = context.getString(2131820760)
        // The request code is random in 10..109.
        val pendingIntent = PendingIntent.getActivity(
            context,
            Random().nextInt(100) + 10,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val notification: Notification
        // Both branches use the same title, text and icons. They differ only in that the API 26+
        // branch first creates a low-importance channel and builds on it.
        if (Build.VERSION.SDK_INT >= 26) {
            val content = context.getString(2131820787)
            createChannel(context, CHANNEL_ID_FRONT_SERVICE, NotificationManager.IMPORTANCE_LOW)
            val builder = NotificationCompat.Builder(context, CHANNEL_ID_FRONT_SERVICE).setContentTitle(appName).setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(2131165314)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, 2131165314))
            builder.setContentIntent(pendingIntent)
            notification = builder.build()
        } else {
            val content = context.getString(2131820787)
            val builder = NotificationCompat.Builder(context).setContentTitle(appName).setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(2131165314)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, 2131165314))
            builder.setContentIntent(pendingIntent)
            notification = builder.build()
        }
        return notification
    }

    /**
     * Posts the "back app" notification under ID 1001 with the caller's intent as its tap action.
     * Its title is the app-name string and its text is a fixed string resource.
     */
    fun showBackAppNotification(intent: Intent) {
        try {
            val pendingIntent = PendingIntent.getActivity(
                AppManager.getContext(),
                Random().nextInt(100) + 10,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val notification: Notification
            val content: String?
            if (Build.VERSION.SDK_INT >= 26) {
                val noti =
                    AppManager.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                var hasFullWindow = false
                if (Build.VERSION.SDK_INT >= 26) {
                    // This reads the channel's importance before buildNotificationWithChannel
                    // creates the channel. On the very first call the channel is missing, the safe
                    // call yields null, and the flag is false.
                    hasFullWindow = noti.getNotificationChannel(CHANNEL_ID_BACK_APP)?.importance == NotificationManager.IMPORTANCE_HIGH
                }

                // The flag only reaches this log line and does not change what is built.
                AppLog.log("has-full-Notification-:$hasFullWindow")
                val context = AppManager.getContext()
                val title =
                    AppManager.getContext().getString(2131820760)
                content =
                    AppManager.getContext().getString(2131820777)
                // buildNotificationWithChannel creates the back-app channel at IMPORTANCE_HIGH
                // before building on it.
                notification = buildNotificationWithChannel(
                    context, CHANNEL_ID_BACK_APP, title, content, pendingIntent
                )
            } else {
                val context = AppManager.getContext()
                val title =
                    AppManager.getContext().getString(2131820760)
                content = AppManager.getContext().getString(2131820777)
                // Pre-API-26 path: same title and text, no channel.
                notification = buildNotification(context, title, content, pendingIntent)
            }
            (AppManager.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                1001,
                notification
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Posts msg as a full-screen alert under ID 1004, titled with the app-name string. The tap
     * intent and the full-screen intent each get their own random request code in 10..109.
     */
    fun showFullScreenNotification(intent: Intent, msg: String) {
        try {
            val pendingIntent = PendingIntent.getActivity(
                AppManager.getContext(),
                Random().nextInt(100) + 10,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            // The full-screen PendingIntent wraps a bare Intent with no action, data or component.
            val fullScreenIntent = PendingIntent.getActivity(
                AppManager.getContext(),
                Random().nextInt(100) + 10,
                Intent(),
                PendingIntent.FLAG_IMMUTABLE
            )
            val notification: Notification
            if (Build.VERSION.SDK_INT >= 26) {
                val context = AppManager.getContext()
                val title = AppManager.getContext().getString(2131820760)
                // buildFullScreenNotification creates its own high-importance channel, so none is
                // needed here.
                notification = buildFullScreenNotification(context, title, msg, pendingIntent, fullScreenIntent)
            } else {
                val context = AppManager.getContext()
                val title = AppManager.getContext().getString(2131820760)
                notification = buildLegacyFullScreenNotification(context, title, msg, pendingIntent, fullScreenIntent)
            }
            (AppManager.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                1004,
                notification
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts a message under ID 1002 on its own channel, so it does not replace the back-app (1001)
     * or full-screen (1004) notifications.
     */
    fun showServiceNotification(context: Context, intent: Intent, title: String?, msg: String?) {
        try {
            var notificationTitle = title
            // A null or empty title falls back to the app-name string. For example, title=null,
            // msg="Hi" gives title = app name, text = "Hi".
            if (TextUtils.isEmpty(notificationTitle)) {
                notificationTitle = AppManager.getContext().getString(2131820760)
            }
            var notificationMsg = msg
            if (TextUtils.isEmpty(notificationMsg)) {
                // An empty msg falls back to the same app-name string as the title, so with both
                // empty the title and text read alike.
                notificationMsg = AppManager.getContext().getString(2131820760)
            }
            val pendingIntent = PendingIntent.getActivity(
                AppManager.getContext(),
                Random().nextInt(100) + 10,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val notification: Notification
            if (Build.VERSION.SDK_INT >= 26) {
                val appContext = AppManager.getContext()
                notification = buildNotificationWithChannel(appContext, CHANNEL_ID_SERVICE_OTHER_APP, notificationTitle, notificationMsg, pendingIntent)
            } else {
                val appContext = AppManager.getContext()
                notification = buildNotification(appContext, notificationTitle, notificationMsg, pendingIntent)
            }
            val notificationManager =
                AppManager.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(1002, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared channel builder. It registers channelId at IMPORTANCE_HIGH, then builds a
     * high-priority, auto-cancelling notification. A null pendingIntent leaves it with no tap
     * action.
     */
    fun buildNotificationWithChannel(
        context: Context,
        channelId: String,
        title: String?,
        content: String?,
        pendingIntent: PendingIntent?
    ): Notification {
        createChannel(context, channelId, NotificationManager.IMPORTANCE_HIGH)
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setContentTitle(title)
            .setContentText(content)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(2131165314)
            .setPriority(4)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    2131165314
                )
            ).setFullScreenIntent(null, true)
            .setAutoCancel(true)

        builder.setContentIntent(pendingIntent)
        return builder.build()
    }


    /**
     * Channel-less counterpart of buildNotificationWithChannel for pre-API-26 devices, with
     * PRIORITY_HIGH in place of channel importance.
     */
    fun buildNotification(
        context: Context,
        title: String?,
        content: String?,
        pendingIntent: PendingIntent?
    ): Notification {
        val builder = NotificationCompat.Builder(context)
        builder.setContentTitle(title)
            .setContentText(content)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(2131165314)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    2131165314
                )
            ).setAutoCancel(true)
            .setFullScreenIntent(null, true)

        builder.setContentIntent(pendingIntent)
        return builder.build()
    }
}
