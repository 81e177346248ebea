package com.callevex.app.cp.fragment.fake

import com.google.android.material.appbar.AppBarLayout

internal class FakeHomeOffsetListener(
    private val fragment: CpFakeHomeFragment,
) : AppBarLayout.OnOffsetChangedListener {

    /**
     * verticalOffset is 0 when fully expanded and negative while the bar collapses.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Both branches only read the view model; no action is taken.
        if (verticalOffset >= 0) {
            fragment.mViewModel
        } else {
            fragment.mViewModel
        }
    }
}
