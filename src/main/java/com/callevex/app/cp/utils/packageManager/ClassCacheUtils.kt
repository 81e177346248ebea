package com.callevex.app.cp.utils.packageManager

import android.annotation.SuppressLint
import android.content.Context
import org.json.JSONObject
import datastore.DataStoreProvider

@SuppressLint("StaticFieldLeak")
object ClassCacheUtils {

    /**
     * Stores the given object as the whole cached JSON; the current stored value is discarded.
     */
    suspend fun saveCacheLastUpDataPackages(context: Context, jsonObject: JSONObject) {
        DataStoreProvider.reportedPackageStore(context).updateData {
            jsonObject
        }
    }
}
