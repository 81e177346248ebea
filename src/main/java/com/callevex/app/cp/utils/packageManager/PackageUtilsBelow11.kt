/*
 * Keeps a map of package names to strings as one JSONObject in a DataStore and reads it back.
 * Loading, saving and clearing all go through DataStoreProvider.cachedPackageStore. Every failure
 * is printed and swallowed instead of thrown, so callers never see an exception.
 */
package com.callevex.app.cp.utils.packageManager

import android.content.Context

import datastore.DataStoreProvider

import kotlinx.coroutines.flow.first

import org.json.JSONObject

object PackageUtilsBelow11 {

    /**
     * 10 以下安装列表缓存管理
     */

    suspend fun loadCachePackages(context: Context): Map<String, String> {
        val map = mutableMapOf<String, String>()
        val jsonObject: JSONObject
        try {
            // first() suspends until the store gives its current value; if reading fails, an empty
            // map is returned.
            jsonObject = DataStoreProvider.cachedPackageStore(context).data.first()
        } catch (e: Exception) {
            e.printStackTrace()
            return map
        }

        try {
            if (jsonObject.length() > 0) {
                val iterator = jsonObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    // If getString throws partway through, the catch prints it and the map is
                    // returned with only the entries read before the failing key.
                    val value = jsonObject.getString(key)
                    map[key] = value
                }
                return map
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }

    /**
     * A null map writes an empty object, which has the same effect as clearCachePackageNames.
     */
    suspend fun savePackageList(context: Context, map: Map<String, String>?) {
        try {
            val jsonObject = JSONObject()
            if (map != null) {
                val iterator = map.entries.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    jsonObject.put(next.key, next.value)
                }
            }
            // updateData replaces the whole stored object, so entries missing from map are
            // dropped, not merged.
            DataStoreProvider.cachedPackageStore(context).updateData {
                jsonObject
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun clearCachePackageNames(context: Context) {
        try {
            val jsonObject = JSONObject()
            DataStoreProvider.cachedPackageStore(context).updateData {
                jsonObject
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
