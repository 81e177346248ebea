// Stand-in for the Tapjoy offer-wall SDK (no registry here serves it); this is not the vendor's code.
// An error handed to TJPlacementListener.onRequestFailure: a numeric code and a text message.
package com.tapjoy;

public class TJError {

    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "TJError(" + code + ", " + message + ")";
    }
}
