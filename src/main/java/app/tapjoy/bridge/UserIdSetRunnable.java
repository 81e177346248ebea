/*
 * Runnable that calls TJUser.a with the stored listener when kind is 0, and TJUser.e for any other
 * kind.
 */
package app.tapjoy.bridge;

import com.tapjoy.TJSetUserIDListener;
import com.tapjoy.TJUser;

public final class UserIdSetRunnable implements Runnable {
    public final TJSetUserIDListener listener;
    public final int kind;

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                TJUser.a(this.listener);
                return;
            default:
                TJUser.e(this.listener);
                return;
        }
    }

    /**
     * kind comes straight from the caller, so any value other than 0 selects the TJUser.e call.
     */
    public UserIdSetRunnable(final TJSetUserIDListener listener, final int kind) {
        this.kind = kind;
        this.listener = listener;
    }
}
