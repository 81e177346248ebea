/*
 * Reports a media source and its content to a server once an Adjust device id exists, and retries
 * until the post succeeds or the coroutine is cancelled. Each attempt's outcome is also tracked as
 * an Adjust event.
 */
package com.callevex.app.cp.manager.event

import android.text.TextUtils
import logging.AppLog
import com.callevex.app.base.http.postCall
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.sendHttp(mediaSource: String?,content: String) {
    try {
        while (isActive) {
            // Polls once a second until the tracker context holds a non-empty adid; a null context
            // counts as empty.
            if (TextUtils.isEmpty(AdjustEventTracker.adjustContext?.adid)) {
                delay(1000)
            } else {
                val url = "https://s.report.example/gx/umsf/v1"
                val json = loadJSONObject()
                // A null media source is sent as "Organic".
                json.put("ms", mediaSource ?: "Organic")
                json.put("msC2S", content)
                val body = loadRequestBody(json)
                val retRet =  postCall(url, body, String::class.java)
                if (retRet.success) {
                    //上报成功
                    mutableMapOf<String, String>()["media_source"] = mediaSource.toString()
                    AdjustEventTracker.trackEvent("af_report_media_source_success")
                    // Success ends the loop; a failure falls through, logs, tracks an error event
                    // and retries after five seconds.
                    break
                }
                AppLog.log("上报af:${retRet.error?.message}")
                AppLog.log("上报af2:${retRet.error?.localizedMessage}")
                mutableMapOf<String, String>()["errorMsg"] = retRet.error?.localizedMessage.toString()
                AdjustEventTracker.trackEvent("af_report_media_source_error")
                delay(5000L)
            }
        }
    }catch (e : Exception){
        // Cancellation during delay throws a CancellationException, which is caught here and only
        // printed, so the function returns normally.
        e.printStackTrace()
    }
}
