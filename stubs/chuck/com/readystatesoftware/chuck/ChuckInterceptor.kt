// Stand-in for Chuck's ChuckInterceptor (the in-app HTTP inspector): the served library is built
// on the old support library, which does not mix with AndroidX. This one keeps the last calls
// (method, address, status, time) in memory instead of showing them in a notification.
package com.readystatesoftware.chuck

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ChuckInterceptor(@Suppress("UNUSED_PARAMETER") context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        synchronized(transactions) {
            transactions.addFirst("${request.method} ${request.url} ${response.code} ${System.currentTimeMillis() - start}ms")
            while (transactions.size > MAX) transactions.removeLast()
        }
        return response
    }

    companion object {
        private const val MAX = 100

        /** The newest call first. */
        @JvmField
        val transactions = java.util.ArrayDeque<String>()
    }
}
