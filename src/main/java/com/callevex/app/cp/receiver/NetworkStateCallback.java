/*
 * Reacts to connectivity events: when a network becomes available it restarts pending data
 * loading, and on capability changes it logs transport types and recomputes
 * MyNetworkReceiver.vpnConnected.
 */
package com.callevex.app.cp.receiver;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import logging.AppLog;

import com.callevex.app.cp.manager.UpDataManager;
import com.callevex.app.cp.service.CpService;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {


    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        AppLog.debug("onCapabilitiesChanged: onAvailable-链接可用");
        // Nothing happens unless MyNetworkReceiver.networkListener has been set.
        if (MyNetworkReceiver.networkListener != null) {
            // 判断线程，否则再次启动
            UpDataManager updataManager =
                    UpDataManager.INSTANCE;
            kotlinx.coroutines.Job job = UpDataManager.serviceJob;
            boolean may = false;
            // An active service job means app-info loading is already running, so it is not
            // started again.
            if (job != null && job.isActive()) {
                may = true;
            }
            if (!may) {
                // Even with no job running, app-info loading restarts only if the initial data has
                // not yet arrived.
                if (!UpDataManager.hasInitData) {
                    UpDataManager.startServiceAppInfo(null);
                }
            }
            // These two calls run on every onAvailable that passes the listener check, whatever
            // the job state.
            CpService.loadBannerData();
            CpService.startServiceUpdateUserInfo();
        }
    }

    @Override
    public final void onCapabilitiesChanged(
            Network network,
            NetworkCapabilities networkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities);

        // Reset first, so any update without a validated VPN transport leaves the flag false. For
        // example, a validated Wi-Fi network gives false, a validated VPN gives true, and an
        // unvalidated VPN gives false.
        MyNetworkReceiver.vpnConnected = false;
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            // The transport checks other than VPN only log and change no state.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                AppLog.debug("onCapabilitiesChanged: 网络类型为" +
                        "wifi");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                AppLog.debug("onCapabilitiesChanged: 网络类型为" +
                        "蓝牙");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                AppLog.debug("onCapabilitiesChanged: 网络类型为以太网网线");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                AppLog.debug("onCapabilitiesChanged: 蜂窝网络");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                AppLog.debug("onCapabilitiesChanged: VPN");
                MyNetworkReceiver.vpnConnected = true;
            }
        }
    }
}
