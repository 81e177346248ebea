package com.callevex.app.cp.utils.devices;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface DeviceSource {
    double getScore();

    long getTimestamp();

    void clear();

    h9.a_2<DeviceInfo> getDeviceInfo();

    Object fetchDeviceInfo(Continuation continuation);

    void setExtras(h9.a_2<? extends Map<String, String>> func0);

    void setDeviceInfo(h9.a_2<DeviceInfo> func0);
}
