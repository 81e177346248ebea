/*
 * Hosts a web page used for an authorization login and returns the outcome to the caller through
 * setResult. The page URL comes from the "TAG_URL_KEY" extra. initView builds AuthWebViewUtils and
 * its web clients and reads the URL. startRefresh loads the page and subscribes to the
 * refresh-cache and ban LiveData. Two routes finish with RESULT_OK: a callback URL whose text
 * after "code=" goes under "tag_twitter_data", or a Telegram user object from shared LiveData that
 * goes under "tag_telegram_data". A missing URL finishes with RESULT_CANCELED.
 */
package com.callevex.app.cp.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.just.agentweb.AgentWeb
import com.callevex.app.base.basemvp.CpMvpActivity
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.databinding.ActivityCpTelegramLoginWebViewBinding
import com.callevex.app.cp.dialog.LoadingDialog
import com.callevex.app.cp.dialog.UserBanDialog
import com.callevex.app.cp.manager.EventManager
import com.callevex.app.cp.manager.UpDataManager
import com.callevex.app.cp.service.CpService
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.vm.CpWebViewModel
import com.callevex.app.cp.webview.webutils.AuthWebViewUtils
import kotlinx.coroutines.delay
import loading.LoadingDialogApi

/**
 * 授权登录的H5页面
 */
@Keep
class CpLoginWebViewActivity : CpMvpActivity<CpWebViewModel>(), GalleryCallback {
	lateinit var mBanding: ActivityCpTelegramLoginWebViewBinding
	/**
	 * This is the page currently loaded. A null or empty value means there is nothing to show,
	 * which startRefresh and onNewIntent both test for.
	 */
	private var h5Url: String? = ""
	private var webViewUtils: AuthWebViewUtils? = null
	/**
	 * The dialog is created on the first ban event and reused for later ones.
	 */
	private var dialogBan: UserBanDialog? = null

	override fun getContentView(inflater: LayoutInflater): View {
		mBanding = ActivityCpTelegramLoginWebViewBinding.inflate(inflater)
		return mBanding.root
	}

	override fun getILoadingDialog(): LoadingDialogApi? {
		return LoadingDialog(this)
	}

	override fun getBaseViewModel(): CpWebViewModel {
		return ViewModelProvider(this).get(CpWebViewModel::class.java)
	}

