package com.callevex.app.cp.dialog

import com.callevex.app.cp.manager.ActivityStackManager

object ReadCurrentActivityAction : () -> Unit {
    override fun invoke() {
        val currentActivity = ActivityStackManager.activityRefs
        // The activityRefs value is read but not otherwise used here.
        val current = ActivityStackManager.currentActivity?.get()
        // Throws when no activity is currently tracked
        current!!
    }
}
