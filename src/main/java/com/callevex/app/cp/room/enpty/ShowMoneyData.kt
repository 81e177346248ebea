/*
 * Room row for show_dialog_Money_table, keyed by userId stored as column moneyId, with a computed
 * payout; offerLast and dayLast are @Ignore, so they are never stored.
 */
package com.callevex.app.cp.room.enpty

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "show_dialog_Money_table")
data class ShowMoneyData(
    @Keep @ColumnInfo(name = "moneyId") @PrimaryKey var userId: String,
    @Keep @ColumnInfo(name = "money") var money: Long,
    @Keep @ColumnInfo(name = "cashCoupon") var cashCoupon: Int = 0,
    @Keep @ColumnInfo(name = "offerId") var offerId: String,
    @Keep @ColumnInfo(name = "tid") var tid: String,
    @Keep @ColumnInfo(name = "stepId") var stepId: String,
) {
    @Keep
    @ColumnInfo(name = "dialogType")
    var dialogType: Int? = null

    @Keep
    @ColumnInfo(name = "doubleMoney")
    var doubleMoney: Long? = null

    @Keep
    @ColumnInfo(name = "multiple")
    var multiple: String? = null

    @Keep
    @Ignore
    var offerLast: Boolean? = false

    @Keep
    @Ignore
    var dayLast: Boolean? = false

    /**
     * Returns doubleMoney only when multiple parses as a number above 0 and doubleMoney is set.
     * For example, multiple "2", money 100 and doubleMoney 200 gives 200, while multiple null, "0"
     * or "abc" gives 100.
     */
    fun loadAllMoney():Long{
        var result:Long
        val isDouble=(multiple?.toDoubleOrNull()?:0.0)>0.0
        result = if(isDouble) {
            doubleMoney?: money
        }else {
            money
        }
        return result
    }
}
