/*
 * Connects to the Tapjoy SDK and opens one offer-wall placement, either showing it at once or only
 * preloading it. openOfferWall connects first when needed. showOfferWall then sets the user and
 * activity and either shows ready content or requests it. The placement callbacks below finish the
 * flow, and onContentReady shows content only while showPending is set. The state lives in this
 * singleton: the cached placement, the pending-show flag and a one-second re-entry guard, all
 * touched from coroutine threads and SDK callbacks.
 */
package com.callevex.app.cp.manager.wall

import android.app.Activity
import android.content.Context
import logging.AppLog
import coroutine.LaunchContext
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.manager.SpManager
import com.tapjoy.TJActionRequest
import com.tapjoy.TJConnectListener
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.Tapjoy
import java.util.Hashtable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object TapJoyManager: TJPlacementListener {
    private val enabled = true
    /**
     * Set by openOfferWall and cleared by a coroutine one second later; it is volatile so the next
     * call sees a clear made on another thread.
     */
    @Volatile
    private var openingOfferWall = false
    @Volatile
    private var showPending = false
    /**
     * Kept across calls so a placement already loaded by a preload can be shown at once; it is
     * replaced whenever its content is not ready.
     */
    private var offerWallPlacement: TJPlacement? = null
    /**
     * Connects at startup with the stored user id and a listener that only logs, so later
     * openOfferWall calls can take the already-connected branch.
     */
    fun initContext(context: Context) {
        if (!enabled) return
        GlobalScope.launch(LaunchContext()) {
            val continuation = enabled
            if (!continuation) return@launch
            val props = Hashtable<String, Any>()
            props["TJC_OPTION_ENABLE_LOGGING"] = false
            props["TJC_OPTION_USER_ID"] = SpManager.loadUserId()
            Tapjoy.connect(
                context,
                "YOUR_TAPJOY_SDK_KEY",
                props,
                InitConnectListener()
            )
        }
    }

    /**
     * When preloading is true, content loads without being shown. For example, a preload followed
     * by a later call with preloading false shows the cached placement immediately.
     */
    fun openOfferWall(activity: Activity, userId: String, preloading: Boolean) {
        if (!enabled) return
        if (openingOfferWall) return
        openingOfferWall = true
        // Ignore repeated calls for one second
        GlobalScope.launch {
            delay(1000)
            openingOfferWall = false
        }
        GlobalScope.launch {
            val continuation = enabled
            if (!continuation) return@launch
            // Written before any connect or request, so the asynchronous onContentReady sees what
            // this call asked for.
            showPending = !preloading
            AppLog.info("TapJoyManager-Tapjoy-version:" + Tapjoy.getVersion() + ",showNow:" + showPending)
            // When not yet connected, the show waits for OfferWallConnectListener, which passes
            // the user id given here rather than the stored one.
            if (Tapjoy.isConnected()) {
                showOfferWall(activity, userId, !preloading)
            } else {
                val props = Hashtable<String, Any>()
                props["TJC_OPTION_ENABLE_LOGGING"] = false
                props["TJC_OPTION_USER_ID"] = userId
                Tapjoy.connect(
                    activity.applicationContext,
                    "YOUR_TAPJOY_SDK_KEY",
                    props,
                    OfferWallConnectListener(activity, userId, preloading)
                )
            }
        }
    }

    private fun showOfferWall(activity: Activity, userId: String, showNow: Boolean) {
        try {
            if (enabled) {
                Tapjoy.setUserID(userId, TapjoyUserIdListener(userId))
                Tapjoy.setActivity(activity)
                AppLog.info("TapJoyManager-placement-isContentReady:" + offerWallPlacement?.isContentReady + ",showNow:" + showNow)
                // Ready content is shown only when showNow is true; otherwise it stays loaded for
                // a later call.
                if (offerWallPlacement?.isContentReady == true) {
                    if (showNow) offerWallPlacement?.showContent()
                } else {
                    // Gets a fresh placement with this object as its listener. If its content is
                    // not ready, requestContent leads to onContentReady, where showPending decides
                    // whether it appears.
                    offerWallPlacement = Tapjoy.getPlacement("luckyplay_wall_one", this)
                    if (offerWallPlacement?.isContentReady == true) {
                        if (showNow) offerWallPlacement?.showContent()
                    } else {
                        offerWallPlacement?.requestContent()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the SDK calls is printed and swallowed, so the caller gets no
            // error.
            e.printStackTrace()
        }
    }


    override fun onRequestSuccess(placement: TJPlacement?) {
        AppLog.info("TapJoyManager-onRequestSuccess-Called when the SDK has made contact with Tapjoy's servers. It does not necessarily mean that any content is available,name:"
                    + placement?.name)
        // When the request succeeds but has no content, the user only sees a toast.
        if (placement?.isContentAvailable == true) {
            AppLog.info("TapJoyManager-onRequestSuccess-isContentAvailable:true,name:" + placement?.name)
        } else {
            AppLog.info("TapJoyManager-onRequestSuccess-isContentAvailable:false,name:" + placement?.name)
            showToast("no data")
        }
    }

    override fun onRequestFailure(placement: TJPlacement?, error: TJError?) {
        AppLog.error("TapJoyManager-onRequestFailure-Called when there was a problem during connecting Tapjoy servers,name:"
                    + placement?.name + ",error-code:" + error?.code + ",msg:" + error?.message)
        showToast("error-code:" + error?.code + ",msg:" + error?.message)
    }

    override fun onContentReady(placement: TJPlacement?) {
        AppLog.info("TapJoyManager-onContentReady-Called when the content is actually available to display,name:" + placement?.name)
        // For example, preloading true leaves showPending false, so content loads silently;
        // preloading false shows the content as soon as it arrives.
        if (showPending && placement != null) placement.showContent()
    }

    override fun onContentDismiss(placement: TJPlacement?) {
        AppLog.info("TapJoyManager-onContentDismiss-Called when the content is dismissed.,name:" + placement?.name)
        showPending = false
        // After dismissal the flag is cleared, so the next load stays hidden, and a new request
        // keeps content ready for the next open.
        placement?.requestContent()
    }

    override fun onContentShow(placement: TJPlacement?) {
        AppLog.info("TapJoyManager-onContentShow-Called when the content is showed.,name:" + placement?.name)
    }

    override fun onPurchaseRequest(placement: TJPlacement?, request: TJActionRequest?, productId: String?) {
        AppLog.info("TapJoyManager-onPurchaseRequest-,name:" + placement?.name+",p2:"+productId)
    }

    override fun onRewardRequest(placement: TJPlacement?, request: TJActionRequest?, itemId: String?, quantity: Int) {
        AppLog.info("TapJoyManager-onRewardRequest-,name:" + placement?.name+",p1:"+request?.requestId+",p2:"+itemId+",p3:"+quantity)
    }

    override fun onClick(placement: TJPlacement?) {
        AppLog.info("TapJoyManager-onClick-,name:" + placement?.name)
    }

    private class InitConnectListener: TJConnectListener() {
        override fun onConnectSuccess() {
            AppLog.info("TapJoyManager-onConnectSuccess")
        }

        override fun onConnectFailure(code: Int, message: String?) {
            AppLog.error("TapJoyManager-onConnectFailure code: $code, message: $message")
        }

        override fun onConnectWarning(code: Int, message: String?) {
            AppLog.error("TapJoyManager-onConnectWarning code: $code, message: $message")
        }
    }

    private class OfferWallConnectListener(
        activity: Activity,
        private val userId: String,
        private val preloading: Boolean
    ): TJConnectListener() {
        private val activity = activity
        override fun onConnectSuccess() {
            // Once connected, this goes on exactly as the already-connected branch of
            // openOfferWall would.
            showOfferWall(activity, userId, !preloading)
        }

        override fun onConnectFailure(code: Int, message: String?) {
            AppLog.error("TapJoyManager-onConnectFailure code: $code, message: $message")
            showToast("Task init error please try again")
        }

        override fun onConnectWarning(code: Int, message: String?) {
            AppLog.error("TapJoyManager-onConnectWarning code: $code, message: $message")
        }
    }
}
