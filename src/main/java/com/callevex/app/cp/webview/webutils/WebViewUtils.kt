package com.callevex.app.cp.webview.webutils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.g0_2
import com.just.agentweb.j0_2
import com.just.agentweb.j_2
import com.just.agentweb.q0_2
import com.just.agentweb.r0_2
import com.callevex.app.R
import com.callevex.app.base.basemvp.CpSuperActivity
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.webview.CpJsAndAndroidInterface
import com.callevex.app.cp.webview.MineWebChromeClient
import com.callevex.app.cp.webview.MineWebViewClient
import com.callevex.app.cp.webview.WebViewDownloadListener

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import eventhandler.BackEventHandler

abstract class WebViewUtils(
    val activity: Activity?,
    val lifecycleOwner: LifecycleOwner
) {
    open fun onFullScreenChanged(fullScreen: Boolean) {
    }

    var errorView: View? = null
    var chromeClient: MineWebChromeClient? = null
    var webViewClient: MineWebViewClient? = null

    var agentWeb: AgentWeb? = null

    companion object {
        fun loadInFragment(
            this_: WebViewUtils,
            fragment: Fragment,
            url: String,
            parent: FrameLayout?
        ) {
            val hostActivity = fragment.activity
                    ?: throw NullPointerException("activity can not be null .")
            this_.loadUrl(AgentWeb.a_2(hostActivity), url, parent, false)
        }

    }

    /**
     * Builds a web view without loading any page and returns it.
     */
    fun createWebView(
        aWebBuilder: AgentWeb.a_2,
        parent: FrameLayout?
    ): WebView? {
        val params = ViewGroup.LayoutParams(-1, -1)
        aWebBuilder.b = parent
        aWebBuilder.d = params
        aWebBuilder.c = true
        aWebBuilder.f = chromeClient
        aWebBuilder.e = webViewClient
        aWebBuilder.j = DefaultWebClient.OpenOtherPageWays.DERECT
        aWebBuilder.l = errorView!!
        val cjaai = CpJsAndAndroidInterface(activity)
        // JS interface exposed to the page
        if (aWebBuilder.g == null) {
            aWebBuilder.g = ArrayMap()
        }
        aWebBuilder.g.put("luckplay", cjaai)
        if (aWebBuilder.m == 1 && aWebBuilder.b == null) {
            throw NullPointerException("ViewGroup is null,Please check your parameters .")
        }
        val preAgentWeb = AgentWeb.b_2(AgentWeb(aWebBuilder))
        preAgentWeb.a()
        preAgentWeb.a()
        val aw = preAgentWeb.a
        aw?.c?.a?.let { settings ->
            settings.cacheMode = 2
            settings.setSupportMultipleWindows(true)
            settings.javaScriptCanOpenWindowsAutomatically = true
        }
        aw?.b?.j?.setDownloadListener(WebViewDownloadListener())
        WebView.setWebContentsDebuggingEnabled(false)
        return aw?.b?.j
    }

    fun loadUrl(
        aWebBuilder: AgentWeb.a_2,
        url: String,
        parent: FrameLayout?,
        enablePopupWindow: Boolean
    ) {
        agentWeb?.let {
            it.m.c()
            it.m.a("about:blank")
            // Load the new page once the blank page has been shown
            lifecycleOwner.lifecycleScope.launchWhenResumed {
                delay(200)
                if (!isActive) return@launchWhenResumed
                agentWeb?.m?.c()
                webViewClient?.setNeedClearHistor(true)
                agentWeb?.m?.a(url)
            }
            return
        }
        val params = ViewGroup.LayoutParams(-1, -1)
        aWebBuilder.b = parent
        aWebBuilder.d = params
        aWebBuilder.c = true
        aWebBuilder.f = chromeClient
        aWebBuilder.e = webViewClient
        aWebBuilder.j = DefaultWebClient.OpenOtherPageWays.DERECT
        aWebBuilder.l = errorView!!
        val cjaai = CpJsAndAndroidInterface(activity)
        // JS interface exposed to the page
        if (aWebBuilder.g == null) {
            aWebBuilder.g = ArrayMap()
        }
        aWebBuilder.g.put("luckplay", cjaai)
        if (aWebBuilder.m == 1 && aWebBuilder.b == null) {
            throw NullPointerException("ViewGroup is null,Please check your parameters .")
        }
        val preAgentWeb = AgentWeb.b_2(AgentWeb(aWebBuilder))
        preAgentWeb.a()
        if (!preAgentWeb.b) {
            preAgentWeb.a()
        }
        val u = preAgentWeb.a

        u.m.a(url)

        if (!TextUtils.isEmpty(url)) {
            (u.d?.b as j_2?)?.show()
        }
        this.agentWeb = u
        u.c?.a?.let { settings ->
            settings.cacheMode = 2
            if (enablePopupWindow) {
                settings.setSupportMultipleWindows(true)
                settings.javaScriptCanOpenWindowsAutomatically = true
            }
        }
        agentWeb?.b?.j?.setDownloadListener(WebViewDownloadListener())
        WebView.setWebContentsDebuggingEnabled(false)
    }

    fun loadActivityUrl(
        activity: CpSuperActivity,
        url: String,
        parent: FrameLayout?,
        enablePopupWindow: Boolean
    ) {
        loadUrl(AgentWeb.a_2(activity), url, parent, enablePopupWindow)
    }

    fun canGoBack(): Boolean {
        val agent = agentWeb
        if (agent != null) {
            if (agent.g == null) {
                val webView = agent.b.j
                var interceptor: g0_2? = agent.s
                if (interceptor == null) {
                    val controller = agent.o
                    if (controller is r0_2) {
                        interceptor = controller as g0_2
                        agent.s = interceptor
                    }
                }
                agent.g = BackEventHandler(webView, interceptor)
            }
            return agent.g.b()
        }
        return false
    }

    fun injectJsFunction(function: String) {
        agentWeb?.let {
            var jsAccess = it.l
            if (jsAccess == null) {
                jsAccess = j0_2(it.b.j)
                it.l = jsAccess
            }
            jsAccess.a(function, JsCallback())
        }
    }

    open fun reload() {
        agentWeb?.m?.let {
            // Reload must run on the main thread
            if (Looper.myLooper() != Looper.getMainLooper()) {
                it.a.post(q0_2(it))
            } else {
                it.b.reload()
            }
        }
    }

    open fun initWebClients(
        context: Context,
        r_: ((WebView?, Boolean?, Boolean?, Message?) -> Boolean?)?,
        l_: ((WebView?) -> Unit)?
    ) {
        if (chromeClient == null) {
            chromeClient = MineWebChromeClient(context, r_, l_)
            chromeClient!!.boolActionCallback = { jsResult, fullScreen ->
                LiveDataUtils.liveDataMainTabShowOrHide.postValue(fullScreen)
                jsResult?.confirm()
            }
            chromeClient!!.secondBoolCallback = { jsResult, hideStatusBar ->
                LiveDataUtils.liveDataMainTopBtnChange.postValue(hideStatusBar)
                jsResult?.confirm()
            }
            chromeClient!!.thirdBoolCallback = { result, fullScreen ->
                onFullScreenChanged(fullScreen)
            }
            chromeClient!!.resultCallback = { jsResult ->
                onJsCancel(jsResult)
            }
            chromeClient!!.stringIntCallback = { jsResult, s, i ->
                onJsPrompt(jsResult, s, i)
            }
        }
        if (webViewClient == null) {
            webViewClient = MineWebViewClient(context) { uri: Uri ->
                when (uri.host) {
                    "com.luckplay.share" -> {
                        setNoCallback(TextUtils.equals(uri.getQueryParameter("key"), "noCallback"))
                        true
                    }
                    else -> handleUrl(uri)
                }
            }
        }

        if (errorView == null) {
            errorView = LayoutInflater.from(context).inflate(R.layout.layout_web_not_net, null)
        }
        errorView!!.findViewById<View>(R.id.errorLayout)
            .findViewById<View>(R.id.errorTxt).setOnClickListener(ReloadClickListener(this))
    }

    fun destroyWebView() {
        agentWeb?.n?.let {
            val view: WebView? = it.a
            if (view != null) {
                view.resumeTimers()
                if (Looper.myLooper() !== Looper.getMainLooper()) {
                    return
                }
                view.loadUrl("about:blank")
                view.stopLoading()
                if (view.handler != null) {
                    view.handler.removeCallbacksAndMessages(null)
                }
                view.removeAllViews()
                val viewGroup: ViewGroup? = view.parent as ViewGroup?
                if (viewGroup != null) {
                    viewGroup.removeView(view)
                }
                view.webChromeClient = null
                view.webViewClient = null
                view.tag = null
                view.clearHistory()
                view.destroy()
            }
        }
    }

    fun handleKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val agent = agentWeb
            if (agent != null) {
                event!!
                if (agent.g == null) {
                    val webView = agent.b.j
                    var interceptor: g0_2? = agent.s
                    if (interceptor == null) {
                        val controller = agent.o
                        if (controller is r0_2) {
                            interceptor = controller as g0_2
                            agent.s = interceptor
                        }
                    }
                    agent.g = BackEventHandler(webView, interceptor)
                }
                return agent.g.b()
            }
        }
        return false
    }

    abstract fun handleUrl(uri: Uri): Boolean
    abstract fun onJsPrompt(jsResult: JsResult?, s: String?, i: Int?)
    abstract fun onJsCancel(result: JsResult?)
    abstract fun setNoCallback(stringQueryParameter: Boolean)

    fun resume() {
        agentWeb?.n?.a?.let {
            it.onResume()
            it.resumeTimers()
        }
    }
}
