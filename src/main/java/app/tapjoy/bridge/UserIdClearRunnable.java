/*
 * Runnable that calls TJUser.b with the stored listener when kind is 0, and TJUser.c for any other
 * kind.
 */
package app.tapjoy.bridge;

import com.tapjoy.TJSetUserIDListener;
import com.tapjoy.TJUser;

public final class UserIdClearRunnable implements Runnable {
    public final TJSetUserIDListener listener;
    public final int kind;

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                TJUser.b(this.listener);
                return;
            default:
                TJUser.c(this.listener);
                return;
        }
    }

    /**
     * kind comes straight from the caller without a range check, so any nonzero value takes the
     * second branch.
     */
    public UserIdClearRunnable(final TJSetUserIDListener listener, final int kind) {
        this.kind = kind;
        this.listener = listener;
    }
}
