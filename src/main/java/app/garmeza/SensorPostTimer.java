package app.garmeza;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.HashMap;

import net.youmi.overseas.android.base.YoumiBaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import api.ApiClient;
import response.AdPointResponse;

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
        LambdaObserver disposable = host.uploadObserver;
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
        Observable<AdPointResponse> single = ApiClient.getService().postPageInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        LambdaObserver observer = new LambdaObserver<AdPointResponse>(response -> { host.count++; host.coordinate = host.angle = host.light = host.magneticField = host.orientation = host.rotationVector = ""; host.uploaded = true; }, Throwable::printStackTrace, Functions.EMPTY_ACTION, Functions.emptyConsumer());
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
        LambdaObserver disposable = host.uploadObserver;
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
        Observable<AdPointResponse> single = ApiClient.getService().postPageInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        LambdaObserver observer = new LambdaObserver<AdPointResponse>(response -> { host.count++; host.coordinate = host.angle = host.light = host.magneticField = host.orientation = host.rotationVector = ""; host.uploaded = true; }, Throwable::printStackTrace, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        single.subscribe(observer);
        host.uploadObserver = observer;
    }
}
