package com.callevex.app.cp.webview.webutils;

import android.webkit.ValueCallback;

public final class JsAccessCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String s) {
        // Receives the evaluated script's result; nothing else is done with it.
        android.support.v4.media.c.l("jsAccessEntrace 返回", s);
    }
}
