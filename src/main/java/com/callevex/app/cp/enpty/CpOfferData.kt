/*
 * Holds one offer's fields and turns its reward amount into display text. saveRewardAll sums the
 * base and event rewards into allMoney. cipherKOWOld and cipherKOW then shorten that amount with a
 * k or M suffix into allMoney_K_W_old and allMoney_K_W_New; cipherKOW also scales it by the active
 * multiplier. calculateTextForMoney runs last and wraps both strings in absolute size spans.
 * Multiplier state comes from multiple, multipleDouble and the sysTime window checks, and
 * calculateLooper measures time since the object was built.
 */
package com.callevex.app.cp.enpty

import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.annotation.Keep
import java.math.RoundingMode

@Keep
class CpOfferData {
    companion object {
        /**
         * Values for itemType; the field itself defaults to 0.
         */
        const val default_itemType = 0

        const val luck_itemType = 2

        const val luck_doubleType = 3


        /**
         * Suffixes added by the formatters; calculateTextForMoney also looks for them to shrink
         * the last character.
         */
        const val K_K = "k"
        const val M_M = "M"
    }

    @Keep
    var ftime: Long? = null

    @Keep
    var stime: Long? = null

    @Keep
    var expire: Long? = null

    @Keep
    var cbs: String? = null

    @Keep
    var oid: String? = null

    /**
     * Applied by cipherKOW whenever it parses above 0, and then it takes priority over
     * multipleDouble.
     */
    @Keep
    var multiple: String? = null

    @Keep
    var tid: String? = null

    @Keep
    var cid: String? = null

    @Keep
    var isDiwail: Boolean = false

    @Keep
    var descn: String? = null

    @Keep
    var ot: Long? = null

    /**
     * Bounds of the multipleDouble window, compared with sysTime by loadEndTimeIsEnd; null counts
     * as 0.
     */
    @Keep
    var muilteStartTime: Long?=null

    @Keep
    var muilteEndTime: Long?=null

    @Keep
    var fake: Boolean = false

    @Keep
    var appId: String? = null

    @Keep
    var pid: String? = null

    @Keep
    var allMoney: String? = null

    /**
     * Filled by cipherKOWOld; if it is still empty, calculateTextForMoney falls back to allMoney
     * as text.
     */
    @Keep
    var allMoney_K_W_old: String? = null

    @Keep
    var allMoney_K_W_New: String? = null

    @Keep
    var allMoney_K_W_Text_OldUi: SpannableStringBuilder? = null

    @Keep
    var allMoney_K_W_Text_NewUi: SpannableStringBuilder? = null

    @Keep
    var isClosed: String? = null

    @Keep
    var reward: Int? = null

    @Keep
    var top: String? = null

    @Keep
    var title: String? = null

    @Keep
    var name: String? = null

    @Keep
    var status: String? = null

    @Keep
    var icon: String? = null

    @Keep
    var events: ArrayList<OfferEvent>? = null

    @Keep
    var tags: ArrayList<String>? = null

    @Keep
    var itemType: Int? = 0


    @Keep
    var numberRuning: String? = ""


    /**
     * Applied only when it parses above 1, so the empty default means no factor.
     */
    @Keep
    var multipleDouble: String? = ""

    @Keep
    var cashCoupon: Int?=0

    @Keep
    var isAdvance: Int?=0




    @Keep
    var sysTime: Long?=null

