package network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app's own interceptor, added first by OkHttpConfigurer. It holds the backend address
 * setting: system property cp.backend.url, else environment variable CP_BACKEND_URL. When it is
 * set, every request goes to that base with its own path and query; unset, requests go out as
 * written.
 */
class AppInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val to = backend ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(to.scheme).host(to.host).port(to.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        private val backend: HttpUrl? = (System.getProperty("cp.backend.url") ?: System.getenv("CP_BACKEND_URL"))
            ?.takeIf { it.isNotBlank() }?.toHttpUrl()
    }
}
