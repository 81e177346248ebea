/*
 * Reads a cached long by key and clamps negative values to 0.
 */
package com.callevex.app.cp.utils.devices

import com.callevex.app.base.datacache.getLong

internal suspend fun loadFlt(keyFlt: String): Long {
    val fltTime = getLong(keyFlt)
    return if (fltTime < 0L) 0L else fltTime
}
