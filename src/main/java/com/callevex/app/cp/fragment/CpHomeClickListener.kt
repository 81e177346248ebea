/*
 * Routes a home-screen click by kind: kind 0 opens CpWebViewActivity with target as its string
 * argument, and any other kind reports an event and reloads the match switch.
 */
package com.callevex.app.cp.fragment

import android.view.View
import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.EventManager

internal class CpHomeClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> CpWebViewActivity.start(AppManager.getContext(), target as String)

            else -> {
                EventManager.reportEvent("af_click_match", null)
                // Target must be a CpHomeFragment here, or the cast throws.
                val tar = (target as CpHomeFragment)
                tar.mViewModel?.loadMatchSwitch(true)
            }
        }
    }
}
