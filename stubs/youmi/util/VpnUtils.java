// Stand-in for the YouMi SDK core: reads from ConnectivityManager whether the active network is a VPN.
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import model.VpnInfo;

public final class VpnUtils {
    private VpnUtils() {
    }

    public static VpnInfo getVpnInfo(Context context) {
        if (context == null) {
            return new VpnInfo(false);
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm != null ? cm.getActiveNetwork() : null;
        NetworkCapabilities caps = network != null ? cm.getNetworkCapabilities(network) : null;
        return new VpnInfo(caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
    }
}
