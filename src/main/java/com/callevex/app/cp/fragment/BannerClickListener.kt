/*
 * Sends a tap on a home banner to one of CpHomeFragment's navigation methods, picked by the
 * banner's numeric type. Types 1, 3 and 11 pass the type as text, 5 and 7 pass the banner's
 * linkUrl, and 2, 4 and 6 take no argument. A null banner or any other type does nothing.
 */
package com.callevex.app.cp.fragment

import android.view.View
import com.callevex.app.cp.enpty.HomeBanner

class BannerClickListener(private val banner: HomeBanner?, private val fragment: CpHomeFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.apply {
            when (banner?.type) {
                1 -> {
                    toPrivonor(banner.type?.toString() ?: "")
                }
                2 -> {
                    toAdGem()
                }
                3 -> {
                    toTapJoy(banner.type?.toString() ?: "")
                }
                4 -> {
                    toIronSource()
                }
                5 -> {
                    toLinkUrl(banner.linkUrl)
                }
                6 -> {
                    toOkSpin()
                }
                7 -> {
                    toInsideWeb(banner.linkUrl)
                }
                11 -> {
                    toYouMi(banner.type.toString())
                }
                else -> {
                }
            }
        }
    }

}
