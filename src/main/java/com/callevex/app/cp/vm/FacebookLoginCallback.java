package com.callevex.app.cp.vm;

import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.l_2;
import com.google.gson.Gson;
import com.callevex.app.base.topfun.StringTopKt;
import com.callevex.app.cp.manager.AppManager;

import callbacks.LoginResultCallback;

public final class FacebookLoginCallback implements LoginResultCallback {

    public final CpLoginVm vm;

    public FacebookLoginCallback(CpLoginVm vm) {
        this.vm = vm;
    }

    @Override
    public void onError(FacebookException error) {
        // Only the localized message reaches the user; the full exception goes to the log.
        Log.e("12345", "Facebook-onError: ", error);
        StringTopKt.showToast(error.getLocalizedMessage());
    }

    @Override
    public void onCancel() {
        // Cancel is not treated as an error: it only shows a toast from a string resource.
        StringTopKt.showToast(AppManager.getContext().getString(2131820766));
    }

    @Override
    public void onSuccess(Object result) {
        l_2 loginResult = (l_2) result;
        AccessToken token = loginResult.a;
        // Stays null when the result carries no token.
        String tokenStr = null;
        if (token != null) {
            tokenStr = token.e;
        }

        android.support.v4.media.c.l("facebook_result:", new Gson().toJson(loginResult));
        // A null token becomes an empty string, so the upload runs even without a token.
        vm.upLoadSaid(0, tokenStr == null ? "" : tokenStr, "2", null, null);
    }

}
