package com.callevex.app.base.http

/**
 * Sees every call CallUtils makes, after the response or the failure: it gets the address, the
 * start time, the request, the body and the error, and gives back the body the caller parses.
 */
interface HttpLogger {
    suspend fun handleHttpLog(url: String, requestTime: Long, params: PostParams?, response: String?, ex: Exception?): String?
}
