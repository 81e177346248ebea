/*
 * Error consumer for crash-log uploads; it logs a fixed message and drops the throwable's details.
 */
package app.instrument;

import api.ApiClient;
import io.reactivex.functions.Consumer;

public final class UploadErrorLogger implements Consumer {
    @Override
    public void accept(Object throwable) throws Exception {
        ApiClient.log("InstrumentUtility", "upload crash throwable");
    }
}
