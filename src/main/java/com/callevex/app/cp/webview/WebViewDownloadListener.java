/*
 * Hands each WebView download URL to any activity that handles ACTION_VIEW, rather than
 * downloading inside the app; if the launch throws, the stack trace is printed and a toast is
 * shown.
 */
package com.callevex.app.cp.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.callevex.app.base.topfun.StringTopKt;
import com.callevex.app.cp.manager.AppManager;

public final class WebViewDownloadListener implements  DownloadListener {

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, and the launch uses AppManager's context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppManager.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            StringTopKt.showToast("Didn't find the built-in browser of your phone for download task");
        }
    }

}
