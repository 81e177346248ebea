// Stand-in for the YouMi SDK core: the wall screens' base activity, which sets the layout, styles the
// status bar and runs the screen's view and data set-up; toasts, the no-network dialog, the page-view report.
package net.youmi.overseas.android.base;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import api.ApiClient;
import app.garmeza.GyroLightSensorListener;
import app.garmeza.OrientationSensorListener;
import app.garmeza.SensorListener;
import app.garmeza.SensorPostTimer;
import dialog.CheckVpnDialog;
import dialog.DevModeDialog;
import dialog.NetErrorDialog;
import net.youmi.overseas.android.R;
import net.youmi.overseas.android.utils.NetworkTypeEnum;
import user.UserInfo;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import dialog.LoadingDialog;
import io.reactivex.schedulers.Schedulers;

public abstract class YoumiBaseActivity extends AppCompatActivity {
    /** The screen itself, for the helpers that start other apps from it. */
    public Activity hostActivity;
    /** The screen's loading dialog, made by the screen when it first needs one. */
    public LoadingDialog pendingDialog;

    public abstract int getContentLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        setContentView(getContentLayoutId());
        initView();
        initData();
    }

    /** Style 4 lays the screen under a transparent bar (the title keeps its own color); others use a white bar with dark icons. */
    public void setupStatusBar(int style) {
        View decor = getWindow().getDecorView();
        if (style == 4) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            getWindow().setStatusBarColor(Color.WHITE);
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** What a device snapshot started now reports as its page view (3: the task-record tab, 2: an offer's detail). */
    public int reportType;

    /**
     * Starts the device snapshot on the screen's wall fragments: their six sensors are registered
     * (each listener keeps its first reading and uploads the page info once all are there), and a
     * SensorPostTimer uploads what was read when the config's collect interval ends.
     */
    public void startSensorReporting() {
        SensorManager manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        boolean hosted = false;
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (!(f instanceof YoumiBaseFragment) || manager == null) {
                continue;
            }
            hosted = true;
            YoumiBaseFragment host = (YoumiBaseFragment) f;
            host.pageView = reportType;
            host.coordinateManager = host.angleManager = host.lightManager = manager;
            host.magneticManager = host.orientationManager = host.rotationManager = manager;
            host.coordinateSensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            host.angleSensor = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            host.lightSensor = manager.getDefaultSensor(Sensor.TYPE_LIGHT);
            host.magneticSensor = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            host.orientationSensor = manager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            host.rotationSensor = manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            host.coordinateListener = new SensorListener(host, 2);
            host.angleListener = new GyroLightSensorListener(host, 0);
            host.lightListener = new GyroLightSensorListener(host, 1);
            host.magneticListener = new SensorListener(host, 1);
            host.orientationListener = new OrientationSensorListener(host);
            host.rotationListener = new SensorListener(host, 0);
            register(manager, host.coordinateListener, host.coordinateSensor);
            register(manager, host.angleListener, host.angleSensor);
            register(manager, host.lightListener, host.lightSensor);
            register(manager, host.magneticListener, host.magneticSensor);
            register(manager, host.orientationListener, host.orientationSensor);
            register(manager, host.rotationListener, host.rotationSensor);
            long interval = Math.max(1, UserInfo.getInstance().collectInterval) * 1000L;
            host.countDownTimer = new SensorPostTimer(host, interval, 1000L);
            host.countDownTimer.start();
        }
        if (!hosted) { // a screen without wall fragments reports the page view alone
            HashMap<String, String> params = new HashMap<>();
            params.put("page_view", String.valueOf(reportType));
            ApiClient.getService().postPageInfo(ApiClient.buildParams(params))
                    .subscribeOn(Schedulers.io())
                    .subscribe(reply -> { }, Throwable::printStackTrace);
        }
    }

    private static void register(SensorManager manager, SensorEventListener listener, Sensor sensor) {
        if (sensor != null) {
            manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /** The wall asks for developer options to be off: the dialog shows while they are on. */
    public void checkDeveloperOptions() {
        if (Settings.Global.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1) {
            new DevModeDialog(this).show();
        }
    }

    /** Without a network the net-error dialog shows; CheckVpnDialog shows itself while a VPN is on. */
    public void checkNetworkState() {
        if (ApiClient.getNetworkType(this) == NetworkTypeEnum.NO_NETWORK) {
            showNetErrDialog();
        }
        new CheckVpnDialog(this);
    }

    public void recheckNetwork() {
        checkNetworkState();
    }

    public void showNetErrDialog() {
        if (isFinishing() || (netErrorDialog != null && netErrorDialog.isShowing())) {
            return;
        }
        netErrorDialog = new NetErrorDialog(this);
        netErrorDialog.tips.setText(R.string.youmi_common_no_network);
        netErrorDialog.show();
    }

    public NetErrorDialog netErrorDialog;

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }
}
