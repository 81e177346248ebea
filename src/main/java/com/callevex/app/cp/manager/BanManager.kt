/*
 * Shows a ban to the user and reports its event to the server, skipping reports that fall inside a
 * per-event time window. toShowBanDialog runs in order: it brings the main screen forward for a
 * logged-in user, posts the ban data to a shared LiveData, then launches a separate coroutine that
 * checks the last report time under the mutex before calling CpService.eventHttp.
 * isThereImeiOrGoogleAd is independent and only checks a stored advertising id on the IO
 * dispatcher.
 */
package com.callevex.app.cp.manager

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.callevex.app.base.datacache.saveLong
import com.callevex.app.cp.activity.CpLoginActivity
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.enpty.CpBanData
import com.callevex.app.cp.service.CpService
import com.callevex.app.cp.utils.LiveDataUtils
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.AppLog

object BanManager {
    /**
     * Held for each whole report, so two bans cannot both read the old event time, both pass the
     * filter and both report.
     */
    val mutex: Mutex = Mutex()

    /**
     * Returns true only when a loaded ad id passes validation; any exception while loading or
     * checking is logged and gives false.
     */
    suspend fun isThereImeiOrGoogleAd(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val adId: String = SpManager.loadGoogleId()
                if (SpManager.isValidGoogleAdId(adId)) {
                    return@withContext true
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
                Log.e("12345", "loadGoogleAdId: 获取失败-", e1)
            }
            return@withContext false
        }
    }

    fun toShowBanDialog(banData: CpBanData) {
        AppLog.debug("banData:" + Gson().toJson(banData))
        GlobalScope.launch {
            val loadUserId = SpManager.loadUserId()
            // With no stored user id, the screen switch is skipped but the ban is still posted
            // below.
            if (!TextUtils.isEmpty(loadUserId)) {
                val currentActivity: Activity? = ActivityStackManager.currentActivity?.get()
                // Open the main screen unless the main or login screen is already in front
                if (currentActivity !is CpMainActivity && currentActivity !is CpLoginActivity) {
                    CpMainActivity.start(AppManager.getContext())
                }
            }
            LiveDataUtils.liveDataBan.postValue(banData)

            //服务器一次事件上报
            GlobalScope.launch(CoroutineName("BanManager-reportAnIncident-上报服务器事件")) {
                mutex.withLock {
                    //1、先判断事件是否需要时间过滤，如果有过滤时间，再取上次的时间，大于过滤间隔就上报
                    var levelFilter = false
                    AppLog.info("ban-进入并发:" + banData.ename)
                    // duration counts minutes; zero or a negative value turns off filtering.
                    if (banData.duration > 0) {
                        val nowTime = System.currentTimeMillis()
                        val loadEventTime = SpManager.loadEventTime(banData.ename)
                        val cutTime = nowTime - loadEventTime
                        // Example: duration 5 gives 300000 ms; a last report 120000 ms ago is
                        // filtered, one 400000 ms ago is reported.
                        if ((banData.duration * 60 * 1000) > cutTime) {
                            levelFilter = true
                            AppLog.info("ban-被过滤掉:" + banData.ename)
                        }
                    }
                    if (!levelFilter) {
                        //没过滤掉就上报
                        val eventHttp = CpService.eventHttp(banData.ename.orEmpty())
                        // The time is saved only when the report succeeds, so a failed report is
                        // not held back by the filter on the next ban for this event.
                        if (eventHttp) {
                            val ename = banData.ename
                            if (ename != null) {
                                saveLong(ename, System.currentTimeMillis())
                            }
                        }
                        AppLog.info("ban-完成上报:" + banData.ename + ",result:" + eventHttp)
                    }
                }
            }
        }
    }
}
