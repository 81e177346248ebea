/*
 * When the billing service connects, the binder is turned into an interface object by reflectively
 * calling asInterface on the stub class. The result, or null on failure, is stored in the static
 * field a_2.i. Disconnects are ignored, so that field keeps its last value.
 */
package app.iap

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.facebook.FacebookSdk
import crashshield.CrashShieldHandler

class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context = FacebookSdk.getApplicationContext()
        var inAppBillingService: Any? = null
        // When BillingMethodInvoker is flagged as crashing, the lookup is skipped and null is
        // stored.
        if (!CrashShieldHandler.isObjectCrashing(BillingMethodInvoker::class.java)) {
            try {
                // Wraps the binder through IInAppBillingService.Stub.asInterface via reflection
                inAppBillingService = BillingMethodInvoker.invokeMethod(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any>(service)
                )
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(BillingMethodInvoker::class.java, th)
            }
        }
        // The assignment is unconditional, so a failed lookup replaces any earlier service with
        // null.
        com.facebook.appevents.iap.a_2.i = inAppBillingService
    }

    override fun onServiceDisconnected(name: ComponentName) {}
}
