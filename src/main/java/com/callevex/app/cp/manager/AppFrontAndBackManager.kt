package com.callevex.app.cp.manager

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.callevex.app.cp.activity.StartOpenScreenActivity
import com.callevex.app.cp.service.CpService
import com.callevex.app.cp.utils.packageManager.PackageNameUtils
import kotlinx.coroutines.launch
import logging.AppLog
import java.lang.ref.SoftReference

/**
 * Responds only to ON_RESUME and ON_STOP of whichever lifecycle it observes.
 */
object AppFrontAndBackManager : LifecycleObserver {
    private var hasResumedOnce = false

    @Volatile
    var isForeground = false

    /**
     * Soft references keep this list from holding listeners alive. Cleared entries stay in the
     * list and are skipped during dispatch.
     */
    @JvmField
    val frontAndBackListeners = ArrayList<SoftReference<StepCallbacks>>()

    @JvmStatic
    fun addFrontAndBackListener(frontAndBackListener: StepCallbacks) {
        val softReference = SoftReference<StepCallbacks>(frontAndBackListener)
        // Duplicates are found by referent identity, so adding the same listener twice keeps one
        // entry.
        if (frontAndBackListeners.none { it.get() === frontAndBackListener }) {
            frontAndBackListeners.add(softReference)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        AppLog.log("Gappx-前台")
        isForeground = true
        for (weakReference in frontAndBackListeners) {
            val frontAndBackListener = weakReference.get()
            frontAndBackListener?.prepare()
        }

        // The first resume only sets the flag. Later returns to the foreground do the refresh work
        // below.
        if (!hasResumedOnce) {
            hasResumedOnce = true
        } else {
            var needCheckMaxTryNum = true
            val activityInfo = ActivityStackManager.currentActivity
            var activity: Activity? = activityInfo?.get()
            // The package list is not refreshed while StartOpenScreenActivity is the current
            // activity.
            if (activity is StartOpenScreenActivity) {
                needCheckMaxTryNum = false
            }
            if (needCheckMaxTryNum) {
                PackageNameUtils.upToDatePackageList(AppManager.getContext())
            }

            CpService.startServiceUpdateUserInfo()
            GoogleAdManager.onResume()
        }

        val appContext = AppManager.getContext()
        AppLog.log("SaidFileManager-weHaveAccess-前后切换")
        val readExternalStoragePermission =
            ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE)
        val writeExternalStoragePermission =
            ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        // The said file is read only when both storage permissions are granted. The read is
        // launched in SaidFileManager.scope, so this method does not wait for it.
        if (readExternalStoragePermission == PackageManager.PERMISSION_GRANTED
            && writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED
        ) {
            SaidFileManager.scope.launch {
                SaidFileManager.readSaidFile(appContext)
            }
        }
        // Runs on every resume, including the first.
        CpService.uploadLocalPackageName()
    }

    /**
     * ON_STOP rather than ON_PAUSE, so the app counts as background only once fully hidden.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        AppLog.log("Gappx-后台")
        isForeground = false
        for (weakReference in frontAndBackListeners) {
            val frontAndBackListener = weakReference.get()
            frontAndBackListener?.complete()
        }
    }
}
