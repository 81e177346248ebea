/*
 * Runs showMoneyToast on the main dispatcher from any coroutine, printing rather than rethrowing
 * any exception so the launching coroutine ends quietly.
 */
package com.callevex.app.cp.windowmanager

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showToastGameMoney(context: Context, money: String, avatar: String) {
    try {
        withContext(Dispatchers.Main) {
            showMoneyToast(context, money, avatar)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