	override fun initView(savedInstanceState: Bundle?) {
		// The text after "code=" is returned under "tag_twitter_data" with RESULT_OK; a URL without
		// "code=" returns no value (the login screen then reports the failure), and a second
		// occurrence cuts the value short.
		webViewUtils = AuthWebViewUtils(this) { s: String ->
			val split = s.split("code=")
			val intent = Intent()
			intent.putExtra("tag_twitter_data", split.getOrNull(1))
			setResult(RESULT_OK, intent)
			finish()
		}

		// Handles pages that open a new window. It wraps a new WebView in a FrameLayout tagged
		// "TAG_VIEW_WEBVIEW", adds it over the login container, and hands it back through the
		// WebViewTransport in resultMsg. The lambda returns true even when resultMsg is null or an
		// exception was caught.
		webViewUtils?.initWebClients(this, createCallback = { _: WebView?, _: Boolean, _: Boolean, resultMsg: Message? ->
			try {
				//支持多窗口
				val container = mBanding.webLoginWv
				val context = this@CpLoginWebViewActivity
				val retWebView = FrameLayout(container.context).apply {
					tag = "TAG_VIEW_WEBVIEW"
					layoutParams = FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT
					)
				}
				val webView = webViewUtils?.createWebView(AgentWeb.with(context), retWebView)
				if (resultMsg != null) {
					container.addView(retWebView)
					val webViewTransport = resultMsg.obj as WebView.WebViewTransport
					webViewTransport.webView = webView
					resultMsg.sendToTarget()
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
			return@initWebClients true
		}, closeFun = { webView: WebView? ->
			if (webView != null) {
				try {
					webView.destroy()
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
			try {
				val div = mBanding.webLoginWv
				val view = div?.findViewWithTag<View>("TAG_VIEW_WEBVIEW")
				if (view != null) {
					mBanding.webLoginWv?.removeView(view)
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		})

		val intent = intent
		getHttpUrl(intent)
	}

	override fun onRestart() {
		super.onRestart()
		lifecycleScope.launchWhenResumed {
			delay(500)
			val webView = webViewUtils
		}
	}

	/**
	 * webViewUtils.resume runs before super.onResume, and every resume also starts the user-info
	 * update service.
	 */
	override fun onResume() {
		webViewUtils?.resume()
		super.onResume()
		CpService.startServiceUpdateUserInfo()
	}

	override fun refreshAgain() {
		// Relies on h5Url being non-null. onNewIntent only calls this right after it has stored a
		// non-empty URL.
		webViewUtils?.loadActivityUrl(this, h5Url!!, mBanding.webLoginWv!!, true)
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		return if (webViewUtils?.handleKeyDown(keyCode, event) == true) {
			true
		} else super.onKeyDown(keyCode, event)
	}

	override fun getStatsView(): Any? {
		return null
	}

	override fun initUpData() {
		UpDataManager.bindUpdateDialog(this)
	}

	override fun setListener() {
		val liveDataTelegramUserData = LiveDataUtils.liveDataTelegramUserData
		// A non-null value is returned to the caller, and the shared LiveData is reset to null
		// before finishing. Without the reset, LiveData would replay the same value to the next
		// observer.
		liveDataTelegramUserData.observe(this, Observer { provisionBean ->
			if (provisionBean != null) {
				val context = this@CpLoginWebViewActivity
				val intent = Intent()
				intent.putExtra("tag_telegram_data", provisionBean)
				context.setResult(RESULT_OK, intent)
				LiveDataUtils.liveDataTelegramUserData.setValue(null)
				context.finish()
			}
		})
	}

	override fun loadStoragePermission() {

	}

	fun showPermissionMsg(msg: String) {
		showToast(msg)
	}

	override fun openGallery(index: Int) {

	}

	/**
	 * A new intent with a URL replaces the page and reloads it. One without a URL opens
	 * StartOpenScreenActivity only when no page is loaded yet; otherwise the current page stays.
	 */
	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		if (intent != null) {
			if (!TextUtils.isEmpty(intent.getStringExtra("TAG_URL_KEY"))) {
				getHttpUrl(intent)
				refreshAgain()
			} else if (TextUtils.isEmpty(h5Url)) {
				StartOpenScreenActivity.start(this)
				finish()
			}
		}
	}

	/**
	 * A missing or empty extra cancels and finishes. finish() does not return early, so callers
	 * such as initView and onNewIntent continue running after this call.
	 */
	fun getHttpUrl(intent: Intent) {
		h5Url = intent.getStringExtra("TAG_URL_KEY")
		if (TextUtils.isEmpty(h5Url)) {
			setResult(RESULT_CANCELED)
			finish()
		}
	}

	override fun startRefresh() {
		if (TextUtils.isEmpty(h5Url)) {
			finish()
			return
		}
		webViewUtils?.loadActivityUrl(this, h5Url!!, mBanding.webLoginWv, true)
		val fx009H5RefreshCache = mViewModel.liveDataH5RefreshCache
		// Each value posted to liveDataH5RefreshCache makes the page run its refreshCache()
		// JavaScript function.
		fx009H5RefreshCache.observe(this, Observer {
			webViewUtils?.injectJsFunction("javascript:refreshCache()")
		})
		val liveDataBan = LiveDataUtils.liveDataBan
		// For each ban event, the dialog is shown only if it is not already showing, but its
		// message is updated every time. The "af_show_ban" event is reported with ename mapped to
		// msg, or with an empty map when ename is null.
		liveDataBan.observe(this, Observer { bean ->
			if (dialogBan == null) {
				dialogBan = UserBanDialog(this@CpLoginWebViewActivity)
			}
			if (dialogBan != null && !dialogBan!!.isShowing) {
				dialogBan?.show()
			}
			dialogBan?.setBanMessage(bean)
			var map = mutableMapOf<String, String?>()
			val ename = bean.ename
			if (ename != null) {
				map[ename] = bean.msg
			}
			EventManager.reportEvent("af_show_ban", map)
		})
	}

	override fun onDestroy() {
		// The WebView is destroyed before super.onDestroy runs.
		webViewUtils?.destroyWebView()
		super.onDestroy()
	}

	override fun onPause() {
		super.onPause()
	}
}
