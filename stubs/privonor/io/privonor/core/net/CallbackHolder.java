// Stand-in for the Privonor SDK's callback type (io.privonor.core.net.CallbackHolder) that
// ResultDispatcher holds; SdkResultsHandler.ResultsCallback is one.
package io.privonor.core.net;

public interface CallbackHolder {
}
