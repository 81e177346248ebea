// Stand-in for AgentWeb's IAgentWebSettings (com.just.agentweb), which no registry here serves; only
// the member the app calls.
package com.just.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
