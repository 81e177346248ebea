// Stand-in for the TikTok OpenSDK (no registry here serves it); this is not the vendor's code.
// Without the SDK and the TikTok app there is no one to authorize with: authorize() reports that
// the request was not sent, so the login screen simply gets no TikTok code.
package com.bytedance.sdk.open.tiktok;

import android.app.Activity;

import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi;

public final class TikTokOpenApiFactory {

    private TikTokOpenApiFactory() {
    }

    /** The API for this activity; the result would come back to the app's TikTok entry screen. */
    public static TikTokOpenApi create(Activity activity) {
        return new TikTokOpenApi(activity);
    }
}
