package app.garmeza;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import net.youmi.overseas.android.base.YoumiBaseFragment;

public final class SensorListener implements SensorEventListener {
    // 0 = rotation vector, 1 = magnetic field, anything else = accelerometer
    public final int kind;
    public final YoumiBaseFragment fragment;

    public SensorListener(YoumiBaseFragment fragment, int kind) {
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
                if (sensorEvent.sensor.getType() == 11) {
                    YoumiBaseFragment host = this.fragment;
                    if (host.rotationVector.equals("")) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(String.format("%.2f", sensorEvent.values[0])).append(",");
                        sb.append(String.format("%.2f", sensorEvent.values[1])).append(",");
                        sb.append(String.format("%.2f", Float.valueOf(sensorEvent.values[2])));
                        host.rotationVector = sb.toString();
                        Log.i("youmiGarmeZa", "mRotationVector : " + host.rotationVector);
                        host.uploadPageInfo();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (sensorEvent.sensor.getType() == 2) {
                    YoumiBaseFragment host = this.fragment;
                    if (host.magneticField.equals("")) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(String.format("%.2f", sensorEvent.values[0])).append(",");
                        sb2.append(String.format("%.2f", sensorEvent.values[1])).append(",");
                        sb2.append(String.format("%.2f", Float.valueOf(sensorEvent.values[2])));
                        host.magneticField = sb2.toString();
                        Log.i("youmiGarmeZa", "mMagneticField : " + host.magneticField);
                        host.uploadPageInfo();
                        return;
                    }
                    return;
                }
                return;
            default:
                if (sensorEvent.sensor.getType() == 1) {
                    YoumiBaseFragment host = this.fragment;
                    if (host.coordinate.equals("")) {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(String.format("%.2f", sensorEvent.values[0])).append(",");
                        sb3.append(String.format("%.2f", sensorEvent.values[1])).append(",");
                        sb3.append(String.format("%.2f", Float.valueOf(sensorEvent.values[2])));
                        host.coordinate = sb3.toString();
                        Log.i("youmiGarmeZa", "mAccelerometer : " + host.coordinate);
                        host.uploadPageInfo();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
