package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * One event of an offer; its reward adds to the offer's total in CpOfferData.saveRewardAll.
 */
@Keep
class OfferEvent {
    @Keep
    var reward: Int? = null
}
