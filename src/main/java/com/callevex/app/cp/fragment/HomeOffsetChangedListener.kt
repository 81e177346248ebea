/*
 * Reacts to app bar offset changes for the home fragment, splitting on whether the bar is at rest
 * (offset 0 or above) or scrolled up (negative offset).
 */
package com.callevex.app.cp.fragment

import com.google.android.material.appbar.AppBarLayout
import com.callevex.app.cp.vm.CpHomeVm

class HomeOffsetChangedListener(private val homeFragment: CpHomeFragment): AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (verticalOffset>=0) {
            homeFragment.mViewModel as CpHomeVm?
        } else {
            homeFragment.mViewModel as CpHomeVm?
        }
    }


}
