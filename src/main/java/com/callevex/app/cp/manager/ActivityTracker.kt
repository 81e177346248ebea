/*
 * Logs each activity lifecycle callback and keeps ActivityStackManager's shared state in step with
 * it. Creation pushes a soft reference to the front of activityRefs, resumption swaps
 * currentActivity for a weak reference to the resumed activity, and destruction clears and removes
 * the matching entry. These fields are filled only once this callback object is registered with
 * the Application.
 */
package com.callevex.app.cp.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.SoftReference
import java.lang.ref.WeakReference

import logging.AppLog

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppLog.log("onActivityCreated-${activity.javaClass.simpleName}")
        // Pushing to the front keeps the most recently created activity first in activityRefs.
        ActivityStackManager.activityRefs.addFirst(SoftReference(activity))
    }

    override fun onActivityStarted(activity: Activity) {
        AppLog.log("onActivityStarted-${activity.componentName.className}")
    }

    override fun onActivityResumed(activity: Activity) {
        AppLog.log("onActivityResumed-${activity.componentName.className}")
        // Clearing the old reference first means any other holder of that same WeakReference
        // object now sees null.
        ActivityStackManager.currentActivity?.clear()
        ActivityStackManager.currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        AppLog.log("onActivityPaused-${activity.componentName.className}")
    }

    override fun onActivityStopped(activity: Activity) {
        AppLog.log("onActivityStopped-${activity.componentName.className}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        AppLog.log("onActivityDestroyed-${activity.componentName.className}")
        // Matching is by identity, so only this exact instance's entry is taken; if none matches,
        // nothing is removed.
        val firstOrNull = ActivityStackManager.activityRefs.firstOrNull { it.get() === activity }
        if (firstOrNull != null) {
            firstOrNull.clear()
            ActivityStackManager.activityRefs.remove(firstOrNull)
        }
    }

}
