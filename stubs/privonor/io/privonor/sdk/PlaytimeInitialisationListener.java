// Stand-in for the Privonor SDK's initialisation listener (io.privonor.sdk.PlaytimeInitialisationListener),
// which PlaytimeInitState notifies.
package io.privonor.sdk;

public interface PlaytimeInitialisationListener {
    void onInitialisationFinished();

    void onInitialisationError(Exception exception);
}
