// Stand-in for AgentWeb's IUrlLoader (com.just.agentweb), which no registry here serves; only the
// members the app calls. Each call runs on the main thread.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);

    void stopLoading();

    void reload();
}
