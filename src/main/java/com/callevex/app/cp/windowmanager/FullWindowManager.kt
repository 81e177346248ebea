/*
 * Shows short-lived overlay rows at the top of the screen through the system WindowManager and
 * vibrates the device when one is added: a reward row with an amount and avatar, or a start row
 * with the timing message. Each show call does its work in a main-thread coroutine. On API 23+
 * without overlay permission, it falls back to a custom toast below API 30 and to a full-screen
 * notification from API 30 on. The goldView and startView fields hold the last overlay, so a
 * repeated call detaches it before adding again, and each added view posts a follow-up task 3000
 * ms later. openOverlayPermissionSettings lets an activity send the user to grant the permission.
 */
package com.callevex.app.cp.windowmanager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.callevex.app.cp.R
import com.callevex.app.cp.manager.AppManager
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.notification.NotificationHelper
import runnables.IndexedRunnable
import vibration.VibrationUtils

@SuppressLint("StaticFieldLeak")
object FullWindowManager {
    /**
     * Reward overlay from the last showGoldWindow call, or null; it is only touched inside
     * Dispatchers.Main coroutines, so calls run one after another rather than racing.
     */
    var goldView: View? = null
    /**
     * Start overlay from the last showStartWindow call, or null, with the same main-thread rule as
     * goldView.
     */
    var startView: View? = null

