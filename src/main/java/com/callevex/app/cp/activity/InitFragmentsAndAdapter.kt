/*
 * Fills any empty slot among the first five entries of the fragment array with its page fragment.
 * It then builds a CpMainAdapter over the whole array and attaches it to the given pager. Slots
 * that already hold a fragment are kept as they are. The array needs at least five entries.
 */
package com.callevex.app.cp.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import logging.AppLog
import com.callevex.app.cp.adapter.CpMainAdapter
import com.callevex.app.cp.fragment.CpHomeFragment
import com.callevex.app.cp.fragment.CpInviteFragment
import com.callevex.app.cp.fragment.CpMineFragment
import com.callevex.app.cp.fragment.CpMoreFragment
import com.callevex.app.cp.fragment.CpShopFragment
import com.callevex.app.cp.fragment.fake.CpFakeHomeFragment
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.view.HomeViewPager

suspend fun CpMainActivity.initFragmentsAndAdapter(fragments: Array<Fragment?>, savedInstanceState: Bundle?, homeViewPager: HomeViewPager) {
    if (fragments[0] == null) {
        // The stored first-pager flag in SpManager picks CpFakeHomeFragment over CpHomeFragment
        // for slot 0.
        if (SpManager.getFirstPagerFake()) {
            fragments[0] = CpFakeHomeFragment().apply {
                arguments = Bundle().apply { putString("param1", "") }
            }
        } else {
            fragments[0] = CpHomeFragment().apply {
                arguments = Bundle().apply { putString("param1", "") }
            }
        }
    }
    if (fragments[1] == null) {
        fragments[1] = CpInviteFragment().apply {
            arguments = Bundle().apply { putString("param1", "") }
        }
    }
    if (fragments[2] == null) {
        fragments[2] = CpShopFragment().apply {
            arguments = Bundle().apply { putString("param1", "") }
        }
    }
    if (fragments[3] == null) {
        fragments[3] = CpMoreFragment().apply {
            arguments = Bundle().apply { putString("param1", "") }
        }
    }
    if (fragments[4] == null) {
        fragments[4] = CpMineFragment().apply {
            arguments = Bundle().apply { putString("param1", "") }
        }
    }

    // This is true only when there is no saved state; it and the pager's current item are only
    // logged.
    val savedInstanceState0 = savedInstanceState == null  //第1次进入
    val index = mBinding?.homeViewPager?.currentItem
    AppLog.log("MainActivity-savedInstanceState0:$savedInstanceState0,index:$index")
    mainAdapter = CpMainAdapter(fragments, supportFragmentManager)
    homeViewPager.adapter = mainAdapter
    // With five fragments the limit is 5, which covers every page, so no page is destroyed when
    // the user swipes away.
    homeViewPager.offscreenPageLimit = fragments.size
}
