/*
 * Sets refreshing on the fragment binding's h view, then asks the mine view model to reload data.
 */
package com.callevex.app.cp.fragment

import com.callevex.app.cp.vm.CpMineVm

class MineRefreshRunnable(private val fragment: CpMineFragment): Runnable {
    override fun run() {
        fragment.binding?.h?.isRefreshing = true
        (fragment.mViewModel as CpMineVm?)?.loadData()
    }

}
