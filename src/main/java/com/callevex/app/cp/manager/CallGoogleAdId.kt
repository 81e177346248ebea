package com.callevex.app.cp.manager

/**
 * Returns the value already stored in SpManager without doing any other lookup.
 */
internal suspend fun callGoogleAdId(): String {
    val googleId = SpManager.loadGoogleId()
    return googleId
}
