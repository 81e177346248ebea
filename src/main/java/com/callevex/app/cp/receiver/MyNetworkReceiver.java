/*
 * Holds shared network state in static fields and forwards NetworkCallback events.
 * NetworkStateCallback writes vpnConnected, and its onAvailable work runs only when
 * networkListener has been set.
 */
package com.callevex.app.cp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class MyNetworkReceiver extends BroadcastReceiver {
    public static ConnectivityManager connectivityManager;
    public static NetworkCallbackWrapper callbackListener;
    public static NetworkListener networkListener;
    /**
     * 网络连通性（是否通过vpn上网）
     */
    public static volatile boolean vpnConnected = false;

    public MyNetworkReceiver() {
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; the type is read only for a
        // network that exists but reports itself unavailable.
        NetworkInfo networkInfo =
                ((ConnectivityManager) context.getSystemService("connectivity")
                ).getActiveNetworkInfo();
        if (networkInfo != null && !networkInfo.isAvailable()) {
            networkInfo.getType();
            networkInfo.getType();
        }
    }

    /**
     * Has no methods; NetworkStateCallback.onAvailable only tests whether networkListener is
     * non-null.
     */
    public interface NetworkListener {

    }


    /**
     * The base callback runs first, then each event goes to the wrapped NetworkStateCallback; the
     * null checks cover a null passed to the constructor.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final static class NetworkCallbackWrapper
            extends ConnectivityManager.NetworkCallback {
        /**
         * Typed as the base NetworkCallback, although the constructor accepts only a
         * NetworkStateCallback.
         */
        public final ConnectivityManager.NetworkCallback delegate;

        public NetworkCallbackWrapper(NetworkStateCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void onAvailable(Network network) {
            super.onAvailable(network);
            ConnectivityManager.NetworkCallback delegate = this.delegate;
            if (delegate != null) {
                delegate.onAvailable(network);
            }
        }

        @Override
        public final void onCapabilitiesChanged(
                Network network,
                NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            ConnectivityManager.NetworkCallback delegate = this.delegate;
            if (delegate != null) {
                delegate.onCapabilitiesChanged(network, networkCapabilities);
            }
        }
    }
}
