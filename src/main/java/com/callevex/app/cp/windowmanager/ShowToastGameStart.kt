/*
 * Called from showStartWindow when overlay permission is missing; runs showStartToast on the main
 * dispatcher and prints any exception instead of letting it escape.
 */
package com.callevex.app.cp.windowmanager

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sử dụng dưới Android 11 (API 30).
 */
suspend fun showToastGameStart(context: Context, startMessage: String) {
    try {
        withContext(Dispatchers.Main) {
            showStartToast(context, startMessage)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
