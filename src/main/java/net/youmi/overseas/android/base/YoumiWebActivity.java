/*
 * Activity that shows a URL passed in the intent. App-store and intent links are handed to
 * IntentLauncher; any other link is loaded in a FixWebView created in code. initData loads into
 * the WebView built in initView and skips loading when that view is null. Back presses step
 * through WebView history first. The lifecycle methods pause, resume and tear down the WebView
 * alongside the activity.
 */
package net.youmi.overseas.android.base;

import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import utils.IntentLauncher;

import app.garmeza.OfferWebViewClient;
import app.garmeza.ProgressChromeClient;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.view.FixWebView;

/**
 * web 页面承载，包含 WebView，进度条等
 */

public class YoumiWebActivity extends YoumiBaseActivity {
    public TextView titleView;
    public ProgressBar progressBar;
    public FrameLayout webContainer;
    public FixWebView webView;
    /**
     * Read from the "url" intent extra in initData.
     */
    public String url; // 跳转的 url

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_youmi_web;
    }

    @Override
    public final void initView() {
        setupStatusBar(1);
        progressBar = findViewById(R.id.progressBar);
        titleView = findViewById(R.id.tv_title);
        webContainer = findViewById(R.id.fl_webview_container);
        // If construction throws, webView stays null. Every later use checks for null, so the page
        // still shows its title and back button without web content.
        try {
            webView = new FixWebView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (webView != null) {
            webContainer.addView(webView);
            WebSettings mWebSettings = webView.getSettings();
            // 支持js
            mWebSettings.setJavaScriptEnabled(true);
            // 开启DOM storage
            mWebSettings.setDomStorageEnabled(true);
            // 启用数据库
            mWebSettings.setDatabaseEnabled(true);

            // 默认缓存策略
            mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

            mWebSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
            mWebSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
            mWebSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
            //设置编码格式
            mWebSettings.setDefaultTextEncodingName("utf-8");
            // 支持缩放
            mWebSettings.setSupportZoom(true);
            mWebSettings.setBuiltInZoomControls(true);
            mWebSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件

            // https 和 http 兼容
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);


            // Both clients receive this activity; the chrome client is named for progress, and the
            // view client handles navigation.
            webView.setWebChromeClient(new ProgressChromeClient(this));
            webView.setWebViewClient(new OfferWebViewClient(this));
        }

        // The on-screen back button closes the activity directly, skipping WebView history, unlike
        // onBackPressed.
        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
    }

    @Override
    public final void initData() {
        url = getIntent().getStringExtra("url");

        // Links with these four prefixes go to IntentLauncher.openUrl. If it returns false, the
        // activity stays open and nothing is loaded into the WebView.
        if (url.startsWith("market://details?")
                || url.startsWith("https://play.google.com/store/apps/details?")
                || url.startsWith("android-app://")
                || url.startsWith("intent://")) {
            // deep link
            if (IntentLauncher.openUrl(hostActivity, url)) {
                // 跳转成功 关闭当前页面
                finish();
            }
        } else {
            // 普通 任务链接，webview展示
            if (webView != null) {
                webView.loadUrl(url);
            }
        }
        // The title is set in both branches, even when the activity is already finishing.
        titleView.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public final void onBackPressed() {
        // flag stays true unless the WebView has a page to go back to, so the default back
        // behaviour runs only when there is no web history left.
        boolean flag = true;
        if (webView != null && webView.canGoBack()) {
            flag = false;
            Log.d("youmiGarmeZa", "WebView goBack()");
            webView.goBack();
        }
        if (flag) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPause() {
        if (webView != null) {
            webView.onPause();
            // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
            // one; onResume resumes them.
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // Loads an empty page and clears history, then detaches the view from its container
            // before destroy is called.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }
}
