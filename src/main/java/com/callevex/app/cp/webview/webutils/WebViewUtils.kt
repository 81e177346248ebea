/*
 * Base helper that wraps one AgentWeb instance for an activity or fragment, while subclasses
 * decide which intercepted URLs they consume and how JS prompt and cancel dialogs are answered.
 * initWebClients has to run before loadUrl or createWebView, because both pass chromeClient,
 * webViewClient and errorView into the builder, and errorView is force-unwrapped there. The first
 * loadUrl builds and stores agentWeb. Later calls reuse it by blanking the page and loading the
 * new URL after a short delay. Back, reload, resume, JS injection and teardown all act on the
 * stored agentWeb and do nothing while it is null.
 */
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
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.callevex.app.R
import com.callevex.app.base.basemvp.CpSuperActivity
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.webview.CpJsAndAndroidInterface
import com.callevex.app.cp.webview.MineWebChromeClient
import com.callevex.app.cp.webview.MineWebViewClient
import com.callevex.app.cp.webview.WebViewDownloadListener

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

abstract class WebViewUtils(
    open val activity: Activity?,
    val lifecycleOwner: LifecycleOwner
) {
    /**
     * Reached through the chrome client's thirdBoolCallback; it does nothing unless overridden.
     */
    open fun onFullScreenChanged(fullScreen: Boolean) {
    }

    var errorView: View? = null
    var chromeClient: MineWebChromeClient? = null
    var webViewClient: MineWebViewClient? = null

    /**
     * Assigned only by the first loadUrl; createWebView does not store its instance, so the other
     * methods never reach a view built there.
     */
    var agentWeb: AgentWeb? = null

    companion object {
        fun loadInFragment(
            this_: WebViewUtils,
            fragment: Fragment,
            url: String,
            parent: FrameLayout?
        ) {
            // A fragment that is not attached has no activity, so this throws instead of building.
            val hostActivity = fragment.activity
                    ?: throw NullPointerException("activity can not be null .")
            // Fragment loads never enable popup windows.
            this_.loadUrl(AgentWeb.with(hostActivity), url, parent, false)
        }

    }

    /**
     * Builds a web view without loading any page and returns it.
     */
    fun createWebView(
        aWebBuilder: AgentWeb.AgentBuilder,
        parent: FrameLayout?
    ): WebView? {
        // -1 is MATCH_PARENT, so the web view fills the parent in both directions.
        val params = ViewGroup.LayoutParams(-1, -1)
        val cjaai = CpJsAndAndroidInterface(activity)
        // JS interface exposed to the page
        val preAgentWeb = aWebBuilder
            .setAgentWebParent(parent, params)
            .useDefaultIndicator()
            .setWebChromeClient(chromeClient)
            .setWebViewClient(webViewClient)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
            .setMainFrameErrorView(errorView!!)
            .addJavascriptInterface("luckplay", cjaai)
            .createAgentWeb()
        val aw = preAgentWeb.ready().get()
        // Unlike loadUrl, this path always enables multiple windows and lets JS open windows.
        // Cache mode 2 is WebSettings.LOAD_NO_CACHE.
        aw?.agentWebSettings?.webSettings?.let { settings ->
            settings.cacheMode = 2
            settings.setSupportMultipleWindows(true)
            settings.javaScriptCanOpenWindowsAutomatically = true
        }
        aw?.webCreator?.webView?.setDownloadListener(WebViewDownloadListener())
        // This is a static, process-wide switch that turns off remote debugging for every WebView
        // in the app.
        WebView.setWebContentsDebuggingEnabled(false)
        return aw?.webCreator?.webView
    }

    fun loadUrl(
        aWebBuilder: AgentWeb.AgentBuilder,
        url: String,
        parent: FrameLayout?,
        enablePopupWindow: Boolean
    ) {
        // Reuse path: the existing view is stopped and blanked right away, and the new URL follows
        // later.
        agentWeb?.let {
            it.urlLoader.stopLoading()
            it.urlLoader.loadUrl("about:blank")
            // Load the new page once the blank page has been shown
            lifecycleOwner.lifecycleScope.launchWhenResumed {
                // launchWhenResumed pauses while the owner is not resumed, so the 200 ms wait runs
                // only in the resumed state.
                delay(200)
                // Skips the load if the scope was cancelled during the wait.
                if (!isActive) return@launchWhenResumed
                agentWeb?.urlLoader?.stopLoading()
                webViewClient?.setNeedClearHistor(true)
                agentWeb?.urlLoader?.loadUrl(url)
            }
            // On reuse, the builder, parent and enablePopupWindow arguments are ignored, and the
            // settings from the first build stay.
            return
        }
        val params = ViewGroup.LayoutParams(-1, -1)
        val cjaai = CpJsAndAndroidInterface(activity)
        // JS interface exposed to the page
        val preAgentWeb = aWebBuilder
            .setAgentWebParent(parent, params)
            .useDefaultIndicator()
            .setWebChromeClient(chromeClient)
            .setWebViewClient(webViewClient)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
            .setMainFrameErrorView(errorView!!)
            .addJavascriptInterface("luckplay", cjaai)
            .createAgentWeb()
        // go() loads the page
        val u = preAgentWeb.ready().go(url)
        // Stored before the settings are adjusted, so a later call takes the reuse path above.
        this.agentWeb = u
        u.agentWebSettings?.webSettings?.let { settings ->
            settings.cacheMode = 2
            // With enablePopupWindow false, the multiple-window settings are left at the WebView
            // defaults.
            if (enablePopupWindow) {
                settings.setSupportMultipleWindows(true)
                settings.javaScriptCanOpenWindowsAutomatically = true
            }
        }
        agentWeb?.webCreator?.webView?.setDownloadListener(WebViewDownloadListener())
        WebView.setWebContentsDebuggingEnabled(false)
    }

    fun loadActivityUrl(
        activity: CpSuperActivity,
        url: String,
        parent: FrameLayout?,
        enablePopupWindow: Boolean
    ) {
        loadUrl(AgentWeb.with(activity), url, parent, enablePopupWindow)
    }

    fun goBack(): Boolean {
        val agent = agentWeb
        if (agent != null) {
            // Returns AgentWeb's own back result; with no agent the caller gets false and should
            // handle back itself.
            return agent.back()
        }
        return false
    }

    fun injectJsFunction(function: String) {
        agentWeb?.let {
            // The function string goes unchanged to AgentWeb's JS entry, and the result is
            // delivered to JsAccessCallback.
            it.jsAccessEntrace.callJs(function, JsAccessCallback())
        }
    }

    open fun reload() {
        agentWeb?.webCreator?.webView?.let {
            // Reload must run on the main thread
            if (Looper.myLooper() != Looper.getMainLooper()) {
                it.post { it.reload() }
            } else {
                it.reload()
            }
        }
    }

    /**
     * Each client and the error view is created only on the first call, and later calls keep the
     * existing instances. The retry listener is attached again on every call.
     */
    open fun initWebClients(
        context: Context,
        createCallback: ((WebView?, Boolean, Boolean, Message?) -> Boolean)?,
        closeFun: ((WebView?) -> Unit)?
    ) {
        if (chromeClient == null) {
            chromeClient = MineWebChromeClient(context, createCallback, closeFun)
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
                result?.confirm()
            }
            chromeClient!!.resultCallback = { jsResult ->
                onJsCancel(jsResult)
            }
            chromeClient!!.stringIntCallback = { jsResult, s, i ->
                onJsPrompt(jsResult, s, i)
            }
        }
        if (webViewClient == null) {
            // The share host is consumed here and never reaches handleUrl; only key=noCallback
            // passes true, and an absent key passes false.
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
            // Inflated with no parent, so it is attached only when AgentWeb shows it as the
            // main-frame error view.
            errorView = LayoutInflater.from(context).inflate(R.layout.layout_web_not_net, null)
        }
        errorView!!.findViewById<View>(R.id.errorLayout)
            ?.findViewById<View>(R.id.errorTxt)?.setOnClickListener(ReloadClickListener(this))
    }

    fun destroyWebView() {
        agentWeb?.webCreator?.let {
            val view: WebView? = it.webView
            if (view != null) {
                // Timers are resumed before the thread check, so a call off the main thread still
                // resumes them and then returns without destroying anything.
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
                // The view is detached from its parent before destroy, because a WebView should be
                // out of the view hierarchy when destroyed.
                val viewGroup: ViewGroup? = view.parent as ViewGroup?
                if (viewGroup != null) {
                    viewGroup.removeView(view)
                }
                view.webChromeClient = null
                // A plain client replaces MineWebViewClient, so URL callbacks no longer reach
                // handleUrl or setNoCallback.
                view.webViewClient = WebViewClient()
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
                // A back key with a null event throws NullPointerException here.
                event!!
                return agent.back()
            }
        }
        // Other keys, or a missing agent, return false so the caller keeps default handling.
        return false
    }

    /**
     * Return true to consume the URL. The share host is handled before this and is never passed
     * in.
     */
    abstract fun handleUrl(uri: Uri): Boolean
    abstract fun onJsPrompt(jsResult: JsResult?, s: String?, i: Int?)
    abstract fun onJsCancel(result: JsResult?)
    abstract fun setNoCallback(stringQueryParameter: Boolean)

    fun resume() {
        agentWeb?.webCreator?.webView?.let {
            it.onResume()
            // resumeTimers applies to all WebViews in the process, not only this one.
            it.resumeTimers()
        }
    }
}
