package com.callevex.app.base.http.utils

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GoogleApiAvailability
import com.callevex.app.cp.manager.SpManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLog

/**
 * Context, activity and Google lookups that the screens start before their first requests.
 */
object HttpUtils {

    @Volatile
    private var appContext: Context? = null

    @Volatile
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Keeps only the application context, so passing an activity does not leak it.
     */
    @JvmStatic
    fun initContext(context: Context) {
        appContext = context.applicationContext ?: context
    }

    /**
     * Held weakly, so a finished activity can still be collected.
     */
    @JvmStatic
    fun bindActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    /**
     * Reads the advertising id on the IO dispatcher, because the lookup blocks and throws on the
     * main thread, then stores it through SpManager. Failures are only printed.
     */
    @JvmStatic
    fun getAdIdInfo(activity: Activity) {
        val context = activity.applicationContext
        GlobalScope.launch(Dispatchers.IO + CoroutineName("HttpUtils-getAdIdInfo")) {
            try {
                val id = AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
                AppLog.info("HttpUtils-getAdIdInfo-google_id-$id")
                // saveGoogleId drops empty and all-zero ids.
                SpManager.saveGoogleId(id)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Checks that Google Play services, which Google sign-in and the advertising id need, is
     * usable on this device. Only logs; returns the ConnectionResult code.
     */
    @JvmStatic
    fun getGoogleConfig(activity: Activity): Int {
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
        AppLog.info("HttpUtils-getGoogleConfig-status:$status")
        return status
    }
}
