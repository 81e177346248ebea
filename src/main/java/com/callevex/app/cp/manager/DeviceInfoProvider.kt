package com.callevex.app.cp.manager

import com.callevex.app.cp.utils.devices.DeviceInfo
import kotlinx.coroutines.runBlocking

object DeviceInfoProvider : () -> DeviceInfo {
    override fun invoke(): DeviceInfo {
        val deviceInfo = DeviceInfo()
        // Blocks the calling thread until filling finishes. Every call returns a new DeviceInfo.
        runBlocking { fillDeviceInfo(deviceInfo) }
        return deviceInfo
    }
}
