/*
 * Throttles VPN checks to one attempt per 30 s of uptime, and starts a job only when none is
 * active.
 */
package com.callevex.app.cp.manager;

import android.os.SystemClock;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public final class VpnChecker {

    public static final CoroutineScope vpnScope = CoroutineScopeKt.MainScope();
    public static volatile long lastCheckTime = 0;
    public static volatile Job vpnJob = null;

    public static void checkVpn() {
        try {
            final long now = SystemClock.elapsedRealtime();
            // With the stamp at 0, a call at 12000 ms uptime does nothing; the first check waits
            // until uptime reaches 30000 ms.
            if (now - lastCheckTime >= 30000L
            ) { // 限制 30 秒检测一次
                // The time is stamped even when the old job is still active, so that attempt is
                // skipped and the next one waits another 30 s.
                lastCheckTime = now;
                // 上一次检测未在进行时才启动新的检测
                Job job = vpnJob;
                if ((job == null || !job.isActive())) {
                    // The check itself runs on Dispatchers.IO inside vpnScope.
                    vpnJob = VpnManger.INSTANCE.checkVpn(vpnScope);
                }
            }
            if (lastCheckTime > now) {
                // 发现时间回溯，只能重置它为正常值
                lastCheckTime = now;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
