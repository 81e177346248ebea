/*
 * Stores a timestamp under the key through saveLong, for loadFlt to read back.
 */
package com.callevex.app.cp.utils.devices

import com.callevex.app.base.datacache.saveLong

internal suspend fun saveFlt(keyFlt: String, currentTimeMillis: Long) {
    saveLong(keyFlt, currentTimeMillis)
}
