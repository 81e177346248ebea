package com.callevex.app.cp.manager

import com.callevex.app.base.http.postCall
import com.callevex.app.cp.utils.loadRequestBody
import logging.AppLog
import org.json.JSONObject

internal suspend fun postLogOut(json: JSONObject) {
    val logOutUrl = "https://api.service.example/logout/v1"
    val body = loadRequestBody(json)
    // Only the success flag is logged. The caller receives no result, so a failed logout is not
    // reported.
    val httpResult = postCall(logOutUrl, body, String::class.java)
    AppLog.info("logOut: " + httpResult.success)
}
