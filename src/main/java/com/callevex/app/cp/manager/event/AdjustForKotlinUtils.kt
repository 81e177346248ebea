/*
 * Wraps suspend key-value store calls in runBlocking so callers outside coroutines can read and
 * write strings and booleans, blocking the calling thread until each call finishes. Missing
 * strings come back as empty.
 */
package com.callevex.app.cp.manager.event

import com.callevex.app.base.datacache.getBoolean
import com.callevex.app.base.datacache.getString
import com.callevex.app.base.datacache.saveBoolean
import com.callevex.app.base.datacache.saveString
import kotlinx.coroutines.runBlocking

object AdjustForKotlinUtils {

    fun getStringForStore(key: String): String {
        return runBlocking { getString(key) ?: "" }
    }

    /**
     * Reads the key that saveAdjustCallbackInfo writes; unlike the other readers, it suspends
     * instead of blocking.
     */
    suspend fun loadAdjustCallbackInfo(): String {
        return getString("TAG_ADUST_GUIYIN") ?: ""
    }

    @Throws(InterruptedException::class)
    fun saveStringForStore(key: String, value: String) {
        return runBlocking { saveString(key, value) }
    }

    fun saveAdjustCallbackInfo(toString: String) {
        runBlocking { saveString("TAG_ADUST_GUIYIN", toString) }
    }

    fun getBooleanForDataStore(key: String): Boolean {
        return runBlocking { getBoolean(key) }
    }

    fun saveBooleanForDataStore(key: String, value: Boolean) {
        runBlocking { saveBoolean(key, value) }
    }
}
