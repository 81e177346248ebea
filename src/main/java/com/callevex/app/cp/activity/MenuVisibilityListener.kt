/*
 * Hides the menu button while show is true. Each call also runs isShowNewUI once the activity is
 * at least created.
 */
package com.callevex.app.cp.activity

import android.view.View
import androidx.lifecycle.lifecycleScope

class MenuVisibilityListener(private val activity: CpMainActivity) :
    (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        activity.lifecycleScope.launchWhenCreated {
            activity.mViewModel.isShowNewUI()
        }
        activity.mBinding?.menuButton?.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }
}
