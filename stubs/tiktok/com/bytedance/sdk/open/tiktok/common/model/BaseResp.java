// Stand-in for the TikTok OpenSDK's response base (see TikTokOpenApiFactory); not the vendor's code.
package com.bytedance.sdk.open.tiktok.common.model;

/** A response; errorCode 0 is success. */
public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();
}
