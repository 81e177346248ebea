package app.garmeza;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import net.youmi.overseas.android.base.YoumiBaseFragment;

public final class GyroLightSensorListener implements SensorEventListener {
    // 0 = gyroscope, anything else = light
    public final int kind;
    public final YoumiBaseFragment fragment;

    public GyroLightSensorListener(YoumiBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        switch (this.kind) {
            case 0:
                if (sensorEvent.sensor.getType() == 4) {
                    YoumiBaseFragment host = this.fragment;
                    if (host.angle.equals("")) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(String.format("%.2f", sensorEvent.values[0])).append(",");
                        sb.append(String.format("%.2f", sensorEvent.values[1])).append(",");
                        sb.append(String.format("%.2f", Float.valueOf(sensorEvent.values[2])));
                        host.angle = sb.toString();
                        Log.i("youmiGarmeZa", "mGyroscope : " + host.angle);
                        host.uploadPageInfo();
                        return;
                    }
                    return;
                }
                return;
            default:
                if (sensorEvent.sensor.getType() == 5) {
                    YoumiBaseFragment host = this.fragment;
                    if (host.light.equals("")) {
                        host.light = String.format("%.2f", new Object[]{sensorEvent.values[0]});
                        Log.i("youmiGarmeZa", "mLight : " + host.light);
                        host.uploadPageInfo();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
