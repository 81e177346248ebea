// Stand-in for the YouMi SDK core: whether a VPN carries the device's active network.
package model;

public class VpnInfo {
    private final boolean open;

    public VpnInfo(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
