package com.callevex.app.cp.webview

import com.callevex.app.cp.utils.devices.DeviceManager
import kotlin.jvm.internal.Ref

/**
 * 加载 Hello 数据
 * @param string Ref.ObjectRef<String>
 */
suspend fun loadHelloData(string: Ref.ObjectRef<String>) {
    // 加载 Hello 数据
    string.element = DeviceManager.getInstance()
        .fetchDeviceInfo().toString()
}
