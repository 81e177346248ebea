// Stand-in for AgentWeb (io.github.justson:agentweb-core, package com.just.agentweb), which no
// registry here serves. Only the classes and members the app calls are here. A real
// android.webkit.WebView sits inside: loadUrl, addJavascriptInterface and evaluateJavascript go to it.
// Not reproduced: the progress indicator, the main-frame error view (kept, never shown) and the
// handling of other apps' URL schemes (DefaultWebClient.OpenOtherPageWays is only recorded).
package com.just.agentweb;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AgentWeb {

    private final WebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> javaObjects;
    private final WebChromeClient webChromeClient;
    private final WebViewClient webViewClient;
    private boolean ready;

    private final WebCreator webCreator = new WebCreator() {
        @Override
        public WebView getWebView() {
            return webView;
        }
    };

    private final IAgentWebSettings agentWebSettings = new IAgentWebSettings() {
        @Override
        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    };

    private final IUrlLoader urlLoader = new IUrlLoader() {
        @Override
        public void loadUrl(final String url) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(url);
                }
            });
        }

        @Override
        public void stopLoading() {
            onMain(new Runnable() {
                @Override
                public void run() {
                    webView.stopLoading();
                }
            });
        }

        @Override
        public void reload() {
            onMain(new Runnable() {
                @Override
                public void run() {
                    webView.reload();
                }
            });
        }
    };

    private final JsAccessEntrace jsAccessEntrace = new JsAccessEntrace() {
        @Override
        public void callJs(final String js, final android.webkit.ValueCallback<String> callback) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript(js, callback);
                }
            });
        }
    };

    private AgentWeb(AgentBuilder builder) {
        if (builder.parent == null) {
            throw new NullPointerException("ViewGroup is null,Please check your parameters .");
        }
        this.webView = new WebView(builder.activity);
        this.javaObjects = builder.javaObjects;
        this.webChromeClient = builder.webChromeClient;
        this.webViewClient = builder.webViewClient;
        ViewGroup.LayoutParams lp = builder.layoutParams != null ? builder.layoutParams
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        builder.parent.addView(webView, lp);
    }

    public static AgentBuilder with(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null .");
        }
        return new AgentBuilder(activity);
    }

    /** Settings, clients and JS objects go onto the WebView once, before the first page. */
    void ready() {
        if (ready) {
            return;
        }
        ready = true;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        for (Map.Entry<String, Object> e : javaObjects.entrySet()) {
            webView.addJavascriptInterface(e.getValue(), e.getKey());
        }
    }

    AgentWeb go(String url) {
        urlLoader.loadUrl(url);
        return this;
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    public IUrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return agentWebSettings;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    /** Goes one page back when the WebView can; true when it did. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private View errorView;
        private boolean enableIndicator;
        private final Map<String, Object> javaObjects = new LinkedHashMap<>();

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.layoutParams = lp;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            builder.enableIndicator = true;
            return new CommonBuilder(builder);
        }
    }

    public static final class CommonBuilder {
        private final AgentBuilder builder;

        CommonBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            builder.webChromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            builder.webViewClient = client;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            builder.openOtherPageWays = ways;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(View view) {
            builder.errorView = view;
            return this;
        }

        public CommonBuilder addJavascriptInterface(String name, Object o) {
            builder.javaObjects.put(name, o);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(builder));
        }
    }
}
