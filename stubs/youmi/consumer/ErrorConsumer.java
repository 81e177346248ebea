// Stand-in for the YouMi SDK core: an Rx error consumer that logs the error under the number of the call site it serves.
package consumer;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {
    private final int site;

    public ErrorConsumer(int site) {
        this.site = site;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("youmiGarmeZa", "error at " + site, throwable);
    }
}
