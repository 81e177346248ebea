/*
 * Groups device, OS and app details, each built once from the same data provider, into one JSON
 * object under the keys device, os and app.
 */
package io.privonor.core.net

import org.json.JSONObject

internal class DeviceOsAppInfo internal constructor(dataProvider: DataProvider) : JsonObjectSupplier {
    val device: DeviceInfo = DeviceInfo(dataProvider)
    val os: OsInfo = OsInfo(dataProvider)
    val app: AppInfo = AppInfo(dataProvider)
    override fun getJsonObject(): JSONObject {
        val result = JSONObject()
        result.put("device", device.getJsonObject())
        result.put("os", os.getJsonObject())
        result.put("app", app.getJsonObject())
        return result
    }
}
