/*
 * Detects changes in the device's Google advertising ID and reports the old and new values to the
 * server. onResume reads the ID on the IO dispatcher, stores it through SpManager and compares it
 * with the previously stored value. onGoogleIdLoaded and onLoginSuccess reach the same reporting
 * path, one from a supplied ID and the other from a pending old ID loaded from SpManager.
 * reportIdChange retries every 5 seconds until a request succeeds or no user ID is stored. When no
 * user ID is stored, the old ID is saved so it can be reported later. The two job fields let only
 * one fetch and one report run at a time.
 */
package com.callevex.app.cp.manager

import logging.AppLog
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.callevex.app.base.datacache.saveString
import com.callevex.app.base.http.postCall
import com.callevex.app.cp.enpty.ReturnData
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import com.google.android.gms.common.GoogleApiAvailability

object GoogleAdManager {

    /**
     * This value is written after a successful report, and onLoginSuccess reads it as meaning
     * nothing is pending.
     */
    private const val DEFAULT_GOOGLE_ID = "-1"

    @Volatile
    var lastCheckTime = 0L

    private val scope = MainScope()

    @Volatile
    private var resumeJob: Job? = null
    @Volatile
    private var reportJob: Job? = null

    /**
     * 获取到最新的ID
     *
     * @param newID GoogleAdID
     * @param storedGoogleId GoogleAdID
     */
    fun onGoogleIdLoaded(newID: String?, storedGoogleId: String) {
        // With no stored ID there is nothing to compare against, so no report is made.
        if (TextUtils.isEmpty(storedGoogleId)) {
            return
        }
        if (TextUtils.equals(storedGoogleId, newID)) {
            return
        }
        reportIdChange(newID ?: "", storedGoogleId)
    }

    /**
     * 登录成功
     */
    fun onLoginSuccess() {
        scope.launch {
            withContext(Dispatchers.IO) {
                val chang = SpManager.loadGaidChange()
                if (TextUtils.isEmpty(chang)) {
                    return@withContext
                }
                // The default value means the last report already succeeded.
                if (TextUtils.equals(chang, DEFAULT_GOOGLE_ID)) {
                    return@withContext
                }
                val googleId = SpManager.loadGoogleId()
                // The stored current ID is sent as the new ID and the pending value as the old
                // one.
                reportIdChange(googleId, chang)
            }
        }
    }

    /**
     * 获取Google AD ID
     *
     * */
    fun onResume() {
        // Repeated resumes while a fetch is still running are ignored, so fetches never stack.
        if (resumeJob?.isActive == true) {
            return
        }
        resumeJob = scope.launch(Dispatchers.IO) {
            //30s内获取失败，直接放弃
            withTimeout<Int>(TimeUnit.SECONDS.toMillis(30)) {
                try {
                    val availability = GoogleApiAvailability.getInstance()
                    val result = availability.isGooglePlayServicesAvailable(AppManager.getContext())
                    // Without Play services the block ends early and returns 0, and the stored ID
                    // is left unchanged.
                    if (result != ConnectionResult.SUCCESS) {
                        return@withTimeout 0
                    }
                    //判断OK开始获取
                    val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppManager.getContext())
                    val newGoogleId = advertisingIdInfo.id ?: ""
                    AppLog.log("GoogleAdManager-google_id-${newGoogleId}")
                    val oldGoogleId = SpManager.loadGoogleId()
                    // The new ID is saved before comparing, so the next resume compares against
                    // it.
                    SpManager.saveGoogleId(newGoogleId)
                    // An empty old ID, as on the first fetch, does not count as a change.
                    if (!TextUtils.isEmpty(oldGoogleId) && !TextUtils.equals(oldGoogleId, newGoogleId)) {
                        reportIdChange(newGoogleId, oldGoogleId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("12345", "GoogleAdManager-loadGoogleAdId: 获取失败-", e)
                }
                0
            }
        }
    }

    fun reportIdChange(newID: String, oldID: String) {
        // While a report is retrying, later changes are dropped rather than queued.
        if (reportJob?.isActive == true) {
            return
        }
        reportJob = scope.launch(Dispatchers.IO) {
            while (true) {
                if (!isActive) {
                    break
                }

                // 获取用户ID
                val userId = SpManager.loadUserId()

                // 检查 userId 是否为空
                if (TextUtils.isEmpty(userId)) {
                    saveString("gaid_bianhua", oldID) // 保存当前的 oldID 值
                    // This cancels the launched coroutine, and the loop stops at the next delay,
                    // which throws once the job is cancelled.
                    cancel() // 如果为空，取消整个协程作用域
                } else {
                    // The payload is the base object from loadJSONObject plus both IDs.
                    val jsonObject = loadJSONObject()
                    jsonObject.put("newId", newID)
                    jsonObject.put("oldId", oldID)

                    // 准备请求体
                    val requestBody = loadRequestBody(jsonObject)

                    // 发送请求
                    val user = postCall("https://s.app-host.example/gx/chgaid/v1", requestBody, ReturnData::class.java)

                    // 请求成功处理逻辑
                    user.loadSuccess {
                        saveString("gaid_bianhua", DEFAULT_GOOGLE_ID) // 重置为默认值
                        try {
                            AppLog.log("GoogleAdManager-reportingInterface-$it")
                        } catch (e: Exception) {
                        }
                        cancel() // 取消协程作用域
                    }

                    // 请求失败处理逻辑
                    user.loadError {
                        // A failure only logs, and the loop sends the same IDs again after the
                        // 5-second delay.
                        AppLog.error("GoogleAdManager-reportingInterface-$it")
                    }
                }

                // 每 5 秒检查一次
                delay(5000)
            }
        }
    }

}
