/*
 * Parses the money text as a Long and adds it for the stored user through
 * ShowMoneyManager.addMoney, passing 0 and the step unchanged.
 */
package com.callevex.app.cp.webview

import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.utils.dialogmoney.ShowMoneyManager

suspend fun cpJsLoadMoneyDialog(money: String,
                               offerId: String,
                                tid: String,
                                step:String
) {
    try {
        val userId= SpManager.loadUserId()?:return
        // Non-numeric or out-of-range text makes toLong throw; the catch prints the trace and
        // nothing is added.
        val m=money.toLong()
        ShowMoneyManager.addMoney(userId,m,0,offerId,tid,step)
    }catch (e:Exception){
        e.printStackTrace()
    }
 }
