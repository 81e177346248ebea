// Stand-in for the TikTok OpenSDK's authorization model (see TikTokOpenApiFactory); not the vendor's code.
package com.bytedance.sdk.open.tiktok.authorize.model;

import com.bytedance.sdk.open.tiktok.common.model.BaseResp;

public final class Authorization {

    private Authorization() {
    }

    /** An authorization request: the scopes asked for and a state echoed back in the response. */
    public static class Request {
        public String scope;
        public String state;
        public String optionalScope0;
        public String optionalScope1;
        public String redirectUri;
    }

    /** The answer to a Request: on success authCode is what the app's backend exchanges. */
    public static class Response extends BaseResp {
        /** The type of an authorization response. */
        public static final int TYPE = 2;

        public String authCode;
        public String state;
        public String grantedPermissions;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
