// Stand-in for AgentWeb's JsAccessEntrace (com.just.agentweb), which no registry here serves; only the
// member the app calls. The script goes to WebView.evaluateJavascript on the main thread.
package com.just.agentweb;

import android.webkit.ValueCallback;

public interface JsAccessEntrace {
    void callJs(String js, ValueCallback<String> callback);
}
