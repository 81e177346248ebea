/*
 * Returns the stored user's balance, or null when no user data is saved.
 */
package com.callevex.app.cp.webview

import com.callevex.app.cp.manager.SpManager

suspend fun cpJsLoadUmMoney():Long? {
    val userId= SpManager.loadUserData()
    return userId?.balance
}
