/*
 * Callback interface for info and error logging that also exposes a request builder and creates a
 * ContextLogger per call.
 */
package io.privonor.core.net;

public interface NetworkLogger {

	void logInfo(String i, String string);


	void logError(String i, String string, Throwable throwable);


	HttpRequestBuilder getConfig();


	ContextLogger createCall(ExtraData extra);
}
