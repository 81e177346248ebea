// Stand-in for the TikTok OpenSDK's request base (see TikTokOpenApiFactory); not the vendor's code.
package com.bytedance.sdk.open.tiktok.common.model;

public abstract class BaseReq {
    public abstract int getType();
}
