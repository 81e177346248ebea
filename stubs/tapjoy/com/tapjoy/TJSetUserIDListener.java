// Stand-in for the Tapjoy offer-wall SDK (no registry here serves it); this is not the vendor's code.
// Result of Tapjoy.setUserID, called on the main thread.
package com.tapjoy;

public interface TJSetUserIDListener {

    void onSetUserIDSuccess();

    /** Single-argument failure form; the stand-in calls the (code, message) form instead. */
    void onSetUserIDFailure(String message);

    void onSetUserIDFailure(int code, String message);
}
