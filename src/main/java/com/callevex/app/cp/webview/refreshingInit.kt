/*
 * Runs AppManager's refresh as a suspend call and returns its result unchanged.
 */
package com.callevex.app.cp.webview

import com.callevex.app.cp.manager.AppManager

suspend fun refreshingInit(): Boolean {
    return AppManager.refresh()
}
