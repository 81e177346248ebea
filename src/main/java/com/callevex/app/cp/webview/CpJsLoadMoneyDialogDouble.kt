/*
 * Parses the base and doubled amounts and passes both to ShowMoneyManager.addMoneyDouble for the
 * stored user, with "-1" in the step position. It returns early when no user id is saved, and the
 * catch prints any parse failure.
 */
package com.callevex.app.cp.webview

import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.utils.dialogmoney.ShowMoneyManager

suspend fun cpJsLoadMoneyDialogDouble(money: String,
                                doubleMoney:String,
                                cashCoupon: Int,
                               offerId: String,
                                tid: String,
                                multiple:String,
                                fistReward:String,
                                offerCount:String

) {
    try {
        val userId= SpManager.loadUserId()?:return
        val m=money.toLong()
        val m2=doubleMoney.toLong()
        // Only text that parses to 1 gives true; any other number or non-numeric text gives false.
        val mul=fistReward.toIntOrNull()==1
        // A missing or non-numeric count falls back to 100000.
        val o= offerCount.toIntOrNull() ?: 100000
        ShowMoneyManager.addMoneyDouble(userId,m,m2,cashCoupon,offerId,tid,"-1",multiple,mul,o)
    }catch (e:Exception){
        e.printStackTrace()
    }
 }
