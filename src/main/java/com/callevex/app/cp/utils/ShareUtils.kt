/*
 * Shares text through the system chooser and tracks whether a recorded share finished. shareText
 * may read a deploy setting on the main thread and show a custom dialog, falling back to calling
 * itself with the dialog off. The plain path copies the text to the clipboard and opens a chooser;
 * when recording, it sets awaitingShareResult and registers this object as a front/back listener.
 * The prepare and complete callbacks then read and clear that shared flag. loadShare passes stored
 * user data and a result listener to the event tracker.
 */
package com.callevex.app.cp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.display.ClipboardHelper
import logging.AppLog
import com.callevex.app.R
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.dialog.CpDialogShareText
import com.callevex.app.cp.manager.ActivityStackManager
import com.callevex.app.cp.manager.AppFrontAndBackManager
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.StepCallbacks
import com.callevex.app.cp.manager.event.AdjustEventTracker
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object ShareUtils : StepCallbacks {

    /**
     * Only a recorded plain share sets this, and either callback clears it; volatile so a write on
     * the calling thread is seen wherever the callbacks run.
     */
    @JvmField
    @Volatile
    var awaitingShareResult: Boolean = false

    /**
     * Runs in a background coroutine; when no user data is stored, nothing is sent and no listener
     * is created.
     */
    @JvmStatic
    fun loadShare(activity: Activity, key: String?) {
        GlobalScope.launch {
            val user = SpManager.loadUserData()
            if (user != null) {
                AppManager.getContext()
                AdjustEventTracker.sendShareLink(user.uid, user.name.orEmpty(), ShareResultListener(activity, key))
            }
        }
    }

    /**
     * 直接分享文本
     */
    @JvmStatic
    fun shareTextDirect(context: Context, text: String): Boolean {
        // The copy is launched without waiting, so the chooser below may open before the clipboard
        // is filled.
        GlobalScope.launch(CoroutineName("ShareUtils-shareText")) {
            withContext(Dispatchers.Main) {
                ClipboardHelper.copyToClipboard(text, context.applicationContext)
            }
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        // NEW_TASK is needed because the context passed in may not be an Activity.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.setType("text/*")
        // No target package is given, so this branch never runs.
        if (!TextUtils.isEmpty(null)) {
            try {
                shareIntent.setPackage(null);
                context.startActivity(shareIntent)
                return true;
            } catch (e: Exception) {
                e.printStackTrace();
                AppLog.log("shareUtils the specified package name was not found activity")
                try {
                    context.packageManager
                    null!!
                } catch (e1: Exception) {
                    e1.printStackTrace();
                    return false
                }
            }
        }
        // Returns true once the chooser starts; any failure to start it is printed and gives
        // false.
        try {
            val chooserIntent = Intent.createChooser(shareIntent, "Choose an application");
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooserIntent);
            return true;
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        return false;
    }


    /**
     * Clears the flag unconditionally, so a later complete does nothing; the cancel log appears
     * only if a recorded share was pending.
     */
    override fun prepare() {
        if (awaitingShareResult) {
            AppLog.log( "分享取消")
        }
        awaitingShareResult = false;
    }

    /**
     * Posts success at most once per recorded share, because the flag is cleared before posting.
     */
    override fun complete() {
        if (awaitingShareResult) {
            awaitingShareResult = false;
            AppLog.log( "分享成功")
            LiveDataUtils.liveDataShareSuccess.postValue(true)
        }
    }

    /**
     * With useCustomDialog false the text is shared at once; with true the work moves to the main
     * thread, and every fallback re-enters with false, so recursion is one level deep.
     */
    fun shareText(context: Context, shareText: String, recording: Boolean, useCustomDialog:Boolean) {
        if (useCustomDialog) {
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    val deployJson = SpManager.loadDeployJson()
                    // A null or empty deploy JSON becomes {}, optString then returns the default
                    // 0, and the plain chooser share runs.
                    if (JSONObject(if (deployJson.isNullOrEmpty()) "{}" else deployJson).optString("luckyplay_fb_share_custom", "0") == "1") {
                        GlobalScope.launch(Dispatchers.Main) {
                            try {
                                // A missing, finishing or destroyed current activity lands in the
                                // catch below, which falls back to the plain share.
                                val currentActivity = ActivityStackManager.currentActivity!!.get()!!
                                if (!currentActivity.isFinishing && !currentActivity.isDestroyed) {
                                    // The first callback posts success only for recorded shares;
                                    // the second opens the plain chooser.
                                    CpDialogShareText(currentActivity, shareText, {
                                        if (recording) {
                                            LiveDataUtils.liveDataShareSuccess.postValue(true)
                                        }
                                    }, {
                                        ShareUtils.shareText(context, shareText, recording, false)
                                    }).show()
                                } else {
                                    throw NullPointerException("")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ShareUtils.shareText(context, shareText, recording, false)
                            }
                        }
                    } else {
                        ShareUtils.shareText(context, shareText, recording, false)
                    }
                }
            }
            return
        }
        GlobalScope.launch(CoroutineName("ShareUtils-shareText")) {
            withContext(Dispatchers.Main) {
                ClipboardHelper.copyToClipboard(shareText, context.applicationContext)
            }
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        shareIntent.setType("text/*")
        try {
            val chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.shareText))
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooserIntent)
            // The flag is set only after startActivity returns, so a failed launch leaves no
            // pending result.
            if (recording) {
                AppFrontAndBackManager.addFrontAndBackListener(this);
                awaitingShareResult = true
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
            // Reports failure with a toast of the exception message rather than a return value.
            showToast(e1.localizedMessage)
        }
    }
}
