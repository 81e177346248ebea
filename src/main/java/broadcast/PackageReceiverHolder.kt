package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import logging.AppLog

/**
 * The package-change listener CpTimeService registers ("找包监听"): installs and removals are
 * logged. [modeDispatcher] holds the callback object the service hands in.
 */
class PackageReceiverHolder {
    var modeDispatcher: Any? = null

    val intentFilter = IntentFilter().apply {
        addAction(Intent.ACTION_PACKAGE_ADDED)
        addAction(Intent.ACTION_PACKAGE_REMOVED)
        addDataScheme("package")
    }

    val receiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            AppLog.log("TimeService-package:${intent?.action}-${intent?.data?.schemeSpecificPart}")
        }
    }

    companion object {
        @JvmStatic
        var instance: PackageReceiverHolder? = null
    }
}
