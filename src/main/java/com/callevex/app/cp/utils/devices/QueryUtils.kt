package com.callevex.app.cp.utils.devices

import android.os.Build
import com.callevex.app.cp.manager.AppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Locale

/**
 * Builds the JSON object every request body starts from: who asks (the fields DeviceInfoProvider
 * fills: user id, Google id, Adjust id, media source, organic flag), which app and device, and
 * DeviceManager's foreground seconds and peak download speed.
 */
internal object QueryUtils {
    suspend fun queryDeviceInfo(): JSONObject = withContext(Dispatchers.IO) {
        val source = DeviceManager.getInstance()
        val info = source.getDeviceInfo()?.invoke()
        val context = AppManager.getContext()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        JSONObject().apply {
            put("uid", info?.model ?: "")
            put("gaid", info?.oaid ?: "")
            put("adid", info?.osVersion ?: "")
            put("source", info?.brand ?: "")
            put("organic", info?.count ?: 0)
            put("pkg", context.packageName)
            put("vn", packageInfo.versionName ?: "")
            put("vc", packageInfo.longVersionCode)
            put("model", Build.MODEL ?: "")
            put("sdk", Build.VERSION.SDK_INT)
            put("lang", Locale.getDefault().toLanguageTag())
            put("fgs", source.getTimestamp())
            put("speed", source.getScore())
        }
    }
}
