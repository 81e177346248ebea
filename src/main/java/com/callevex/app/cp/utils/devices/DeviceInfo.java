/*
 * Mutable holder of device identifiers and OS details; count starts at 0 and the other fields
 * start as null.
 */
package com.callevex.app.cp.utils.devices;

public final class DeviceInfo {
    public String androidId;
    public String brand;
    public Integer count = 0;
    public String model;
    public String oaid;
    public String osVersion;
}
