package com.callevex.app.cp.utils.devices

/**
 * The device facts the request bodies carry; DeviceManager is the one source.
 */
interface DeviceSource {
    fun getScore(): Double
    fun getTimestamp(): Long
    fun clear()
    fun getDeviceInfo(): (() -> DeviceInfo)?
    suspend fun fetchDeviceInfo(): Any?
    fun setExtras(callback: () -> Map<String, String>)
    fun setDeviceInfo(function: (() -> DeviceInfo)?)
}
