// Stand-in for the Privonor SDK's app part of an error report (io.privonor.core.net.AppInfo), read by
// DeviceOsAppInfo: the host app's package, name and version.
package io.privonor.core.net

import io.privonor.sdk.internal.SdkDataProvider
import org.json.JSONObject

class AppInfo(provider: DataProvider) : JsonObjectSupplier {
    private val context = (provider as SdkDataProvider).appData.context

    override fun getJsonObject(): JSONObject {
        val pm = context.packageManager
        val info = pm.getPackageInfo(context.packageName, 0)
        return JSONObject()
            .put("app_identifier", context.packageName)
            .put("app_name", context.applicationInfo.loadLabel(pm).toString())
            .put("app_version", info.versionName)
            .put("app_build", info.longVersionCode.toString())
    }
}
