/*
 * Turns push payloads into analytics events and follow-up actions. handleIntent copies an
 * activity's intent extras into a string map, tags the map with whether the activity is its task's
 * root, and passes it to handleMap on a GlobalScope coroutine. handleMap adds the source flag,
 * title and content, stores the message, reports click and app-start events, then acts on the
 * "bar", "type" and "jump" keys. onLoginSuccess starts replayPendingPush in the same scope.
 */
package com.callevex.app.cp.manager.push

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import app.notification.NotificationHelper
import android.net.Uri
import logging.AppLog
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.EventManager
import com.callevex.app.cp.manager.UpDataManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PushManager {

    /**
     * 上报点击事件
     *
     * @param data          数据
     * @param fromBroadcast 是否来自通知栏点击
     */
    fun trackClickEvent(data: Map<String, String?>, fromBroadcast: Boolean) {
        // The name under "clcickEventName" is reported unchanged for a broadcast click; otherwise
        // "_through" is appended, so "open" becomes "open_through". A missing or empty name
        // reports nothing.
        if (!data.isNullOrEmpty()) {
            val clickEvent = data["clcickEventName"]
            if (!TextUtils.isEmpty(clickEvent)) {
                if (fromBroadcast) {
                    EventManager.reportEvent(clickEvent!!, null)
                } else {
                    EventManager.reportEvent("${clickEvent}_through", null)
                }
            }

        }

    }

    fun handleIntent(activity: Activity, intent: Intent) {
        val isTask = activity.isTaskRoot
        val bundle = intent.extras
        val map = LinkedHashMap<String, String?>()
        if (bundle != null) {//这里可能有无法按字符串读取的值
            bundle.keySet().forEach {
                try {
                    // Each key is read inside its own try, so an exception on one extra skips only
                    // that key and the remaining extras are still copied.
                    map[it] = bundle.getString(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLog.log(Log.getStackTraceString(e))
                }
            }
        }
        if (map.isEmpty()) {
            return
        }
        // This key is added after the empty check, so an intent without readable extras never
        // reaches handleMap. trackAppStartFromPush returns early when the key is absent.
        map["activity_taskRoot"] = isTask.toString()
        GlobalScope.launch {
            handleMap(map, fromIntent = true)
        }
    }

    fun trackAppStartFromPush(map: Map<String, String?>, fromIntent: Boolean) {
        if (!fromIntent) {
            return
        }
        if (map.isEmpty()) {
            return
        }
        if (!map.containsKey("activity_taskRoot")) {
            return
        }
        if (!map.containsKey("google.message_id")) {
            return
        }
        val msg = map["google.message_id"]
        if (msg.isNullOrEmpty()) {
            return
        }
        // The event is reported only when the map came from an intent, carries a non-empty
        // "google.message_id", and the activity was its task's root.
        if ("true" == map["activity_taskRoot"]) {
            EventManager.reportEvent("app_start_from_push", null)
        }
    }

    suspend fun handleMap(
        data: MutableMap<String, String?>?,
        title: String? = null,
        content: String? = null,
        fromIntent: Boolean = false
    ) {
        AppLog.log("push-fromIntent:$fromIntent,data:$data")
        if (data == null || data.isEmpty()) {
            return
        }
        // These keys are written into the caller's map before it is saved, so the stored message
        // and every later handler see them.
        data["fromIntent"] = fromIntent.toString()
        data["push_title"] = title.toString()
        data["push_content"] = content.toString()
        if (data.isNotEmpty()) {
            savePushMessage(data as Map<String?, String?>)
        }
        try {
            trackClickEvent(data, fromIntent)
            trackAppStartFromPush(data, fromIntent)
            // A "bar" value of "1" shows a notification only for pushes that did not come from an
            // intent. A "type" value of "2" starts UpDataManager.startServiceAppInfo.
            if (!fromIntent && data.containsKey("bar") && "1" == data["bar"]) {
                launchAppIntent(title, content)
            }
            if (data.containsKey("type")) {
                val type = data["type"]
                if ("1" == type) {
                    launchAppIntent(null, null)
                }
                if ("2" == type) {
                    UpDataManager.startServiceAppInfo(null)
                }

            }
            if (data.containsKey("jump")) {
                HandlePushActivity.handleMap(data as Map<String, String>, title, content, fromIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onLoginSuccess() {
        GlobalScope.launch { replayPendingPush() }
    }

    /**
     * Shows the push as a notification whose tap opens the app (the work of PlayHelper's
     * launchAppIntent, a library piece that stays out of the build); nothing without a title and
     * a text.
     */
    private fun launchAppIntent(title: String?, content: String?) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) return
        val context = AppManager.getContext()
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets the intent start from the application context, and setPackage keeps it
        // inside this app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse("sampleapp://empty.sample.example")
        intent.setPackage(context.packageName)
        NotificationHelper.showServiceNotification(context, intent, title, content)
    }
}
