/*
 * Receives the result the TikTok Open SDK sends back and publishes it on
 * LiveDataUtils.liveDataTikTokCodeData. onCreate passes the launching intent to
 * TikTokOpenApi.handleIntent. That call invokes onResp for a parsed response or onErrorIntent for
 * an intent it cannot read. Observers get the authorization code on success and an empty string on
 * failure, after which the activity finishes itself.
 */
package com.callevex.app.cp.tiktokapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.callevex.app.base.topfun.StringTopKt;
import com.callevex.app.cp.manager.AppManager;
import com.callevex.app.cp.utils.LiveDataUtils;

import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory;
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi;
import com.bytedance.sdk.open.tiktok.authorize.model.Authorization;
import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.tiktok.common.model.BaseReq;
import com.bytedance.sdk.open.tiktok.common.model.BaseResp;

public final class TikTokEntryActivity extends AppCompatActivity implements IApiEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        TikTokOpenApi api = TikTokOpenApiFactory.create (this);
        // If the factory returns null, no callback runs and the activity stays open.
        if (api != null) {
            api.handleIntent (getIntent (), this);
        }
    }

    @Override
    public void onResp(BaseResp response) {
        // Only type 2 responses are handled, cast to Authorization.Response. For any other type
        // nothing is posted and the activity is not finished.
        if (response.getType () == 2) {
            Authorization.Response successResponse = (Authorization.Response) response;
            if (successResponse.errorCode == 0) {
                LiveDataUtils.liveDataTikTokCodeData.postValue (successResponse.authCode);
                finish ();
            } else {
                StringTopKt.showToast (AppManager.getContext ().getString (2131820785));
                // The empty string tells observers that authorization failed, and a toast is shown
                // as well.
                LiveDataUtils.liveDataTikTokCodeData.postValue ("");
                finish ();
            }
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
        StringTopKt.showToast (AppManager.getContext ().getString (2131820786));
        LiveDataUtils.liveDataTikTokCodeData.postValue ("");
        finish ();
    }

    @Override
    public void onReq(BaseReq error) {

    }
}
