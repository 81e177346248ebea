// Stand-in for the Privonor SDK's logger (io.privonor.sdk.internal.SdkLogger): errors go to the SDK's
// root logger once Privonor.initialise has set it (which builds an error report, ErrorEvent), else to
// Logcat.
package io.privonor.sdk.internal;

import android.util.Log;

import io.privonor.core.net.NetworkLogger;

public final class SdkLogger {
    public static volatile NetworkLogger logger;

    private SdkLogger() {
    }

    public static void error(String tag, String msg, Exception e) {
        NetworkLogger root = logger;
        if (root != null) {
            root.logError(tag, msg, e);
        } else {
            Log.e(tag, msg, e);
        }
    }
}