    /**
     * A null context or money ends the call with nothing shown; a null avatar becomes an empty
     * string for the toast path but is passed through unchanged to createRewardRow on the overlay
     * path.
     */
    fun showGoldWindow(context: Context?, money: String?, avatar: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            if (context == null) return@launch
            if (money == null) return@launch
            // canDrawOverlays exists only from API 23; below that the check is skipped and the
            // overlay path is always tried.
            if (VERSION.SDK_INT >= VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(context)) {
                    val avatar = avatar ?: ""
                    // API 30 is the split: below it the reward is shown as a toast, at or above it
                    // as a full-screen notification.
                    if (VERSION.SDK_INT < 30) {
                        // A separate coroutine is used; showToastGameMoney switches to the main
                        // dispatcher itself.
                        GlobalScope.launch(CoroutineName("FullView-showToastGameMoney")) {
                            showToastGameMoney(context, money, avatar)
                        }
                    } else {
                        //FullScreenNotification
                        val intentDefault =
                            AppManager.getContext().packageManager.getLaunchIntentForPackage(AppManager.getContext().packageName)
                        // The text joins three parts with single spaces, e.g. money "50" gives the
                        // congratulations string, then "50", then the received_gold string.
                        NotificationHelper.showFullScreenNotification(
                            intentDefault!!, AppManager.getContext().getString(R.string.congratulations) + " " + money + " " + AppManager.getContext().getString(R.string.received_gold)
                        )
                    }

                    // Returning here leaves goldView untouched, so no overlay is added while
                    // permission is missing.
                    return@launch
                }
            }
            try {
                // If removeView throws, the next line is skipped and goldView stays set, so the
                // old view is reused below instead of a new one being built.
                try {
                    if (goldView != null) {
                        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(
                            goldView
                        )
                    }
                    goldView = null
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                if (goldView == null) {
                    goldView = WindowViewBuilder.createRewardRow(context,money,avatar)
                }
                // TYPE_APPLICATION_OVERLAY is required from API 26, and TYPE_PHONE is used before
                // that.
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val params = WindowManager.LayoutParams()
                if (VERSION.SDK_INT >= VERSION_CODES.O) {
                    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    params.type = WindowManager.LayoutParams.TYPE_PHONE
                }
                // Not focusable keeps key input with the app underneath, not touch modal lets
                // touches outside the row pass through, and the row can also show over the lock
                // screen.
                params.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                params.gravity = Gravity.TOP
                params.format = PixelFormat.TRANSPARENT
                // Wrap-content sizing with TOP gravity makes a window only as large as the row,
                // pinned to the top edge.
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // A view that still has a parent cannot become the root of a new window, so a
                // reused view is detached from any ViewGroup first.
                if (goldView != null && goldView!!.parent != null) {
                    try {
                        if (goldView!!.parent is ViewGroup) {
                            (goldView!!.parent as ViewGroup).removeView(
                                goldView
                            )
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                wm.addView(goldView, params)
                // WindowRemover is posted through the view, so it runs on the main thread about
                // 3000 ms after the view is added.
                goldView?.postDelayed(WindowRemover(context), 3000)
                VibrationUtils.Vibrators.vibrate(context, longArrayOf(200, 200, 200, 200))
            } catch (ex: Exception) {
                // After any failure while building or adding the view, the reward view is removed
                // and the field cleared, so the next call builds afresh.
                ex.printStackTrace()
                try {
                    if (goldView != null) {
                        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(
                            goldView
                        )
                    }
                    goldView = null
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * This follows the same flow as showGoldWindow, but with a fixed message read from the app
     * context and with hideStartRunnable as the delayed task.
     */
    fun showStartWindow(context: Context) {
        GlobalScope.launch(Dispatchers.Main) {
            if (VERSION.SDK_INT >= VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(context)) {
                     val startMessage = AppManager.getContext().getString(R.string.cp_is_timing)
                    if (VERSION.SDK_INT < 30) {
                        GlobalScope.launch(CoroutineName("FullView-showToastGameStart")) {
                            showToastGameStart(context, startMessage)
                        }
                    } else {
                        //FullScreenNotification
                        val intentDefault =
                            AppManager.getContext().packageManager.getLaunchIntentForPackage(AppManager.getContext().packageName)
                        NotificationHelper.showFullScreenNotification(
                            intentDefault!!, startMessage
                        )
                    }
                    return@launch
                }
            }
            try {
                try {
                    // The window manager is taken from the old view's own application context
                    // rather than from the context just passed in.
                    if (startView != null) {
                        (startView!!.context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(
                            startView
                        )
                    }
                    startView = null
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                if (startView == null) {
                    val startMessage = AppManager.getContext().getString(R.string.cp_is_timing)
                    startView = WindowViewBuilder.createTitleRow(context,startMessage)
                }
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val params = WindowManager.LayoutParams()
                if (VERSION.SDK_INT >= VERSION_CODES.O) {
                    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    params.type = WindowManager.LayoutParams.TYPE_PHONE
                }
                params.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                params.gravity = Gravity.TOP
                params.format = PixelFormat.TRANSPARENT
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                if (startView != null && startView!!.getParent() != null) {
                    try {
                        if (startView!!.getParent() is ViewGroup) {
                            (startView!!.getParent() as ViewGroup).removeView(startView)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                wm.addView(startView, params)
                // The same hideStartRunnable instance is posted on every call.
                startView?.postDelayed(hideStartRunnable, 3000)
                VibrationUtils.Vibrators.vibrate(context, longArrayOf(200, 200, 200, 200))
            } catch (ex: Exception) {
                ex.printStackTrace()
                try {
                    if (startView != null) {
                        (startView!!.context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(
                            startView
                        )
                    }
                    startView = null
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * One shared instance, created once with the object and reused by every showStartWindow call.
     */
    private val hideStartRunnable = IndexedRunnable(6)

    /**
     * Four settings screens are tried in turn, each one only if the previous attempt threw.
     */
    fun openOverlayPermissionSettings(activity: Activity?) {
        try {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                // From API 29 the intent carries this package's URI; below that it is sent with no
                // data.
                intent.setData(Uri.fromParts("package", activity!!.packageName, null))
            }
            // A null activity throws here and falls through to the app-details screen, started
            // from the AppManager context; otherwise the result returns to the activity with this
            // request code.
            activity!!.startActivityForResult(intent, 1001122)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.setData(Uri.fromParts("package", AppManager.getContext().packageName, null))
                // NEW_TASK is needed because the activity is started from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppManager.getContext().startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
                try {
                    val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    AppManager.getContext().startActivity(intent)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                    // 3. Fallback: Mở thẳng Cài đặt máy (Settings) nếu tất cả vẫn lỗi
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // No catch follows this last attempt, so a failure here propagates to the
                    // caller.
                    AppManager.getContext().startActivity(intent)
                }
            }
        }
    }
}
