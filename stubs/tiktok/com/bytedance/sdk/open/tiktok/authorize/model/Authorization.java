// Stand-in for the TikTok OpenSDK's authorization model (see TikTokOpenApiFactory); not the vendor's code.
package com.bytedance.sdk.open.tiktok.authorize.model;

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
    public static class Response {
        public String authCode;
        public String state;
        public String grantedPermissions;
        public int errorCode;
        public String errorMsg;
    }
}
