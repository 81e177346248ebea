/*
 * Turns each HTTP exchange into a JSON record holding the url, timing, parameters and either an
 * error or the response. It prints the record indented through AppLog, stores it as a HttpLogData
 * row through the Room DAO, and prunes the table once it grows large. The response is returned
 * unchanged.
 */
package com.callevex.app.cp.utils

import logging.AppLog
import com.callevex.app.base.http.HttpLogger
import com.callevex.app.base.http.PostParams
import com.callevex.app.base.http.exception.MyOkhttpException
import com.callevex.app.cp.room.DaoBase
import com.callevex.app.cp.room.enpty.HttpLogData
import org.json.JSONObject

class LogInterceptorJson : HttpLogger {

    override suspend fun handleHttpLog(
        url: String,
        requestTime: Long,
        params: PostParams?,
        response: String?,
        ex: Exception?
    ): String? {
        // Duration runs from requestTime to when this handler runs: requestTime 1000 and now 1250
        // give 250.
        val responseTime = System.currentTimeMillis()
        val json = JSONObject()
        json.put("url", url)
        json.put("startTime", requestTime)
        json.put("endTime", responseTime)
        json.put("duration", responseTime - requestTime)
        var jsonParameter: JSONObject? = null
        try {
            // Only non-empty parameter objects are recorded; null params or an empty object leave
            // out the parameter key.
            if ((params?.json?.length() ?: 0) > 0) {
                jsonParameter = params?.json ?: JSONObject()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (jsonParameter != null) {
            json.put("parameter", jsonParameter)
        }

        // An exception takes precedence over the response. A MyOkhttpException gives its code and
        // msg, any other exception gives its class name and message, and a response is recorded
        // with code 200 only when there is no exception.
        if (ex is MyOkhttpException) {
            json.put("error-code", ex.code)
            json.put("error-msg", ex.msg)
        } else if (ex != null) {
            json.put("error-code", ex.javaClass.canonicalName)
            json.put("error-msg", ex.localizedMessage)
        } else if (response != null) {
            json.put("error-code", 200)
            // A body that is not a JSON object is recorded as plain text.
            json.put("value", try { JSONObject(response) } catch (e: Exception) { response })
        }
        val data = json.toString()
        AppLog.log("\n${json.toString(2)}")
        val httpLogData = HttpLogData(requestTime)
        // The code is stored as text; when neither an error nor a response was given, no code key
        // exists and optString returns its default.
        httpLogData.errorCode = json.optString("error-code")
        httpLogData.url = url
        httpLogData.content = data
        // The insert has no try block, so a database failure here propagates to the caller, unlike
        // the count and the delete below.
        DaoBase.getInstance().daoHttpLog()
            .insertLog(httpLogData)
        // A failed count becomes null and is treated as 0, so pruning is skipped.
        val count = try {
            DaoBase.getInstance().daoHttpLog().countLogs()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Trim the stored logs once there are too many of them
        if ((count ?: 0L) > 80000L) {
            try {
                // A failed prune is printed and ignored, so it does not fail the request.
                DaoBase.getInstance().daoHttpLog().deleteOldLogs()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return response
    }
}
