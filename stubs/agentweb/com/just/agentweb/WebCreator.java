// Stand-in for AgentWeb's WebCreator (com.just.agentweb), which no registry here serves; only the
// member the app calls.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
