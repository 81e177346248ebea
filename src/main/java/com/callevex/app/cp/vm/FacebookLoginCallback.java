/*
 * Receives the result of a Facebook login and sends it on: an error is logged and its localized
 * message shown as a toast, a cancel shows a string resource as a toast, and a success passes the
 * access token string to the view model's upLoadSaid with type "2".
 */
package com.callevex.app.cp.vm;

import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.callevex.app.base.topfun.StringTopKt;
import com.callevex.app.cp.manager.AppManager;

import logging.AppLog;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    public final CpLoginVm vm;

    public FacebookLoginCallback(CpLoginVm vm) {
        this.vm = vm;
    }

    @Override
    public void onError(FacebookException error) {
        Log.e("12345", "Facebook-onError: ", error);
        StringTopKt.showToast(error.getLocalizedMessage());
    }

    @Override
    public void onCancel() {
        StringTopKt.showToast(AppManager.getContext().getString(2131820766));
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        AccessToken token = loginResult.getAccessToken();
        // A missing access token becomes an empty string below, so upLoadSaid never receives null
        // as the token.
        String tokenStr = null;
        if (token != null) {
            tokenStr = token.getToken();
        }

        // Only the newly granted permissions are serialized and logged; the token itself is not.
        AppLog.json("facebook_result:" + new Gson().toJson(loginResult.getRecentlyGrantedPermissions()));
        vm.upLoadSaid(0, tokenStr == null ? "" : tokenStr, "2", null, null);
    }

}
