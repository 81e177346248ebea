/*
 * Dispatches mine-screen clicks by kind: 1 opens the reward page, 2 runs checkContext, and any
 * other kind but 0 opens the level page.
 */
package com.callevex.app.cp.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope

internal class CpMineClickListener(
    private val fragment: CpMineFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Only reads the view model; no action is taken.
            0 -> fragment.mViewModel

            1 -> {
                // Waits until the fragment is resumed, so a click made while it is paused runs on
                // return.
                fragment.lifecycleScope.launchWhenResumed {
                    fragment.openMyRewardPage()
                }
            }

            2 -> {
                fragment.lifecycleScope.launchWhenResumed { fragment.checkContext() }
            }

            else -> {
                fragment.lifecycleScope.launchWhenResumed { fragment.openLevelPage() }
            }
        }
    }
}
