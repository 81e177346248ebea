// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb), which no registry here serves; only
// the enum the app names. The stand-in AgentWeb records the choice and does not act on it.
package com.just.agentweb;

public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    public enum OpenOtherPageWays {
        DERECT
    }
}
