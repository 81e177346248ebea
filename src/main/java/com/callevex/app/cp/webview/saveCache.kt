/*
 * Saves a string under a key and returns false if either value is null or saving throws.
 */
package com.callevex.app.cp.webview

import com.callevex.app.base.datacache.saveString

suspend fun saveCache(key: String?, value: String?): Boolean {
    return try {
        saveString(key!!, value!!)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
