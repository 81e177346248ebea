package com.callevex.app.cp.windowmanager

import android.content.Context
import android.view.WindowManager

/** Takes the reward overlay (FullWindowManager.goldView) off the screen. */
class WindowRemover(private val context: Context) : Runnable {
    override fun run() {
        try {
            FullWindowManager.goldView?.let {
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(it)
            }
            FullWindowManager.goldView = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
