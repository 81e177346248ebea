// Stand-in for the YouMi SDK core: the error consumer of a wall request whose failure the screen
// does not show (kind 3: the device check's report); it logs the failure.
package handler;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class ErrorCallback implements Consumer<Throwable> {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable e) {
        Log.w("youmiGarmeZa", "request " + kind + " failed", e);
    }
}
