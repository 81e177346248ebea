package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import logging.AppLog

/**
 * The screen and user-present broadcasts CpTimeService listens to while it runs; each one is
 * written to [listener], the app log.
 */
class ReceiverRegistry(val context: Context?) {
    var listener: AppLog? = null

    val intentFilter = IntentFilter().apply {
        addAction(Intent.ACTION_SCREEN_ON)
        addAction(Intent.ACTION_SCREEN_OFF)
        addAction(Intent.ACTION_USER_PRESENT)
    }

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            listener?.log("TimeService-broadcast:${intent?.action}")
        }
    }
}
