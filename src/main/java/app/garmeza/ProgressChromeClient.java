package app.garmeza;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import net.youmi.overseas.android.base.YoumiWebActivity;

public final class ProgressChromeClient extends WebChromeClient {
    public final YoumiWebActivity activity;

    public ProgressChromeClient(YoumiWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        YoumiWebActivity host = this.activity;
        if (progress == 100) {
            host.progressBar.setVisibility(8);
            return;
        }
        host.progressBar.setVisibility(0);
        if (Build.VERSION.SDK_INT >= 24) {
            host.progressBar.setProgress(progress, true);
        } else {
            host.progressBar.setProgress(progress);
        }
    }
}
