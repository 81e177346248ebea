package com.callevex.app.cp.manager

import com.callevex.app.cp.manager.event.AdjustEventTracker
import com.callevex.app.cp.manager.event.AdjustForKotlinUtils
import com.callevex.app.cp.manager.event.AdjustManager
import com.callevex.app.cp.utils.devices.DeviceInfo

/**
 * Fields hold values unrelated to their names: count is 1 for an organic install, model is the
 * user id, oaid is the Google id, osVersion is the adid. "" + null yields "null".
 */
internal suspend fun fillDeviceInfo(deviceInfo: DeviceInfo) {
    val provideTitle = if (AdjustEventTracker.isOrganicInstall()) 1 else 0
    deviceInfo.count = provideTitle
    val userID = SpManager.loadUserId()
    deviceInfo.model = userID
    val userMediaSource = AdjustForKotlinUtils.getStringForStore("ADJUST_MEDIA_SOURCE")
    deviceInfo.brand = "" + userMediaSource
    val googleId = SpManager.loadGoogleId()
    deviceInfo.oaid = googleId
    // androidId is always left empty.
    deviceInfo.androidId = ""
    val context = AppManager.getContext()
    val adid = AdjustManager.adid
    deviceInfo.osVersion = "" + adid
}
