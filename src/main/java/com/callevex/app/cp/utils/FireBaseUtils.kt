/*
 * Wraps Firebase Analytics, Crashlytics and Messaging behind one singleton. Analytics events and
 * Crashlytics tagging run on GlobalScope coroutines, and their errors are only printed. The FCM
 * token is cached locally under "fcm_token". It is bound to the server only when it differs from
 * the last token recorded under "User_fcm_token", and each binding outcome is reported through
 * EventManager.
 */
package com.callevex.app.cp.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.callevex.app.base.datacache.getString
import com.callevex.app.base.datacache.saveString
import com.callevex.app.base.http.postCall
import com.callevex.app.base.http.exception.MyOkhttpException
import com.callevex.app.cp.manager.ActivityStackManager
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.EventManager
import com.callevex.app.cp.manager.SpManager
import logging.AppLog
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object FireBaseUtils {

    /**
     * Holds the latest token-binding coroutine, so inspectFCMToken can return early while one is
     * still active.
     */
    var job: Job? = null

    /**
     * Every parameter value is turned into a string before logging, so a map of "count" to 3
     * becomes putString("count", "3"), and a null value is put as a null string.
     */
    fun event(eventName: String, mapParams: MutableMap<String, Any?>){
        GlobalScope.launch(CoroutineName("FireBaseUtils-event")) {
            try {
                val instance = FirebaseAnalytics.getInstance(AppManager.getContext())
                // 记录事件
                instance.logEvent(eventName, Bundle().apply {
                    mapParams.forEach {
                        putString(it.key, it.value?.toString())
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }


    fun initContext(context: Context){
        val instance = FirebaseMessaging.getInstance()
        instance.token.addOnSuccessListener {
            AppLog.log("FCM_token:$it")
            GlobalScope.launch(CoroutineName("FireBaseUtils-initContext-saveFCMToken")) {
                if (it != null) {
                    saveString("fcm_token", it)
                }
            }
        }

        // Tags crash reports with the stored user id, or an empty string when none is stored.
        GlobalScope.launch(CoroutineName("FireBaseUtils-initContext-FirebaseCrashlytics")) {
            try {
                FirebaseCrashlytics.getInstance().setUserId(SpManager.loadUserId() ?: "")
                // The key is set only if the current activity reference still resolves.
                ActivityStackManager.currentActivity?.get()?.let {
                    FirebaseCrashlytics.getInstance().setCustomKey("currentActivity", it.componentName.className)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }


    fun inspectFCMToken(context: Context) {
        // Only a binding coroutine that is still running blocks a new call; a finished or missing
        // job lets the check proceed.
        if(job?.isActive == true){
            return
        }
        EventManager.reportEvent("af_fcm_ready", null)
        val instance = FirebaseMessaging.getInstance()
        // A token that cannot be had is reported with its message (the work of c.kt's kind 25, which stays out).
        instance.token.addOnFailureListener { EventManager.reportEvent("af_fcm_load_error", mapOf("data_key" to it.localizedMessage)) }
        instance.token.addOnSuccessListener { token ->
            AppLog.log("FCM_token:$token")
            job = GlobalScope.launch(CoroutineName("FireBaseUtils-inspectFCMToken-绑定token")) {
                if (token != null) {
                    saveString("fcm_token", token)
                }
                val oldToken = getString("User_fcm_token") as String?
                if(token == oldToken) return@launch
                // Clears the bound marker before posting, so a failed or interrupted request
                // leaves it empty and the next call tries again.
                saveString("User_fcm_token", "")
                val url = "https://s.api.example/gx/token/v1"
                val body = loadJSONObject()
                body.put("token", token)

                val requestBody = loadRequestBody(body)
                val data = postCall(url, requestBody, String::class.java)
                data.loadSuccess {
                    // The token is recorded as bound only after the server reports success.
                    saveString("User_fcm_token", token)
                    EventManager.reportEvent("af_fcm_success", null)
                }
                data.loadError{
                    val params = mutableMapOf<String,Any?>()
                    when(it) {
                        is MyOkhttpException -> {
                            params["data_key"] = it.code
                            params["data_key2"] = it.localizedMessage
                        }
                        else->{
                            params["data_key"] = it?.localizedMessage
                            params["data_key2"] = it?.message
                        }
                    }
                    // The stack trace and the token are added in both cases.
                    params["data_key3"] = Log.getStackTraceString(it)
                    params["data_key4"] = token
                    EventManager.reportEvent("af_fcm_error", params)
                }
            }
        }.addOnFailureListener {
        }
    }





}