    // Builds the sized texts for both UIs; a trailing k/M suffix gets the smaller size
    fun calculateTextForMoney(
        largeSize:Int,
        smallSize:Int,
        largeSize2:Int,
        smallSize2:Int,
        isMulOrNot:Boolean
    )
    {

        try {
            // Without a formatted value the raw amount is used, and a null allMoney becomes the
            // text "null".
            if (allMoney_K_W_old.isNullOrEmpty()){
                allMoney_K_W_old=allMoney.toString()
            }
            allMoney_K_W_Text_OldUi=SpannableStringBuilder(allMoney_K_W_old)
            var need1=largeSize
             var need2=smallSize

            // The old UI switches to the second size pair when the caller asks for it and no
            // multiple above 0 is set.
            if (isMulOrNot && !loadIsMultiple()){
                need1=largeSize2
                need2=smallSize2
            }

            // The suffix is taken to be the last character. For "12.3k", characters 0 to 3 get
            // need1 and the "k" gets need2. A k or M anywhere in the text triggers this split.
            if (allMoney_K_W_old!!.contains(K_K) || allMoney_K_W_old!!.contains(M_M)){
                val   halfBefor=allMoney_K_W_old!!.length-1
                val bigWhite30 = AbsoluteSizeSpan(need1)
                allMoney_K_W_Text_OldUi?.setSpan(bigWhite30,0, halfBefor, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val smallWhite14 = AbsoluteSizeSpan(need2)
                allMoney_K_W_Text_OldUi?.setSpan(smallWhite14,halfBefor, allMoney_K_W_old!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            }else{
                val bigWhite30 = AbsoluteSizeSpan(need1)
                allMoney_K_W_Text_OldUi?.setSpan(bigWhite30,0,allMoney_K_W_old!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        }catch (e:Exception){
            e.printStackTrace()
            // On failure the whole text gets largeSize, with no suffix split.
            allMoney_K_W_Text_OldUi= SpannableStringBuilder(allMoney_K_W_old)
            allMoney_K_W_Text_OldUi?.setSpan(AbsoluteSizeSpan(largeSize),0,allMoney_K_W_old!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        try {
            if (allMoney_K_W_New.isNullOrEmpty()){
                allMoney_K_W_New=allMoney.toString()
            }
            allMoney_K_W_Text_NewUi=SpannableStringBuilder(allMoney_K_W_New)
            // Same split as the old UI, but always with the second size pair.
            if (allMoney_K_W_New!!.contains(K_K) || allMoney_K_W_New!!.contains(M_M)){
                val   halfBefor=allMoney_K_W_New!!.length-1
                val bigWhite30 = AbsoluteSizeSpan(largeSize2)
                allMoney_K_W_Text_NewUi?.setSpan(bigWhite30,0, halfBefor, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val smallWhite14 = AbsoluteSizeSpan(smallSize2)
                allMoney_K_W_Text_NewUi?.setSpan(smallWhite14,halfBefor, allMoney_K_W_New!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            }else{
                val bigWhite30 = AbsoluteSizeSpan(largeSize2)
                allMoney_K_W_Text_NewUi?.setSpan(bigWhite30,0,allMoney_K_W_New!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        }catch (e:Exception){
            e.printStackTrace()
            allMoney_K_W_Text_NewUi=SpannableStringBuilder(allMoney_K_W_New)
            allMoney_K_W_Text_NewUi?.setSpan(AbsoluteSizeSpan(largeSize2),0,allMoney_K_W_New!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }




    }

    // Formats the amount, scaled by the active multiplier, with a k/M suffix
    fun cipherKOW(isNewUi:Boolean=false) {
        var kmString = allMoney.toString()
        val kmValue = allMoney?.toLongOrNull() ?: 0
        try {
            if (kmValue > 0) {

                // Rate choice: a multiple above 0 wins; otherwise multipleDouble above 1 applies
                // on the new UI or while the window is open; otherwise the rate is 1. With
                // multiple null, multipleDouble "2" and the new UI, the rate is 2.
                val rateRun: Double =if (loadIsMultiple()){
                    multiple?.toDoubleOrNull() ?: 0.0
                }else if (loadIsMultipleDouble() && (isNewUi || !loadEndTimeIsEnd())){
                    multipleDouble?.toDoubleOrNull() ?: 0.0
                } else 1.0

                // BigDecimal built from strings keeps binary error out of the product, which is
                // then truncated to one decimal: 3333 at rate 1.5 gives 4999.5.
                val cc = kmValue.toString().toBigDecimal()
                    .multiply(rateRun.toString().toBigDecimal())
                    .setScale(1, RoundingMode.DOWN)
                    .toDouble()
                // Above 999999.9 the value is shown in millions, truncated to one decimal: 2500000
                // gives "2.5M", while 2000000 gives 2.0 and becomes "2M" once zeros are stripped.
                if (cc.compareTo(999999.9) == 1) {
                    val rateMW = cc.toBigDecimal().divide(1E06.toBigDecimal(), 1, RoundingMode.DOWN).toDouble()
                    kmString = if (rateMW % 1.0 == 0.0) {
                        rateMW.toBigDecimal().stripTrailingZeros().toPlainString() + M_M
                    } else {
                        rateMW.toString() + M_M
                    }

                } else if (cc.compareTo(9999.9) == 1) {
                    // From 10000 up to 999999.9 the value is shown in thousands: 12345 gives
                    // "12.3k" and 10000 gives "10k".
                    val rateMW = cc.toBigDecimal().divide(1000.0.toBigDecimal(), 1, RoundingMode.DOWN).toDouble()
                    kmString = if (rateMW % 1.0 == 0.0) {
                        rateMW.toBigDecimal().stripTrailingZeros().toPlainString() + K_K
                    } else {
                        rateMW.toString() + K_K
                    }


                } else {
                    // Below 10000 the value stays plain, such as 4999.5 or 5000.
                    kmString =  cc.toBigDecimal().stripTrailingZeros().toPlainString()
                }



            }


        } catch (exception: Exception) {
        }
        // A zero, negative or unparsable amount keeps allMoney's plain text. So does a swallowed
        // exception, because each branch assigns kmString only as its last step.
        allMoney_K_W_New=kmString

    }

    // Formats the raw amount with a k/M suffix, without any multiplier
    fun cipherKOWOld() {
        var kmString = allMoney.toString()
        try {
            val kmValue = allMoney?.toLongOrNull() ?: 0
            if (kmValue > 0) {

                // Same thresholds and truncation as cipherKOW, but on the raw amount with no
                // multiplier.
                val  cc = kmValue * 1.0

                if (cc.compareTo(999999.9) == 1) {
                    val rateMW = cc.toBigDecimal().divide(1E06.toBigDecimal(), 1, RoundingMode.DOWN).toDouble()
                    kmString = if (rateMW % 1.0 == 0.0) {
                        rateMW.toBigDecimal().stripTrailingZeros().toPlainString() + M_M
                    } else {
                        rateMW.toString() + M_M
                    }

                } else if (cc.compareTo(9999.9) == 1) {
                    val rateMW = cc.toBigDecimal().divide(1000.0.toBigDecimal(), 1, RoundingMode.DOWN).toDouble()
                    kmString = if (rateMW % 1.0 == 0.0) {
                        rateMW.toBigDecimal().stripTrailingZeros().toPlainString() + K_K
                    } else {
                        rateMW.toString() + K_K
                    }


                } else {
                    kmString =  cc.toBigDecimal().stripTrailingZeros().toPlainString()
                }



            }


        } catch (exception: Exception) {
        }
        allMoney_K_W_old=kmString

    }
    /**
     * True outside the window from muilteStartTime up to, but not including, muilteEndTime. With
     * all three times null, 0 >= 0 makes it true.
     */
    fun loadEndTimeIsEnd():Boolean{
        return (sysTime?:0)>= (muilteEndTime?:0)|| (sysTime?:0)< (muilteStartTime?:0)
    }
    /**
     * True only when multiple parses to a number above 0; null or unparsable text gives false.
     */
    fun loadIsMultiple():Boolean{
        val rat = multiple?.toDoubleOrNull() ?: 0.0
        return rat.compareTo(0.0) == 1

    }
    /**
     * True only above 1; null or unparsable text counts as 1 and gives false.
     */
    fun loadIsMultipleDouble():Boolean{
        val rat2 = multipleDouble?.toDoubleOrNull() ?: 1.0

        return  rat2.compareTo(1.0) == 1
    }
    /**
     * Sets allMoney to reward plus every event's reward, with nulls counted as 0: reward 100 with
     * events 20 and 30 gives "150". Without events it is reward alone, or "" when reward is null.
     */
    fun saveRewardAll() {
        var p = ""
        try {
            if (events.isNullOrEmpty()) {
                reward?.let {
                    p = it.toString()
                }
            } else {
                var rewardValual = reward ?: 0
                events?.forEach {
                    rewardValual += (it.reward ?: 0)
                }

                p = rewardValual.toString()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            reward?.let {
                p = it.toString()
            }
        }
        allMoney = p
    }
    /**
     * True only when isClosed is exactly "1".
     */
    fun loadLuck():Boolean{
       return isClosed == "1"

    }
    /**
     * True only when top is exactly "1".
     */
    fun loadTop():Boolean{
        return top == "1"

    }
    /**
     * Milliseconds since elapsedTime; elapsedRealtime keeps counting through deep sleep and
     * ignores wall clock changes.
     */
    fun calculateLooper():Long{
        return SystemClock.elapsedRealtime()-elapsedTime
    }
    /**
     * Set at construction; assigning it moves the starting point that calculateLooper counts from.
     */
    @Keep
    var elapsedTime:Long = SystemClock.elapsedRealtime()
}
