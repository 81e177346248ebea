/*
 * Sends the user to the system usage-access settings screen using the application context.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.time.utils.UsageTimeUtils

object OpenUsageAccessAction : () -> Unit {
    override fun invoke() {
        UsageTimeUtils.openUsageAccessSettings(AppManager.getContext())
    }
}
