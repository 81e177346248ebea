/*
 * Mutable holder: the no-argument form stores FlushResult.SUCCESS, and the int form stores an
 * n-byte array with offset 0.
 */
package app.mirinex;

import com.facebook.appevents.FlushResult;

import java.io.Serializable;

public final class ValueHolder {
    public Serializable value;
    public int offset;

    public ValueHolder() {
        this.value = FlushResult.SUCCESS;
    }

    public ValueHolder(final int n) {
        this.value = new byte[n];
        this.offset = 0;
    }
}
