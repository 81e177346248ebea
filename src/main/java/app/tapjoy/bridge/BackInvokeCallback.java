/*
 * Relays a system back gesture to the wrapped TJActivity by calling its a() method whenever
 * onBackInvoked fires.
 */
package app.tapjoy.bridge;

import android.window.OnBackInvokedCallback;

import com.tapjoy.TJActivity;

public final class BackInvokeCallback implements OnBackInvokedCallback {
    public final TJActivity activity;
    
    public BackInvokeCallback(final TJActivity activity) {
        this.activity = activity;
    }
    
    public final void onBackInvoked() {
        this.activity.a();
    }
}
