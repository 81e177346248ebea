/*
 * Runs refreshShop() in the shop web page when it receives a non-null refresh signal.
 */
package com.callevex.app.cp.fragment

import androidx.lifecycle.Observer
import com.callevex.app.cp.utils.LiveDataUtils

internal class CpShopRefreshObserver(
    private val fra: CpShopFragment,
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        if (t != null) {
            fra.shopWebUtils?.injectJsFunction("javascript:refreshShop()")
            // Clearing to null keeps the same signal from triggering a second refresh.
            LiveDataUtils.liveDataShopRefresh.value = null
        }
    }
}
