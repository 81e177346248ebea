/*
 * Intercepts WebView navigation to catch links on one custom scheme or a fixed URL prefix, and
 * lets every other URL load normally. Both shouldOverrideUrlLoading overloads funnel into
 * checkedUrl. A "com.luckplay.finish" host posts index and page numbers to LiveDataUtils and
 * finishes the hosting Activity, and any other host goes to the constructor callback, whose result
 * decides whether loading is blocked. A one-shot flag clears the back history at the next history
 * update, and the remaining overrides only log and defer to the base class.
 */
package com.callevex.app.cp.webview

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.Keep

import logging.AppLog

import com.callevex.app.cp.utils.LiveDataUtils

@Keep
class MineWebViewClient(var context: Context?, val callback:(Uri)->Boolean): WebViewClient() {

    /**
     * One-shot flag that doUpdateVisitedHistory resets after clearing the history once.
     */
    private var mNeedClearHistor = false

    fun setNeedClearHistor(mNeedClearHistor: Boolean) {
        this.mNeedClearHistor = mNeedClearHistor
    }

    /**
     * Returns true when the link is consumed here, so the WebView does not load it.
     */
    private fun checkedUrl( url: String?,view: WebView?): Boolean{
        if (TextUtils.isEmpty(url)) {
            AppLog.log("加载的链接为空")
            return false
        }
        AppLog.log("webView-$url")
        val uri = Uri.parse(url)

        if (uri.scheme == "luckplay" || (url != null && url.contains("https://s.app.example/?state=state&code="))) {
            return when (uri.host) {
                // A matching URI without a host is not consumed.
                null -> false
                "com.luckplay.finish" -> {
                    // The context must be an Activity or null, because this cast sits outside the
                    // try block.
                    val activity = context as Activity?
                    try {
                        // Both values are parsed before either is posted, so "index=2&page=x"
                        // posts nothing. A missing parameter posts null, and the Activity finishes
                        // in every case.
                        val i = uri.getQueryParameter("index")?.let { Integer.parseInt(it) }
                        val p = uri.getQueryParameter("page")?.let { Integer.parseInt(it) }
                        LiveDataUtils.liveDataMainIndex.postValue(i)
                        LiveDataUtils.liveDataHomeTask.postValue(p)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    activity?.finish()
                    true
                }
                else -> {
                    // The callback's Boolean becomes the result, so a false lets the WebView load
                    // the URL.
                    callback(uri)
                }
            }
        }

        return false
    }

    @Keep
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
         if(checkedUrl(url,view))return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    @Keep
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request produces the string "null", which matches neither check and returns
        // false.
        if(checkedUrl(request?.url.toString(),view))return true
        return super.shouldOverrideUrlLoading(view, request)
    }

    @Keep
    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Runs after the new entry is recorded, so clearHistory leaves the just-loaded page as the
        // only history entry.
        if(mNeedClearHistor){
            setNeedClearHistor(false)
            view.clearHistory()
        }
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        AppLog.log("webView-Intercept2-$url")
        return super.shouldInterceptRequest(view, url)
    }

    @Keep
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        AppLog.log("webView-Intercept-${request?.url}")
        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // The errorCode and description getters of WebResourceError exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.e("12345", "webview-onReceivedError-url:${request?.url}, ${error?.errorCode},${error?.description}")
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    @Keep
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Defers to the base class, which cancels the load on any certificate error.
        super.onReceivedSslError(view, handler, error)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        Log.e("12345", "webview-onReceivedHttpError-url:${request?.url},code： ${errorResponse?.statusCode}，msg:${errorResponse?.encoding}")
    }
}
