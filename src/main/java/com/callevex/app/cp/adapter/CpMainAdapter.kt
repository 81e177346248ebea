/*
 * Pages an array of prebuilt fragments, and only the visible page reaches the resumed state.
 */
package com.callevex.app.cp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CpMainAdapter(
    val fragments: Array<Fragment?>,
    fm: FragmentManager,
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Every slot must be non-null when it is requested, or the !! throws.
        val holder = fragments[position]!!
        return holder
    }
}
