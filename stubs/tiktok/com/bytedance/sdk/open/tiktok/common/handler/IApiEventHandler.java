// Stand-in for the TikTok OpenSDK's result callback (see TikTokOpenApiFactory); not the vendor's code.
package com.bytedance.sdk.open.tiktok.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.tiktok.common.model.BaseReq;
import com.bytedance.sdk.open.tiktok.common.model.BaseResp;

/** What TikTokOpenApi.handleIntent reports: a request, a response, or an intent it cannot read. */
public interface IApiEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    void onErrorIntent(Intent intent);
}
