package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Response of the offer-list calls.
 */
@Keep
class BaseOfferList {
    @Keep
    var data: ArrayList<CpOfferData>? = null
}
