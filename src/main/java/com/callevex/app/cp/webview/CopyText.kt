/*
 * Copies text to the system clipboard through ClipboardHelper, using the app-wide context from
 * AppManager.
 */
package com.callevex.app.cp.webview

import app.display.ClipboardHelper
import com.callevex.app.cp.manager.AppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 将文本复制到剪贴板
 * @param text String 要复制的文本
 */
suspend fun copyText(text: String) {
   // Runs the copy on the main dispatcher, and suspends until the copy returns.
   withContext(Dispatchers.Main) {
       ClipboardHelper.copyToClipboard(text,AppManager.getContext())
   }
}
