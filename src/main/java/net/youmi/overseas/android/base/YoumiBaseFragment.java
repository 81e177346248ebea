/*
 * Base fragment that inflates a layout named by subclasses, then calls bindViews and initData once
 * the view exists, and releases sensor listeners, a timer and pending requests when the view is
 * destroyed. Subclasses fill the public sensor fields and the six reading strings. uploadPageInfo
 * sends those readings with the page-view count once all six are non-empty, and clears them on
 * success. uploadErrorRecord posts an error record tagged with the user's aid and uid. Both
 * uploads run on the io scheduler and deliver results on the main thread through LambdaObserver
 * instances that onDestroyView disposes.
 */
package net.youmi.overseas.android.base;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.garmeza.GyroLightSensorListener;
import app.garmeza.OrientationSensorListener;
import app.garmeza.SensorListener;
import app.garmeza.SensorPostTimer;


import io.reactivex.internal.observers.LambdaObserver;

import io.reactivex.internal.functions.Functions;

import response.AdPointResponse;

import api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;



import io.reactivex.schedulers.Schedulers;

import user.UserInfo;

import java.util.HashMap;

import net.youmi.overseas.android.mvp.model.ErrorRecordEntity;

/**
 * 所有Fragment的通用逻辑封装
 */

public abstract class YoumiBaseFragment extends Fragment {
    // sensor监听相关
    public SensorManager coordinateManager, angleManager, lightManager, magneticManager, orientationManager, rotationManager;
    /**
     * Each sensor pairs with the manager and listener of the same prefix. onDestroyView
     * unregisters a listener from its own sensor only when that manager field is non-null.
     */
    public Sensor coordinateSensor, angleSensor, lightSensor, magneticSensor, orientationSensor, rotationSensor;
    public SensorListener coordinateListener, magneticListener, rotationListener;
    public GyroLightSensorListener angleListener, lightListener;
    public OrientationSensorListener orientationListener;
    // sensor数据 上报统计数据
    public int pageView = 0;
    /**
     * Readings are sent only when all six strings are non-empty. A successful page-info upload
     * resets all six, so a fresh set must be gathered before another send.
     */
    public String coordinate = "";
    public String angle = "";
    public String light = "";
    public String magneticField = "";
    public String orientation = "";
    public String rotationVector = "";
    // 上报sdk调用统计所部分数据
    public int limit = 1;
    public int count = 0;
    public boolean uploaded = false;

    public SensorPostTimer countDownTimer;
    /**
     * Holds the latest page-info request. uploadPageInfo disposes it before
     * starting a new one.
     */
    public LambdaObserver uploadObserver;
    /**
     * Each uploadErrorRecord call overwrites this field without disposing the previous request; it
     * is disposed only in onDestroyView.
     */
    private LambdaObserver errorRecordObserver;

    public abstract int getLayoutId();

    public abstract void bindViews(View rootView);

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout root is not attached here and its layout_
        // attributes are not applied against a container.
        return inflater.inflate(getLayoutId(), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 卸载sensor监听

        if (coordinateManager != null) {
            coordinateManager.unregisterListener(coordinateListener, coordinateSensor);
            coordinateManager = null;
        }

        if (angleManager != null) {
            angleManager.unregisterListener(angleListener, angleSensor);
            angleManager = null;
        }

        if (lightManager != null) {
            lightManager.unregisterListener(lightListener, lightSensor);
            lightManager = null;
        }

        if (magneticManager != null) {
            magneticManager.unregisterListener(magneticListener, magneticSensor);
            magneticManager = null;
        }

        if (orientationManager != null) {
            orientationManager.unregisterListener(orientationListener, orientationSensor);
            orientationManager = null;
        }

        if (rotationManager != null) {
            rotationManager.unregisterListener(rotationListener, rotationSensor);
            rotationManager = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Disposing here keeps the upload callbacks from changing fields after the view is gone.
        if (uploadObserver != null) {
            uploadObserver.dispose();
            uploadObserver = null;
        }
        if (errorRecordObserver != null) {
            errorRecordObserver.dispose();
            errorRecordObserver = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initData so initData can use them.
        bindViews(view);
        initData();
    }

    


    /**
     * Declared with throws Exception so it fits as the error callback of a LambdaObserver through
     * a method reference.
     */
    public static void printError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * Success callback for error-record uploads; a code of 0 only logs, and any other code is
     * ignored.
     */
    public static void handleUploadResponse(AdPointResponse dataEntity) throws Exception {
        if (dataEntity.getCode() == 0) {
            // success
            Log.i("youmiGarmeZa", "upload error success");
        }
    }

    public final void uploadPageInfo() {
        // Any empty reading skips the upload entirely.
        if (TextUtils.isEmpty(coordinate) || TextUtils.isEmpty(angle) || TextUtils.isEmpty(light) || TextUtils.isEmpty(magneticField) || TextUtils.isEmpty(orientation) || TextUtils.isEmpty(rotationVector)) {
            // 数据不完整，不上报
        } else {
            if (uploaded || count >= limit) {
                // 已上报或已达上报次数上限
            } else {
                // Drops a still-running page-info request so that only the latest one can update
                // count and the readings.
                if (uploadObserver != null) {
                    uploadObserver.dispose();
                    uploadObserver = null;
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("coordinate", coordinate);
                params.put("angle", angle);
                params.put("light", light);
                params.put("magnetic_field", magneticField);
                params.put("orientation", orientation);
                params.put("rotation_vector", rotationVector);
                params.put("page_view", String.valueOf(pageView)); // 上报当前用户屏幕滑动停留相应状态
                // The readings plus page_view go through ApiClient.buildParams, and the map it
                // returns is what is posted.
                HashMap<String, String> finalParams = ApiClient.buildParams(params);
                // On success the counter rises, all six readings are cleared and uploaded is set,
                // so later calls return early. Errors only print the stack trace.
                LambdaObserver observer = new LambdaObserver<>(value -> { count++; coordinate = angle = light = magneticField = orientation = rotationVector = ""; uploaded = true; }, YoumiBaseFragment::printError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                ApiClient.getService()
                        .postPageInfo(finalParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                // Stored after subscribe so onDestroyView or the next call can dispose it.
                uploadObserver = observer;

            }
        }
    }

    public final void uploadErrorRecord(String code, String eventType, String eventContent) {
        try {
            // A missing aid or uid becomes 0. Non-numeric text throws NumberFormatException, which
            // the catch below handles, so no request is sent.
            long aid = TextUtils.isEmpty(UserInfo.getInstance().getAid()) ? 0L : Long.parseLong(UserInfo.getInstance().getAid());
            long uid = TextUtils.isEmpty(UserInfo.getInstance().uid) ? 0L : Long.parseLong(UserInfo.getInstance().uid);
            ErrorRecordEntity params = new ErrorRecordEntity(aid, uid, code, eventType, eventContent);
            LambdaObserver observer = new LambdaObserver<AdPointResponse>(YoumiBaseFragment::handleUploadResponse, YoumiBaseFragment::printError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            ApiClient.getService().postErrorRecord(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
            // Kept apart from page-info uploads, so a later uploadPageInfo leaves this request
            // pending.
            errorRecordObserver = observer;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
