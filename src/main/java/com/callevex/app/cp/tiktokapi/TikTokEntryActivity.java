package com.callevex.app.cp.tiktokapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.measurement.v0_2;
import com.callevex.app.base.topfun.StringTopKt;
import com.callevex.app.cp.manager.AppManager;
import com.callevex.app.cp.utils.LiveDataUtils;

import d1.a_2;

import e1.b_2;

public final class TikTokEntryActivity extends AppCompatActivity implements a_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        g1.a_2 api = v0_2.u (this);
        if (api != null) {
            api.a (getIntent (), this);
        }
    }

    @Override
    public void a(b_2 response) {
        if (response.a () == 2) {
            b1.b_2 successResponse = (b1.b_2) response;
            if (successResponse.a == 0) {
                LiveDataUtils.liveDataTikTokCodeData.postValue (successResponse.d);
                finish ();
            } else {
                StringTopKt.showToast (AppManager.getContext ().getString (2131820785));
                LiveDataUtils.liveDataTikTokCodeData.postValue ("");
                finish ();
            }
        }
    }

    @Override
    public void u() {
        StringTopKt.showToast (AppManager.getContext ().getString (2131820786));
        LiveDataUtils.liveDataTikTokCodeData.postValue ("");
        finish ();
    }

    @Override
    public void b(e1.a_2 error) {

    }
}
