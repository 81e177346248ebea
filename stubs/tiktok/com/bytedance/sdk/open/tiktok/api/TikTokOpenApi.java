// Stand-in for the TikTok OpenSDK's API object (see TikTokOpenApiFactory); not the vendor's code.
package com.bytedance.sdk.open.tiktok.api;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.open.tiktok.authorize.model.Authorization;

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
}
