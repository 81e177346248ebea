/*
 * Implements the application's activity lifecycle callbacks as a single shared instance. Every
 * callback is empty except resume and pause, which each check whether the activity is a
 * CpSuperActivity.
 */
package com.callevex.app.cp.manager.wall

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.callevex.app.base.basemvp.CpSuperActivity

object ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        val isOfferWall = activity is CpSuperActivity
    }

    override fun onActivityPaused(activity: Activity) {
        val isOfferWall = activity is CpSuperActivity
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
