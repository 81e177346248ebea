// Stand-in for the Privonor SDK's root logger (io.privonor.core.net.HttpRequestBuilder, the config that
// NetworkLogger and ContextLogger hand on): every event goes to Logcat at its level, and an error event is
// also built as the SDK's error report (ErrorEvent) from the SDK's data provider and logged under
// "PrivonorErrors".
package io.privonor.core.net;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class HttpRequestBuilder implements NetworkLogger {
    private final DataProvider provider;

    public HttpRequestBuilder(DataProvider provider) {
        this.provider = provider;
    }

    public void logEvent(String tag, String msg, Throwable tr, Level level, Map<String, String> attributes) {
        String line = msg + (attributes.isEmpty() ? "" : " " + attributes);
        if (level == Level.INFO) {
            Log.i(tag, line, tr);
            return;
        }
        Log.e(tag, line, tr);
        try {
            JSONObject event = new ErrorEvent(provider, level, new Message2(msg), tr, "java").getJsonObject();
            Log.e("PrivonorErrors", event.put("extra", new JSONObject(attributes)).toString());
        } catch (JSONException | RuntimeException e) {
            Log.e("PrivonorErrors", "Unable to build the error report", e);
        }
    }

    @Override
    public void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void logError(String tag, String msg, Throwable tr) {
        logEvent(tag, msg, tr, Level.ERROR, new java.util.HashMap<>());
    }

    @Override
    public HttpRequestBuilder getConfig() {
        return this;
    }

    @Override
    public ContextLogger createCall(ExtraData extra) {
        return new ContextLogger(this, extra);
    }
}
