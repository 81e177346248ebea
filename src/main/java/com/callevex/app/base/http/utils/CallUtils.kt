/*
 * Runs GET and POST requests on the IO dispatcher and passes each raw response, or the error,
 * through every registered interceptor in turn. The caller then gets a value of the requested
 * type. An empty body is rejected, a nonzero JSON "code" field throws, and the text is parsed with
 * Gson, except that String targets are returned unchanged. A null target class yields null with no
 * checks.
 */
package com.callevex.app.base.http.utils

import com.google.gson.Gson
import com.callevex.app.base.http.OkHttpUtils
import com.callevex.app.base.http.PostParams
import com.callevex.app.base.http.exception.MyEmptyException
import com.callevex.app.base.http.exception.MyParsingException
import com.callevex.app.base.http.exception.MyServiceCodeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object CallUtils {

    /**
     * Parsing value
     *
     * @param clazz Value type
     * @param value Value
     * @return Parsed value, or null when clazz is null
     */
    @JvmStatic
    fun parseValue(clazz: Class<*>?, value: String?): Any? {
        if (clazz == null) {
            return null
        } else if (clazz == String::class.java) {
            return value
        } else {
            try {
                //如果参数为Boolean类型
                if (clazz == Boolean::class.java) {
                    // Only the exact text "true" gives true. Anything else, including null, gives
                    // false without calling Gson.
                    if ("true" == value) {
                        return true
                    } else if ("false" == value) {
                        return false
                    } else {
                        return false
                    }
                } else {
                    // Any failure in this block is wrapped in MyParsingException, so callers see
                    // one exception type for bad values.
                    return Gson().fromJson(value, clazz)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw MyParsingException(e, "parsing failed")
            }
        }
    }

    /**
     * Checking webserver status code
     */
    @JvmStatic
    fun String.checkServiceCode() {
        // A body that is not a JSON object makes this constructor throw JSONException, which is
        // not wrapped.
        val obj = JSONObject(this)
        // A missing "code" defaults to 0, so a body without it passes the check.
        val code = obj.optInt("code", 0)
        val msg = obj.optString("msg", "")
        if (code != 0) {
            // The exception carries the whole body, not just the code.
            throw MyServiceCodeException(code, this)
        }
    }

    suspend fun executionInterceptor(
        url: String,
        startTime: Long,
        body: PostParams?,
        response: String?,
        error: Exception?
    ): String? {
        var response = response
        for (interceptor in OkHttpUtils.interceptors) {
            try {
                // Each interceptor receives the previous interceptor's output. One that throws is
                // logged and skipped, and the response keeps its earlier value.
                response = interceptor.handleHttpLog(url, startTime, body, response, error)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        return response
    }

    suspend fun <T> loadGet(url: String, clazz: Class<*>?): T? {
        return withContext(Dispatchers.IO) {
            val _startTime = System.currentTimeMillis()
            var _response: String? = null
            try {
                _response = OkHttpUtils.getString(url)
                _response = executionInterceptor(
                    url,
                    _startTime,
                    null,
                    _response,
                    null
                )
            } catch (ex: Exception) {
                // Interceptors see the error and whatever response was already read, which is null
                // if the request itself threw. Then the original exception is rethrown.
                _response = executionInterceptor(
                    url,
                    _startTime,
                    null,
                    _response,
                    ex
                )
                throw ex
            }
            if (clazz != null) {
                if (_response == null || _response.isEmpty()) {
                    //serror handling
                    throw MyEmptyException("server returns empty")
                }

                // For a String target, GET skips the service code check, unlike loadResult.
                if (clazz == String::class.java) {
                    return@withContext _response as T
                } else {
                    //check status code
                    _response.checkServiceCode()
                    return@withContext parseValue(clazz, _response) as T
                }
            }
            // With a null class, the interceptors still run, but no empty or code check is done.
            null
        }
    }

    suspend fun <T> loadResult(url: String, body: PostParams?, clazz: Class<T>?): T? {
        return withContext(Dispatchers.IO) {
            val _startTime = System.currentTimeMillis()
            var _response: String? = null
            try {
                // A null body throws a NullPointerException here, which still passes through the
                // interceptors before it is rethrown.
                _response = OkHttpUtils.postString(url, body!!)
                _response =
                    executionInterceptor(url, _startTime, body, _response, null)
            } catch (ex: Exception) {
                _response = executionInterceptor(
                    url,
                    _startTime,
                    body,
                    _response,
                    ex
                )
                throw ex
            }
            if (clazz != null) {
                if (_response == null || _response.isEmpty()) {
                    //spec. error handling
                    throw MyEmptyException("server returns empty")
                }

                //check webservice code
                _response.checkServiceCode()
                // A String target is still code-checked here, and parseValue then returns it
                // unchanged.
                return@withContext parseValue(clazz, _response) as T
            }
            null
        }
    }
}
