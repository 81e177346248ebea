package app.garmeza;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import net.youmi.overseas.android.base.YoumiBaseFragment;

public final class OrientationSensorListener implements SensorEventListener {
    public final YoumiBaseFragment fragment;

    public OrientationSensorListener(YoumiBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @SuppressLint({"DefaultLocale"})
    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == 3) {
            YoumiBaseFragment host = this.fragment;
            if (host.orientation.equals("")) {
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("%.2f", sensorEvent.values[0])).append(",");
                sb.append(String.format("%.2f", sensorEvent.values[1])).append(",");
                sb.append(String.format("%.2f", Float.valueOf(sensorEvent.values[2])));
                host.orientation = sb.toString();
                Log.i("youmiGarmeZa", "mOrientation : " + host.orientation);
                host.uploadPageInfo();
            }
        }
    }
}
