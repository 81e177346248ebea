/*
 * Opens the TapJoy offer wall on the current activity for the stored user id.
 */
package com.callevex.app.cp.dialog

import com.callevex.app.cp.manager.ActivityStackManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.wall.TapJoyManager

suspend fun DialogTestMsgCp.openTapJoyOfferWall() {
        ActivityStackManager.activityRefs
        // Throws NullPointerException if there is no current activity or its reference was
        // cleared.
        val mContext = ActivityStackManager.currentActivity?.get()!!
        val uuId = SpManager.loadUserId() ?: ""
        TapJoyManager.openOfferWall(mContext, uuId, false)
}
