package com.callevex.app.cp.utils.packageManager

import android.annotation.SuppressLint
import android.content.Context
import org.json.JSONObject
import store.JsonDataStore

@SuppressLint("StaticFieldLeak")
object ClassCacheUtils {

    /**
     * Stores the given object as the whole cached JSON; the current stored value is discarded.
     */
    suspend fun saveCacheLastUpDataPackages(context: Context, jsonObject: JSONObject) {
        JsonDataStore.get(context).updateData {
            jsonObject
        }
    }
}
