/*
 * Filters a push payload through a fixed series of early returns before it opens an activity. The
 * payload must have jump=web, pass the task-root and appStick rule, pass the throughPassJump rule
 * when it did not come from an intent, and match the logged-in uid. With no user logged in, a
 * payload with loginStick=1 is parked in pendingPushData for replayPendingPush, which reads it
 * back under the same lock.
 */
package com.callevex.app.cp.manager.push

import android.content.Intent
import android.text.TextUtils
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.utils.H5Url
import kotlinx.coroutines.delay

/**
 * 离线推送 和 透传推送
 */


object HandlePushActivity {

    /**
     * Insertion-ordered and holding at most one payload, because each store clears it first. All
     * writes and drains synchronize on this map itself.
     */
    val pendingPushData = LinkedHashMap<String, String>()


    suspend fun handleMap(map: Map<String, String>?, push_title: String?, push_content: String?, fromIntent: Boolean) {

        try {

            if (map == null || map.isEmpty()) return

            // 必有条件：jump=web 根据 跳转类型
            if (!TextUtils.equals("web", map["jump"] ?: "")) return

            // 必有条件：根据 是否在任务栈 和 appStick
            if (TextUtils.equals("true", map["activity_taskRoot"] ?: "") && !TextUtils.equals("1", map["appStick"] ?: "")) return

            // 必有条件：根据 跳转的场景 透传才解析
            if (!fromIntent && !TextUtils.equals("1", map["throughPassJump"] ?: "0")) return

            // 必有条件：根据 用户ID
            val uid = map["uid"] ?: ""
            // The uid check that follows passes whenever either id is empty. For example, push uid
            // "42" with no logged-in user goes on to the not-logged-in branch.
            val current_uid = SpManager.loadUserId()
            // 必有条件：根据 当前登陆者的用户与 push 指定用户是否匹配
            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(current_uid) && !TextUtils.equals(uid, current_uid)) return

            // 必有条件：如果当前是未登录或者登录中
            val loginStickEnable = TextUtils.equals(map["loginStick"] ?: "", "1")
            if (TextUtils.isEmpty(current_uid)) {
                if (loginStickEnable) {
                    // Any earlier pending payload is replaced. The title, content and fromIntent
                    // parameters are not stored here; the replay reads those values from keys
                    // inside the map.
                    synchronized(pendingPushData) {
                        pendingPushData.clear()
                        pendingPushData.putAll(map)
                    }
                }
                return
            }

            // push 内容，支持 http 和 deeplink 两种
            val content = map["content"] ?: ""
            if (TextUtils.isEmpty(content)) return

            // NEW_TASK allows starting from a non-Activity context, and CLEAR_TOP with SINGLE_TOP
            // brings back an existing CpMainActivity at tab index 0.
            if (content == "offerList") {
                val context = AppManager.getContext()
                val startIntent = Intent(context, CpMainActivity::class.java)
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startIntent.putExtra("KEY_INDEX", 0)
                context.startActivity(startIntent)
            }else {
                // Suspends the calling coroutine for two seconds before any web page is opened.
                delay(2000)
                // The "http" prefix also matches "https". Any other content is treated as a path
                // and passed through H5Url.loadH5BaseJoint.
                if (content.startsWith("http")) {
                    CpWebViewActivity.Launcher.start(AppManager.getContext(), content)
                } else {
                    val context = AppManager.getContext()
                    val url = H5Url.loadH5BaseJoint(content)
                    CpWebViewActivity.Launcher.start(context, url)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
