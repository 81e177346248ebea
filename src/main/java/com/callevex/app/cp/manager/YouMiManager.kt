/*
 * Wraps the YouMi offers-wall SDK around the app key read from SpManager's init data. initSdk
 * initializes the SDK in a background coroutine, enable reports whether a key is present, and
 * openYouMi opens the wall on the activity that ActivityTracker last recorded as resumed.
 */
package com.callevex.app.cp.manager

import android.app.Application
import android.text.TextUtils

import logging.AppLog

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.youmi.overseas.android.YoumiOffersWallSdk

object YouMiManager {
    @JvmStatic
    fun initSdk(application: Application) {
        GlobalScope.launch {
            val loadYouMiAppKey = loadYouMiAppKey()
            AppLog.log("YouMiManager - initSdk $loadYouMiAppKey")
            // A null or empty key skips SDK initialization entirely.
            if (TextUtils.isEmpty(loadYouMiAppKey)) return@launch
            YoumiOffersWallSdk.getInstance().init(application, loadYouMiAppKey)
        }
    }

    suspend fun enable(): Boolean {
        return !TextUtils.isEmpty(loadYouMiAppKey())
    }

    suspend fun loadYouMiAppKey(): String? {
        val initData = SpManager.loadInitData()
        // Any null link in the chain yields null, which enable treats as disabled.
        return initData?.pubApp?.appKey
    }

    suspend fun openYouMi(): Boolean {
        if (!enable()) return false
        // If no activity is held, the wall is not opened, yet true is still returned.
        val activity = ActivityStackManager.currentActivity?.get()
        if (activity != null) {
            val garmeZaSdk = YoumiOffersWallSdk.getInstance()
            garmeZaSdk.startGarmeZa(
                activity,
                SpManager.loadUserId()
            )
        }
        return true
    }
}
