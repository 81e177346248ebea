/*
 * Runs CallUtils loads and catches every Exception into a ResultBaseData, so callers read a
 * success flag plus a value or an error instead of handling a throw. A caught coroutine
 * CancellationException is stored too, and loadError then ignores it.
 */
@file:JvmName("OkhttpUtilsKt")

package com.callevex.app.base.http

import com.callevex.app.base.http.utils.CallUtils

suspend fun <T> getCall(url: String, type: Class<T>): ResultBaseData<T?> {
    val result = ResultBaseData<T?>()
    try {
        result.value = CallUtils.loadGet(url, type)
        result.success = true
    } catch (e: Exception) {
        e.printStackTrace()
        result.success = false
        result.error = e
    }
    return result
}

/**
 * Unlike getCall, this also forwards the failure to OkHttpUtils.errorCallback.
 */
suspend fun <T> postCall(url: String, json: PostParams, type: Class<T>): ResultBaseData<T> {
    val result = ResultBaseData<T> ()
    try {
        result.value = CallUtils.loadResult(url, json, type)
        result.success = true
    } catch (e: Exception) {
        e.printStackTrace()
        result.success = false
        result.error = e
        OkHttpUtils.errorCallback?.invoke(e)
    }
    return result
}

/** The same POST with the address as receiver, the form the view models use. */
@JvmName("postCallTo")
suspend fun <T> String.postCall(json: PostParams, type: Class<T>): ResultBaseData<T> = postCall(this, json, type)
