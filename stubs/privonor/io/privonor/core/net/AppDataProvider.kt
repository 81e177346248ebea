// Stand-in for the Privonor SDK's device facts (io.privonor.core.net.AppDataProvider) that ErrorEvent,
// DeviceInfo and OsInfo read; io.privonor.sdk.internal.SdkDataProvider gives them.
package io.privonor.core.net

import android.graphics.Point

interface AppDataProvider : DataProvider {
    val buildId: String?
    val batteryLevel: Double?
    val screenSize: Point
    val isCharging: Boolean
    val deviceType: String?
    val isRooted: Boolean?
}
