package app.instrument;

import api.ApiClient;

/**
 * Error consumer that logs a fixed message and does not record the throwable itself.
 */
public final class UploadErrorLogger implements r8.c {
    @Override
    public void accept(Object throwable) throws Exception {
        ApiClient.log("InstrumentUtility", "upload crash throwable");
    }
}
