// Stand-in for the TikTok OpenSDK's API object (see TikTokOpenApiFactory); not the vendor's code.
package com.bytedance.sdk.open.tiktok.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bytedance.sdk.open.tiktok.authorize.model.Authorization;
import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler;

public class TikTokOpenApi {

    private static final String TAG = "TikTokStandIn";

    private final Activity activity;

    public TikTokOpenApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts an authorization. The stand-in has no TikTok app to hand the request to, so it sends
     * nothing and returns false, as the SDK does when the request cannot be sent.
     */
    public boolean authorize(Authorization.Request request) {
        Log.i(TAG, "authorize(scope=" + (request == null ? null : request.scope) + ") from "
                + (activity == null ? null : activity.getClass().getSimpleName()) + ": no TikTok SDK, not sent");
        return false;
    }

    /**
     * Reads the result TikTok sends back to the entry activity. The stand-in's result is an intent
     * with the extras "authCode", "state" and "errorCode" (what a test or a by-hand run may send);
     * an intent without them is reported as unreadable.
     */
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (intent == null || !(intent.hasExtra("authCode") || intent.hasExtra("errorCode"))) {
            handler.onErrorIntent(intent);
            return false;
        }
        Authorization.Response response = new Authorization.Response();
        response.authCode = intent.getStringExtra("authCode");
        response.state = intent.getStringExtra("state");
        response.errorCode = intent.getIntExtra("errorCode", 0);
        handler.onResp(response);
        return true;
    }
}
