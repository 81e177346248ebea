package app.garmeza;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import launch.AppLauncher;
import utils.IntentLauncher;

import net.youmi.overseas.android.base.YoumiWebActivity;

public final class OfferWebViewClient extends WebViewClient {
    public final YoumiWebActivity activity;

    public OfferWebViewClient(YoumiWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        Log.d("youmiGarmeZa", "WebView onPageFinished: " + str);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        Log.d("youmiGarmeZa", "WebView onPageStarted: " + str);
    }

    // App deep links and store links are handed to other apps; APK links may trigger a download.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        boolean isAppScheme;
        Log.d("youmiGarmeZa", "WebView shouldOverrideUrlLoading: " + str);
        try {
            isAppScheme = str.startsWith("offerhub://");
        } catch (Exception e) {
            return true;
        }
        YoumiWebActivity host = this.activity;
        try {
            if (isAppScheme || str.startsWith("rewardhub://")) {
                if (!AppLauncher.openApp(host.hostActivity, host.url)) {
                    return super.shouldOverrideUrlLoading(webView, str);
                }
            } else if (str.startsWith("market://details?") || str.startsWith("https://play.google.com/store/apps/details?") || str.startsWith("android-app://") || str.startsWith("intent://")) {
                if (!IntentLauncher.openUrl(host.hostActivity, str)) {
                    return super.shouldOverrideUrlLoading(webView, str);
                }
            } else {
                String path = str.lastIndexOf("?") != -1 ? str.substring(0, str.lastIndexOf("?")) : str;
                if (path.toLowerCase().endsWith(".apk")) {
                    boolean downloaded = false;
                    try {
                        downloaded = AppLauncher.downloadApk(host.hostActivity, str);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    if (downloaded) {
                        host.finish();
                    }
                }
                host.webView.loadUrl(str);
                return true;
            }
            host.finish();
            return true;
        } catch (Exception e) {
            return true;
        }
    }
}
