// Stand-in for the Privonor SDK's results handler (io.privonor.sdk.internal.SdkResultsHandler), which
// ResultDispatcher passes an HTTP result to: an answered init call ends the init state as initialised;
// a failed one is logged as an error (an ErrorEvent report) and ends it in error.
package io.privonor.sdk.internal;

import io.privonor.core.net.CallbackHolder;
import io.privonor.core.net.HttpResult;
import io.privonor.core.net.PlaytimeInitState;
import io.privonor.sdk.PlaytimeInitialisationListener;

public final class SdkResultsHandler {
    public final PlaytimeInitState state = PlaytimeInitState.INSTANCE;

    public void handleResult(String target, HttpResult result, PlaytimeInitState state, PlaytimeInitialisationListener listener) {
        if (listener != null) {
            PlaytimeInitState.listener = listener;
        }
        if (result.isSuccess()) {
            PlaytimeInitState.notifyInitFinished();
            return;
        }
        SdkLogger.error("PrivonorBackend", target + " failed: " + result, result.error);
        PlaytimeInitState.notifyInitError(result.error);
    }

    public static final class ResultsCallback implements CallbackHolder {
        public final SdkResultsHandler resultsHandler;
        public final String target;
        public final PlaytimeInitialisationListener listener;

        public ResultsCallback(SdkResultsHandler resultsHandler, String target, PlaytimeInitialisationListener listener) {
            this.resultsHandler = resultsHandler;
            this.target = target;
            this.listener = listener;
        }
    }
}
