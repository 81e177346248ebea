/*
 * Holds one lazily built OkHttpClient shared by blocking GET and POST helpers. Each helper returns
 * the body text, or throws MyHttpCodeException when the status is not successful. The client is
 * built on the first request, so clientConfigurer must be set before then.
 */
package com.callevex.app.base.http

import com.callevex.app.base.http.exception.MyHttpCodeException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.LinkedList
import java.util.concurrent.TimeUnit

object OkHttpUtils {
    private val okhttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .apply {
                // Read once, when the lazy client is first built; later assignments have no
                // effect.
                val configuration = clientConfigurer
                configuration?.invoke(this)
            }
            .build()

    }
    //拦截器
    val interceptors:LinkedList<HttpLogger> by lazy {
        LinkedList<HttpLogger>()
    }

    @Volatile
    var clientConfigurer: ((OkHttpClient.Builder) -> Unit)? = null
    /**
     * Only postCall in OkhttpUtilsKt calls this on failure; getCall does not.
     */
    var errorCallback: ((Exception)->Unit)? = null
    fun getString(url: String): String? {
        // toHttpUrl throws IllegalArgumentException for a malformed URL.
        val httpBuilder = url.toHttpUrl().newBuilder()

        val request = Request.Builder()
            .url(httpBuilder.build())
            .build()
        // execute blocks the calling thread until the response arrives.
        val response = okhttpClient.newCall(request).execute()
        if (!response.isSuccessful)
            // Closes the response before throwing so its connection is released. On success,
            // string() reads and closes the body.
            throw MyHttpCodeException(response.code, response.message).also { response.close() }
        return response.body?.string()
    }

    fun postString(url: String, params: PostParams): String? {
        val request = Request.Builder()
            .url(url)
            .post(params.body)
            .build()
        val response = okhttpClient.newCall(request).execute()
        if (!response.isSuccessful)
            throw MyHttpCodeException(response.code, response.message).also { response.close() }
        return response.body?.string()
    }
}
