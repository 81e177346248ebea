/*
 * Reads a cached string by key, and falls back to an empty string on null or error.
 */
package com.callevex.app.cp.webview

import com.callevex.app.base.datacache.readDataStore

suspend fun loadCache(key: String): String {
    return try {
        // A stored value that is not a String fails the cast and also yields an empty string.
        readDataStore(key) as String? ?: ""
    }catch (e: Exception){
        e.printStackTrace()
        ""
    }
}
