/*
 * Drains a parked push from HandlePushActivity.pendingPushData and runs it through handleMap once,
 * and only if the parked map has a "jump" key.
 */
package com.callevex.app.cp.manager.push

import android.text.TextUtils

internal suspend fun replayPendingPush() {

    try {

        // 判断是否有缓存的信息，如果有则立即处理
        if (HandlePushActivity.pendingPushData.isNotEmpty() && HandlePushActivity.pendingPushData.containsKey("jump")) {
            // Only the exact string "true" counts as coming from an intent, and a missing key
            // counts as false.
            val fromIntent = TextUtils.equals("true", HandlePushActivity.pendingPushData["fromIntent"])
            val push_title = HandlePushActivity.pendingPushData["push_title"]
            val push_content = HandlePushActivity.pendingPushData["push_content"]
            val pendData = LinkedHashMap<String, String>()
            // The map is copied and then cleared under the lock, because handleMap may clear and
            // refill pendingPushData. If it were handed the same map, that clear would empty its
            // own input.
            synchronized(HandlePushActivity.pendingPushData) {
                pendData.putAll(HandlePushActivity.pendingPushData)
                HandlePushActivity.pendingPushData.clear()
            }
            HandlePushActivity.handleMap(pendData, push_title, push_content, fromIntent)
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
