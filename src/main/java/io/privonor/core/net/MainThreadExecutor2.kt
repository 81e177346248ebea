/*
 * Runs each submitted command later on the main thread by posting it to a main-looper Handler;
 * execute never blocks.
 */
package io.privonor.core.net

import android.os.Handler
import android.os.Looper

internal class MainThreadExecutor2 : DefaultRequestConfig(0, 1) {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        mainHandler.post(command)
    }

    companion object {
        private val corePoolSize: Int = 0
    }
}
