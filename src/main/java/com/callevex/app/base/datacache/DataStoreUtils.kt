/*
 * Top-level suspend helpers that keep app settings in one Preferences DataStore, reached through
 * the Context extension property and the context returned by BaseContext. Each save helper writes
 * one typed key with edit. Each typed get helper takes the first snapshot of data and maps it to
 * the key's value or a default. The last two helpers read the whole snapshot untyped, and a value
 * saved by any helper is seen by them.
 */
package com.callevex.app.base.datacache

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.callevex.app.base.BaseContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

//1.使用 by 关键字，将 Context.dataStoreKey 属性**委托（代理）**给 preferencesDataStore
val Context.dataStoreKey: DataStore<Preferences> by preferencesDataStore(
    name = "cp_play_app_datastore"
)

suspend fun saveBoolean(name: String, value: Boolean) {
    val key = booleanPreferencesKey(name)
    BaseContext.getContext().dataStoreKey.edit {
        it[key] = value
    }
}

/**
 * Returns false when the key is absent, so a missing key and a stored false read the same.
 */
suspend fun getBoolean(name: String): Boolean {
    val key = booleanPreferencesKey(name)
    return BaseContext.getContext().dataStoreKey.data.catch { }.map { preferences ->
        preferences[key] ?: false
    }.first()
}

suspend fun saveLong(name: String, value: Long) {
    val key = longPreferencesKey(name)
    BaseContext.getContext().dataStoreKey.edit {
        it[key] = value
    }
}

/**
 * Absence maps to -1, so a stored -1 cannot be told apart from no value.
 */
suspend fun getLong(name: String): Long {
    val key = longPreferencesKey(name)
    return BaseContext.getContext().dataStoreKey.data.catch { }.map { preferences ->
        preferences[key] ?: -1
    }.first()
}

/**
 * saveInt and getInt share the fixed key "notice_id", so only one int is kept and each save
 * overwrites it.
 */
suspend fun saveInt(value: Int) {
    val key = intPreferencesKey("notice_id")
    BaseContext.getContext().dataStoreKey.edit {
        it[key] = value
    }
}

suspend fun getInt(): Int {
    val key = intPreferencesKey("notice_id")
    return BaseContext.getContext().dataStoreKey.data.catch { }.map { preferences ->
        preferences[key] ?: -1
    }.first()
}

suspend fun saveString(name: String, value: String) {
    val key = stringPreferencesKey(name)
    BaseContext.getContext().dataStoreKey.edit {
        it[key] = value
    }
}

/**
 * Unlike the other getters, this one has no default and returns null when nothing is stored under
 * the name.
 */
suspend fun getString(name: String): String? {
    val key = stringPreferencesKey(name)
    return BaseContext.getContext().dataStoreKey.data.catch { }.map { preferences ->
        preferences[key]
    }.first()
}

// Lists every stored entry as "key:value"
suspend fun getDataStoreKeyAll(context: Context): List<String> {
    val list = mutableListOf<String>()
    // firstOrNull gives null only if the flow emits nothing, and then the list stays empty.
    val preferences = context.dataStoreKey.data.firstOrNull()
    preferences?.asMap()?.forEach { (k, v) ->
        list.add("${k.name}:${v}")
    }
    return list
}

/**
 * The stored value under this name whatever its type, or null when nothing is stored. The first
 * key with this name wins if the same name is stored under two types.
 */
suspend fun readDataStore(name: String): Any? {
    // Takes one snapshot with first(), so later writes are not seen by this call.
    val preferences = BaseContext.getContext().dataStoreKey.data.first()
    return preferences.asMap().entries.firstOrNull { it.key.name == name }?.value
}
