/*
 * Adapts the shared WebView helper to an Activity host, turning page requests into UI state,
 * permission checks, gallery picks and share-link sends. Navigations to three custom hosts post a
 * title color or toolbar visibility through two live data fields for the activity to observe.
 * Image prompts are gated on media or storage permission, and the gallery result is encoded and
 * injected back into the page together with the key saved when the prompt arrived. JsResults for
 * the storage and overlay permission flows are kept in fields until the activity reports an
 * outcome.
 */
package com.callevex.app.cp.webview.webutils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Message
import android.text.TextUtils
import android.webkit.JsResult
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.callevex.app.R
import com.callevex.app.base.basemvp.baselivedata.CpBaseMutableLiveData
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.activity.GalleryCallback
import com.callevex.app.cp.dialog.FullWindowDialog
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.event.AdjustEventTracker
import com.callevex.app.cp.windowmanager.FullWindowManager
import app.display.ImageEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loading.LoadingHost
import logging.AppLog
import org.json.JSONObject
import java.util.concurrent.CancellationException

/**
 * The activity may also implement GalleryCallback and LoadingHost, and each feature below runs
 * only when it does.
 */
class WebViewActivityUtils(override val activity: Activity, lifecycleOwner: LifecycleOwner) :
    WebViewUtils(activity, lifecycleOwner) {
    /**
     * Null means the page asked for no custom color. The lambda receives an Exception and prints
     * its stack trace.
     */
    val liveDataTitleColor = CpBaseMutableLiveData<Int?> { obj: Exception -> obj.printStackTrace() }

    /**
     * True hides the toolbar and its close button, and false shows them.
     */
    val liveDataTitleClose = CpBaseMutableLiveData<Boolean> { obj: Exception -> obj.printStackTrace() }

    /**
     * The toolbar with its close button is hidden while in full screen and shown otherwise
     * (liveDataTitleClose's true hides it).
     */
    override fun onFullScreenChanged(fullWindow: Boolean) {
        liveDataTitleClose.postValue(fullWindow)
    }

    /**
     * Saved by onJsPrompt before the gallery opens and sent back as "key" so the page can match
     * the image to its request.
     */
    private var callbackKey: String? = null
    /**
     * Set by the overlay-permission callback and resolved from the dialog or later by other code.
     */
    var pendingResult: JsResult? = null
    var fullWindowEnabled = false

    override fun handleUrl(uri: Uri): Boolean {
        AppLog.log("handleUrl:$uri")
        // The color query value comes without '#', so "ff0000" becomes "#ff0000". A missing or
        // empty value posts null. An unparsable value throws, which is caught, and the method
        // returns false.
        if (uri.host == "com.luckplay.webccolor") {
            return try {
                val color = uri.getQueryParameter("color")

                if (TextUtils.isEmpty(color)) {
                    liveDataTitleColor.postValue(null)
                } else {
                    liveDataTitleColor.postValue(Color.parseColor("#$color"))
                }

                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        // Each toolbar host posts its flag and reports the URL as handled. Any other host returns
        // false.
        return try {
            if (uri.host == "com.luckplay.webtitleclose") {
                liveDataTitleClose.postValue(true)
                return true
            }

            if (uri.host == "com.luckplay.webtitleshow") {
                liveDataTitleClose.postValue(false)
                return true
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * On API 33 and above only READ_MEDIA_IMAGES is checked. Below that, both read and write
     * storage are required. Any denial cancels the prompt, and the gallery is not opened.
     */
    override fun onJsPrompt(jsResult: JsResult?, key: String?, type: Int?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_DENIED) {
                jsResult?.cancel()
                return
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_DENIED) {
                jsResult?.cancel()
                return
            }
        }
        jsResult?.confirm()

        // The prompt is confirmed first. If the activity is not a GalleryCallback, nothing else
        // happens. A null type opens the gallery with 0.
        val callback = activity
        if (callback is GalleryCallback) {
            this.callbackKey = key
            callback.openGallery(type ?: 0)
        }
    }

    /**
     * The result is kept so that onStoragePermissionResult can resolve it once the activity's
     * permission request finishes.
     */
    override fun onJsCancel(result: JsResult?) {
        pendingStorageResult = result
        if (activity is GalleryCallback) {
            activity.loadStoragePermission()
        }
    }

    /**
     * Finishes the activity instead of reloading the page.
     */
    override fun reload() {
        activity?.finish()
    }

    override fun initWebClients(
        context: Context,
        newWindowDelegate: ((WebView?, Boolean, Boolean, Message?) -> Boolean)?,
        closeWindowDelegate: ((WebView?) -> Unit)?,
    ) {
        super.initWebClients(context, newWindowDelegate, closeWindowDelegate)

        // Waits until resumed. If the SpManager flag is set, it confirms directly. Otherwise a
        // dialog asks the user, and on agreement it opens overlay settings, leaving pendingResult
        // open. The callback itself returns false.
        chromeClient?.overlayPermissionCallback = { result ->
            pendingResult = result
            lifecycleOwner.lifecycleScope.launchWhenResumed {
                if (SpManager.loadFullWindowDialogShow()) {
                    pendingResult?.confirm()
                } else {
                    FullWindowDialog(activity) { confirm ->
                        if (confirm) {
                            fullWindowEnabled = true
                            FullWindowManager.openOverlayPermissionSettings(activity)
                        } else {
                            pendingResult?.cancel()
                        }
                    }.apply {
                        // The dialog can't be dismissed without a choice, so the pending result is
                        // not left silently open by a stray tap.
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                    }.show()
                }
            }
            false
        }
    }

    private var pendingStorageResult: JsResult? = null

    override fun setNoCallback(noCallback: Boolean) {
        // With no stored user data nothing is sent. Otherwise a loading dialog opens, and
        // ShareAppCloseLoading can close it. The link is sent with the uid and the name, or "" if
        // the name is null.
        lifecycleOwner.lifecycleScope.launchWhenResumed {
            val userData = SpManager.loadUserData()
            if (userData != null && activity is LoadingHost) {
                activity.showLoadDialog("")
            }
            if (userData != null) {
                AppManager.getContext()
                AdjustEventTracker
                    .sendShareLink(userData.uid, userData.name ?: "",
                        WebViewActivityShareListener(this@WebViewActivityUtils, noCallback))
            }
        }
    }

    /**
     * The result is cleared after it is resolved, so a repeated call does nothing.
     */
    fun onStoragePermissionResult(isSuccess: Boolean) {
        if (isSuccess) {
            pendingStorageResult?.confirm()
        } else {
            pendingStorageResult?.cancel()
        }
        pendingStorageResult = null
    }

    /**
     * A null uri shows a toast and stops. Encoding runs on the IO dispatcher once the owner is
     * resumed.
     */
    fun loadOpenGalleryResult(uri: Uri?) {
        if (uri == null) {
            showToast(AppManager.getContext().getString(R.string.cp_error_unknown))
            return
        }
        lifecycleOwner.lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                try {
                    val base64 = ImageEncoder.encodeToBase64(uri)
                    if (TextUtils.isEmpty(base64)) {
                        showToast("failed to parse image please try again")
                        return@withContext
                    }

                    // With key "a", the page receives
                    // javascript:resultImgBase('{"key":"a","base":"data:image\/jpeg;base64,…"}').
                    // org.json drops "key" when callbackKey is null.
                    val encodeUrl = "data:image/jpeg;base64,$base64"
                    val json = JSONObject()
                    json.put("key", callbackKey)
                    json.put("base", encodeUrl)
                    val imageFile = json.toString()
                    val injectJs = "javascript:resultImgBase('$imageFile')"
                    injectJsFunction(injectJs)
                } catch (e: CancellationException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast(e.message)
                }
            }
        }
    }
}
