package app.garmeza;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.HashMap;

import net.youmi.overseas.android.base.YoumiBaseFragment;

import adapter.AdCallbackAdapter;
import adapter.IndexedCallback;
import api.ApiClient;
import handlers.RxCallbacks;
import rx.ApiSingle;

// Uploads the collected sensor readings once every reading is present and the upload limit is not reached.
public final class SensorPostTimer extends CountDownTimer {
    public static final int defaultCode = 0;
    public final YoumiBaseFragment fragment;

    public SensorPostTimer(YoumiBaseFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        cancel();
        YoumiBaseFragment host = this.fragment;
        if (TextUtils.isEmpty(host.coordinate) || TextUtils.isEmpty(host.angle) || TextUtils.isEmpty(host.light) || TextUtils.isEmpty(host.magneticField) || TextUtils.isEmpty(host.orientation) || TextUtils.isEmpty(host.rotationVector) || host.count >= host.limit) {
            return;
        }
        q8.b_2 disposable = host.uploadObserver;
        if (disposable != null) {
            disposable.dispose();
            host.uploadObserver = null;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("coordinate", host.coordinate);
        hashMap.put("angle", host.angle);
        hashMap.put("light", host.light);
        hashMap.put("magnetic_field", host.magneticField);
        hashMap.put("orientation", host.orientation);
        hashMap.put("rotation_vector", host.rotationVector);
        hashMap.put("page_view", String.valueOf(host.pageView));
        HashMap<String, String> params = ApiClient.buildParams(hashMap);
        ApiSingle single = ApiClient.getService().postPageInfo(params).subscribeOn(x8.a_2.b).observeOn(p8.a_2.a());
        LambdaObserver observer = new LambdaObserver<>(new IndexedCallback(this, 11), new AdCallbackAdapter(4, this, params), RxCallbacks.NO_OP_ACTION, RxCallbacks.NO_OP_CONSUMER);
        single.subscribe(observer);
        host.uploadObserver = observer;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.i("youmiGarmeZa", "onTick : " + millisUntilFinished);
        YoumiBaseFragment host = this.fragment;
        if (TextUtils.isEmpty(host.coordinate) || TextUtils.isEmpty(host.angle) || TextUtils.isEmpty(host.light) || TextUtils.isEmpty(host.magneticField) || TextUtils.isEmpty(host.orientation) || TextUtils.isEmpty(host.rotationVector) || host.count >= host.limit) {
            return;
        }
        q8.b_2 disposable = host.uploadObserver;
        if (disposable != null) {
            disposable.dispose();
            host.uploadObserver = null;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("coordinate", host.coordinate);
        hashMap.put("angle", host.angle);
        hashMap.put("light", host.light);
        hashMap.put("magnetic_field", host.magneticField);
        hashMap.put("orientation", host.orientation);
        hashMap.put("rotation_vector", host.rotationVector);
        hashMap.put("page_view", String.valueOf(host.pageView));
        HashMap<String, String> params = ApiClient.buildParams(hashMap);
        ApiSingle single = ApiClient.getService().postPageInfo(params).subscribeOn(x8.a_2.b).observeOn(p8.a_2.a());
        LambdaObserver observer = new LambdaObserver<>(new androidx.constraintlayout.core.state.a_2(this, 26), new androidx.privacysandbox.ads.adservices.java.internal.a_2(10, this, params), RxCallbacks.NO_OP_ACTION, RxCallbacks.NO_OP_CONSUMER);
        single.subscribe(observer);
        host.uploadObserver = observer;
    }
}
