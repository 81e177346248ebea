/*
 * Shows a non-cancelable dialog that fills three digit lists, posts a request and then cycles the
 * returned names through a text switcher as reward lines. onCreate inflates the layout, sets the
 * slide animations and the switcher factory, then calls setData, which owns the request and the
 * marquee loop through loadJob. show resizes the window, locks the close text for 1.5 seconds,
 * stores a per-type flag in the user data and, after one second, posts 0 to two LiveData values.
 */
package com.callevex.app.cp.dialog

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

import com.callevex.app.base.http.postCall
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.databinding.AppDialogGetDoubleHintBinding
import com.callevex.app.cp.enpty.UserMarquee
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody

import coroutine.LaunchContext
import logging.AppLog
import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DialogGetDoubleHintCp(
    mainActivity: CpMainActivity,
    var type: Int,
) : ScopedDialog(mainActivity, R.style.fade_appdialog_theme) {
    companion object {
        const val DEFAULT_MODE = 0
    }

    var binding: AppDialogGetDoubleHintBinding? = null

    /**
     * Holds the request coroutine, whose marquee loop is its child, so cancelling it also stops
     * the loop.
     */
    var loadJob: Job? = null

    val animatorSet = AnimatorSet()

    fun setData() {
        AppLog.debug("恢复-")
        // DEFAULT_MODE seeds the digits "0", "9", "9"; every other type seeds "9", "9", "9".
        if (type == DEFAULT_MODE) {
            binding?.recyclerViewFirst?.initAdapter(listOf("0"))
            binding?.recyclerViewSecond?.initAdapter(listOf("9"))
            binding?.recyclerViewThird?.initAdapter(listOf("9"))
        } else {
            binding?.recyclerViewFirst?.initAdapter(listOf("9"))
            binding?.recyclerViewSecond?.initAdapter(listOf("9"))
            binding?.recyclerViewThird?.initAdapter(listOf("9"))
        }
        // Cancelling first keeps a repeated call from leaving two marquee loops writing to the
        // same switcher.
        loadJob?.cancel()
        loadJob = loadMainScope().launch(LaunchContext()) {
            val result = postCall(
                "https://s.host.example/gx/nulamp/v1",
                loadRequestBody(loadJSONObject()),
                UserMarquee::class.java
            )
            AppLog.debug("launchTextSwitcher:${result.value?.data?.isNotEmpty()}")
            AppLog.debug("launchTextSwitcher2:${result.value?.data?.size}")
            // The loop starts only on a successful call with at least one entry, so list[index]
            // below always has an element.
            if (result.success && !result.value?.data.isNullOrEmpty()) {
                // Launched as a child of loadJob, so the while (isActive) check ends when loadJob
                // or the dialog scope is cancelled.
                launch(Dispatchers.IO) {
                    val list = result.value?.data!!
                    var index = 0

                    // Cycles through the marquee entries every 3 seconds while the scope is active
                    while (isActive) {
                        val name = list[index]
                        // Yields a multiplier from 60 to 98, since nextInt(39) returns 0 to 38.
                        val avatar = Random.Default.nextInt(39) + 60
                        // Yields an amount from 100000 to 999998.
                        val win = Random.Default.nextInt(899999) + 100000
                        val text = "$name ${AppManager.getContext().getString(R.string.double_hint_marquee_got)} ${avatar}x " +
                            "${AppManager.getContext().getString(R.string.double_hint_marquee_won)} $win " +
                            AppManager.getContext().getString(R.string.double_hint_marquee_coins)
                        // The text is built on IO, but the switcher is only touched on the main
                        // thread.
                        withContext(Dispatchers.Main) {
                            binding?.textSwitcher?.setText(text)
                        }
                        delay(3000L)
                        // Wraps to the start: with three names, index 2 gives 3 > 2, so it resets
                        // to 0.
                        index = if (index + 1 > list.lastIndex) 0 else index + 1
                    }
                }
            } else {
                binding?.textSwitcher?.setText("empty")
            }
        }
    }

    /**
     * Listeners are removed and the set cancelled before closing; any exception is only printed,
     * so super.dismiss still runs.
     */
    override fun dismiss() {
        try {
            animatorSet?.removeAllListeners()
            animatorSet?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppDialogGetDoubleHintBinding.inflate(
            this.layoutInflater, null, false
        )
        setContentView(binding!!.root)
        // Back presses and outside touches do nothing, so delayedClickText is the only way to
        // close the dialog.
        setCancelable(false)
        // The outgoing text slides up by its own height while the new text rises from one height
        // below, each taking 500 ms.
        val positionAnimation1 = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 500
        }
        val positionAnimation2 = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 500
        }


        binding?.textSwitcher?.inAnimation = positionAnimation2
        binding?.textSwitcher?.outAnimation = positionAnimation1


        // The factory must be in place before setData calls setText, because the switcher builds
        // its views from it.
        binding?.textSwitcher?.setFactory(TextViewFactory(this@DialogGetDoubleHintCp))


        binding?.delayedClickText?.setOnClickListener {
            dismiss()
        }

        setData()
    }

    override fun show() {
        super.show()
        // Runs after super.show so the window exists; it stretches the dialog to full width and
        // centres it.
        val params = this.window!!.attributes
        params?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            this@DialogGetDoubleHintCp.window!!.attributes = this
        }
        window!!.setWindowAnimations(R.style.fade_appdialog_theme)
        // Blocks closing for the first 1.5 seconds after the dialog appears.
        loadMainScope().launch(LaunchContext()) {
            binding?.delayedClickText?.isClickable = false
            delay(1500L)
            binding?.delayedClickText?.isClickable = true
        }
        // Marks this dialog as shown in the stored user data, on IO; types other than 0 and 1
        // write nothing.
        loadMainScope().launch(LaunchContext()) {
            withContext(Dispatchers.IO) {
                if (type == DEFAULT_MODE) {
                    SpManager.loadUserData()?.let {
                        it.oneDoubleDialog = true
                        SpManager.refreshUserInfoData(it)
                    }
                } else if (type == 1) {
                    SpManager.loadUserData()?.let {
                        it.doubleHint2 = true
                        SpManager.refreshUserInfoData(it)
                    }
                }
            }
        }
        // After one second, posts 0 to both LiveData values, whatever their observers then do.
        loadMainScope().launch(LaunchContext()) {
            delay(1000L)
            LiveDataUtils.liveDataMainIndex.postValue(0)
            LiveDataUtils.liveDataDoubleToHomeTask.postValue(0)
        }
    }
}
