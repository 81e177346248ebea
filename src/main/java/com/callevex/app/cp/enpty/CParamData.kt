package com.callevex.app.cp.enpty

import androidx.annotation.Keep

/**
 * Limit settings in the init data.
 */
@Keep
class CParamData {
    /**
     * Lifetime coin amount shown by the offer-limit dialog.
     */
    @Keep
    var limit: Long? = null

    fun value(): String? {
        return limit?.toString()
    }
}
