/*
 * Runs a VPN check on the IO dispatcher within a 30-second timeout. If a user id is stored and a
 * VPN is detected, it asks CpService to update the user info.
 */
package com.callevex.app.cp.manager

import android.util.Log

import com.callevex.app.cp.receiver.MyNetworkReceiver
import com.callevex.app.cp.service.CpService
import com.callevex.app.cp.utils.devices.DeviceInfoUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

object VpnManger {
    // 检查Vpn状态
    fun checkVpn(scope: CoroutineScope = GlobalScope): Job {
        return scope.launch(Dispatchers.IO) {
            withTimeout<Int>(30 * 1000L) {
                try {
                    // With no stored user id, the check ends at once with result 0.
                    SpManager.loadUserId() ?: return@withTimeout 0
                    val isInVpn = DeviceInfoUtils.isInVpn() == true
                    // Either the device probe or the receiver's vpnConnected flag triggers the
                    // update; a null probe result counts as false.
                    if (isInVpn || MyNetworkReceiver.vpnConnected) {
                        CpService.startServiceUpdateUserInfo()
                    }
                } catch (e: Exception) {
                    // Failures are logged and swallowed, so the job still completes normally.
                    e.printStackTrace()
                    Log.d("12345", "VpnManger-getVpnState: 获取失败-", e)
                }
                0
            }
        }
    }
}
