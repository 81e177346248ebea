// Stand-in for the Tapjoy offer-wall SDK (no registry here serves it); this is not the vendor's code.
// Result of Tapjoy.connect, called on the main thread.
package com.tapjoy;

public abstract class TJConnectListener {

    public abstract void onConnectSuccess();

    public abstract void onConnectFailure(int code, String message);

    /** Connected, with something worth noting. The stand-in never warns. */
    public void onConnectWarning(int code, String message) {
    }
}
