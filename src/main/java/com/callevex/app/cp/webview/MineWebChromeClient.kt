/*
 * Bridges JavaScript confirm() dialogs from a WebView page to native permission checks and
 * host-supplied callbacks. The page passes a JSON string whose integer "type" selects a case.
 * onJsConfirm parses it and either runs a usage-access, location or overlay check itself or hands
 * the JsResult to one of the callback fields the host assigns after construction. Window creation
 * and closing are forwarded to the constructor lambdas, with the base class deciding creation when
 * no lambda is given.
 */
package com.callevex.app.cp.webview

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Message
import android.provider.Settings
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

import logging.AppLog

import com.callevex.app.cp.dialog.StatisticsPermissionDialog
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.service.CpTimeService
import com.callevex.app.cp.time.utils.UsageTimeUtils
import com.callevex.app.cp.utils.LocationPermissionUtils

import org.json.JSONObject

class MineWebChromeClient(val context: Context, private val createWindowCallback: ((WebView?, Boolean, Boolean, Message?) -> Boolean)?, private val closeWindowCallback: ((WebView?) -> Unit)?) : WebChromeClient() {
    /**
     * Invoked for type 4 with false and type 5 with true; the receiver must confirm or cancel the
     * JsResult itself.
     */
    var boolActionCallback: ((JsResult?, Boolean) -> Unit)? = null
    /**
     * Invoked for type 6 with true and type 7 with false, the reverse of the pairing used for
     * boolActionCallback.
     */
    var secondBoolCallback: ((JsResult?, Boolean) -> Unit)? = null
    /**
     * Invoked for type 8 with false and type 9 with true.
     */
    var thirdBoolCallback: ((JsResult?, Boolean) -> Unit)? = null

    /** JS回调-懸浮窗權限 */
    var overlayPermissionCallback:((JsResult?)->Boolean)? = null
    /**
     * Invoked for type 10 with only the JsResult.
     */
    var resultCallback: ((result: JsResult?) -> Unit)? = null

    /**
     * Invoked for type 11 with 0 and type 12 with 1, together with the "msg" text, or an empty
     * string when "msg" is absent.
     */
    var stringIntCallback: ((result: JsResult?, content: String, type: Int) -> Unit)? = null

    /** 检测应用使用情况权限，未授权时弹出授权弹窗 */
    fun handleUsageStatsPermission(result: JsResult?) {
        val appContext = AppManager.getContext()
        // Counts as granted only when the usage-stats op mode is MODE_ALLOWED, and any exception
        // during the lookup is also treated as granted, so the page gets confirm.
        val hasPermission = try {
            val appOpsManager = appContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val packageManager = appContext.packageManager
            val info = packageManager.getApplicationInfo(appContext.packageName, 0)
            appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                info.uid, info.packageName
            ) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            true
        }

        if (hasPermission) {
            result?.confirm()
        } else {
            // The page receives false at once, before the dialog appears, whatever the user later
            // chooses.
            result?.cancel()
            // The lambda's Boolean shadows the outer result and is true when the user accepts,
            // which starts CpTimeService with action "6" and then opens the usage-access settings
            // screen.
            StatisticsPermissionDialog(context) { result ->
                if(result){
                    CpTimeService.IntentLauncher.startService(AppManager.getContext(), Intent(AppManager.getContext(), CpTimeService::class.java).apply { action = "6"})
                    UsageTimeUtils.openUsageAccessSettings(AppManager.getContext())
                }
            }.show()
        }
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        return super.onJsAlert(view, url, message, result)
    }

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        AppLog.log("onJsConfirm："+message)
        // A null message skips parsing and falls through to the default handling at the end.
        message?.let {
            try {
                // Example: '{"type":3,"msg":"x"}' selects the overlay case with content "x"; text
                // that is not JSON throws, is caught, and reaches the default handling.
                val dataJson = JSONObject(it)
                // Returning false lets the WebView show its own confirm dialog for JSON without a
                // "type" key.
                if(!dataJson.has("type")){
                    return false
                }
                val content = if (dataJson.has("msg")) dataJson.getString("msg") else ""

                // A non-numeric type throws into the catch, while an unhandled number such as 13
                // returns false.
                when (dataJson.getInt("type")) {
                    1 -> { // 檢測-应用使用情况权限
                        handleUsageStatsPermission(result)
                    }
                    2 -> { // 檢測-定位權限
                        if (LocationPermissionUtils.checkLocationPermission(context)) {
                            result?.confirm()
                        } else {
                            result?.cancel()
                        }
                    }
                    3 -> { // 檢測-悬浮窗權限
                        AppLog.log("悬浮窗文案$content")
                        // Below API 23 there is no runtime overlay permission, so the page is
                        // confirmed directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                            overlayPermissionCallback?.invoke(result)
                        } else {
                            result?.confirm()
                        }
                    }
                    4 -> boolActionCallback?.invoke(result, false)
                    5 -> boolActionCallback?.invoke(result, true)
                    6 -> secondBoolCallback?.invoke(result, true)
                    7 -> secondBoolCallback?.invoke(result, false)
                    8 -> thirdBoolCallback?.invoke(result, false)
                    9 -> thirdBoolCallback?.invoke(result, true)
                    10 -> resultCallback?.invoke(result)
                    11 -> stringIntCallback?.invoke(result, content, 0)
                    12 -> stringIntCallback?.invoke(result, content, 1)
                    else -> return false
                }
                // Returning true tells the WebView the dialog is handled here, so it shows none of
                // its own.
                return true
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        return super.onJsConfirm(view, url, message, result)
    }

    override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        // The lambda's answer decides whether a new window is opened, and the base implementation
        // decides only when no lambda was supplied.
        return createWindowCallback?.invoke( view, isDialog, isUserGesture, resultMsg)?:super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)

    }

    override fun onCloseWindow(view: WebView?) {
        // The base handling runs first, then the host is notified with the same view.
        super.onCloseWindow(view)
        closeWindowCallback?.invoke(view)
    }

}
