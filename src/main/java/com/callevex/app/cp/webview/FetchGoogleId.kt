package com.callevex.app.cp.webview

import com.callevex.app.cp.manager.SpManager

/**
 * 获取 Sp 中存储的 GoogleId
 */
suspend fun fetchGoogleId(): String? {
    // The stored value, including null, is returned unchanged.
    return SpManager.loadGoogleId()
}
