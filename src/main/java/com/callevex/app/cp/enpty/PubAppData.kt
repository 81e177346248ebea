package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Public app keys in the init data.
 */
@Keep
class PubAppData {
    @Keep
    var twitterClientId: String? = null

    /**
     * YouMi offer-wall app key.
     */
    @Keep
    var appKey: String? = null

    /**
     * Text "<id>,<type>" for the mine page image.
     */
    @Keep
    var cpId: String? = null

    fun cpIds(): String? {
        return cpId
    }
}
