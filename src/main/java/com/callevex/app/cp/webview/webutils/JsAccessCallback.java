/*
 * Logs each string value passed to this ValueCallback, with a fixed prefix, and does nothing else.
 */
package com.callevex.app.cp.webview.webutils;

import android.webkit.ValueCallback;

public final class JsAccessCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String s) {
        logging.AppLog.log("jsAccessEntrace 返回" + s);
    }
}
