// Stand-in for the Privonor SDK's data provider (io.privonor.sdk.internal.SdkDataProvider): the SDK's
// preferences (UserInfo reads the user id "f" and name "c" there) and the device facts an error report
// carries, read from the host app's context.
package io.privonor.sdk.internal

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Point
import android.os.BatteryManager
import io.privonor.core.net.AppDataProvider
import java.io.File

class SdkDataProvider(val appData: AppData) : AppDataProvider {
    class AppData(val context: Context) {
        fun getPreferences(): SharedPreferences = context.getSharedPreferences("privonor_sdk", Context.MODE_PRIVATE)
    }

    private val battery: Intent?
        get() = appData.context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    override val buildId: String?
        get() = appData.context.run { packageManager.getPackageInfo(packageName, 0).longVersionCode.toString() }

    override val batteryLevel: Double?
        get() = battery?.let {
            val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            if (level < 0 || scale <= 0) null else 100.0 * level / scale
        }

    override val screenSize: Point
        get() = appData.context.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }

    override val isCharging: Boolean
        get() = battery?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            .let { it == BatteryManager.BATTERY_STATUS_CHARGING || it == BatteryManager.BATTERY_STATUS_FULL }

    override val deviceType: String?
        get() = if (appData.context.resources.configuration.smallestScreenWidthDp >= 600) "tablet" else "phone"

    override val isRooted: Boolean?
        get() = listOf("/system/bin/su", "/system/xbin/su").any { File(it).exists() }
}
