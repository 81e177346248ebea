/*
 * Routes a banner click by banner type: 1 to 5 each call their own fragment handler, while a null
 * banner or any other type falls back to toIronSource.
 */
package com.callevex.app.cp.fragment.fake

import android.view.View
import com.callevex.app.cp.enpty.HomeBanner

internal class FakeHomeBannerClickListener(
    private val banner: HomeBanner?,
    private val fragment: CpFakeHomeFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (banner?.type) {
            1 -> fragment.toPrivonor(banner?.type?.toString() ?: "")
            2 -> fragment.toAdGem()
            3 -> fragment.toTapJoy(banner?.type?.toString() ?: "")
            4 -> fragment.toIronSource()
            // The banner is non-null here, since a null banner yields a null type.
            5 -> fragment.toLinkUrl(banner!!.linkUrl)
            else -> {
                fragment.toIronSource()
            }
        }
    }
}
