/*
 * Runs the supplied action when a network becomes available and then unregisters itself, so it
 * fires once; with a null ConnectivityManager it stays registered and may fire again.
 */
package io.privonor.core.net

import android.net.ConnectivityManager
import android.net.Network

internal class NetworkAvailableCallback(
    val onAvailableAction: () -> Unit,
    private val connectivityManager: ConnectivityManager?
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        onAvailableAction()
        connectivityManager?.unregisterNetworkCallback(this)
    }

    override fun onLost(network: Network) {
    }
}
