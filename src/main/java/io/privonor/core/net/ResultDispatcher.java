/*
 * Forwards an HttpResult to the SDK results handler held by its callback, together with the
 * callback's target and listener and the handler's state. A null callback drops the result, and an
 * exception from the handler is logged, not propagated.
 */
package io.privonor.core.net;

import io.privonor.sdk.internal.SdkLogger;
import io.privonor.sdk.internal.SdkResultsHandler;
import io.privonor.sdk.internal.SdkResultsHandler.ResultsCallback;

public final class ResultDispatcher implements ResultListener<HttpResult> {

	public final CallbackHolder callback;


	public ResultDispatcher(ResultsCallback callback) {
		this.callback = callback;
	}

	public final void onResult(Object o) {
		// The argument must be an HttpResult; any other type throws ClassCastException here,
		// outside the try.
		HttpResult result = (HttpResult) o;
		if (callback != null) {
			ResultsCallback runnable = (ResultsCallback) callback;
			try {
				SdkResultsHandler handler = runnable.resultsHandler;
				handler.handleResult(runnable.target, result, handler.state, runnable.listener);
			} catch (Exception e) {
				SdkLogger.error("PrivonorBackend", "Error running results", e);
			}
		}
	}
}
