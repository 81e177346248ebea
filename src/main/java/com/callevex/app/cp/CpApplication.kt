package com.callevex.app.cp

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.callevex.app.base.BaseContext
import com.callevex.app.base.http.OkHttpUtils
import com.callevex.app.base.http.utils.HttpUtils
import com.callevex.app.cp.manager.ActivityTracker
import com.callevex.app.cp.manager.AppFrontAndBackManager
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.DeviceInfoProvider
import com.callevex.app.cp.manager.HttpErrorHandler
import com.callevex.app.cp.manager.InstalledPackagesProvider
import com.callevex.app.cp.manager.OkHttpConfigurer
import com.callevex.app.cp.manager.event.AdjustAdidListener
import com.callevex.app.cp.manager.event.AdjustManager
import com.callevex.app.cp.room.DaoBase
import com.callevex.app.cp.utils.LogInterceptorJson
import com.callevex.app.cp.utils.devices.DeviceManager
import com.callevex.app.cp.manager.wall.ActivityTracker as OfferWallActivityTracker

/**
 * Hands the application context to every holder before anything else runs, then starts the
 * activity and foreground tracking.
 */
class CpApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // The context holders come first: DeviceManager and the providers read AppManager as soon
        // as they are first used.
        AppManager.init(this)
        BaseContext.init(this)
        HttpUtils.initContext(this)
        DaoBase.sContext = this

        // Set before the first request, because OkHttpUtils builds its client only once.
        OkHttpUtils.clientConfigurer = OkHttpConfigurer
        OkHttpUtils.errorCallback = HttpErrorHandler
        // Every request and its answer or error is also written to the HttpLogDao table.
        OkHttpUtils.interceptors.add(LogInterceptorJson())

        registerActivityLifecycleCallbacks(ActivityTracker())
        registerActivityLifecycleCallbacks(OfferWallActivityTracker)
        // ProcessLifecycleOwner reports ON_STOP only once no activity is visible, which is when
        // AppFrontAndBackManager counts the app as in the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppFrontAndBackManager)

        val deviceManager = DeviceManager.getInstance()
        deviceManager.setDeviceInfo(DeviceInfoProvider)
        deviceManager.setExtras(InstalledPackagesProvider)

        // Adjust hands the attribution to AdjustManager and the adid to AdjustAdidListener, whose
        // adid AdjustManager's media-source upload waits for.
        val adjustConfig = AdjustConfig(this, getString(R.string.adjust_app_token), AdjustConfig.ENVIRONMENT_PRODUCTION)
        adjustConfig.setOnAttributionChangedListener(AdjustManager)
        Adjust.initSdk(adjustConfig)
        Adjust.getAdid(AdjustAdidListener())
    }
}
