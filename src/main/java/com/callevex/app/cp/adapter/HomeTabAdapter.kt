/*
 * Feeds a ViewPager2 from a fragment list that the caller fills before use. The page count is the
 * list size, and each page is the fragment stored at that index. getPageTitle picks the title by
 * fragment class and falls back to tab_task for other classes.
 */
package com.callevex.app.cp.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.callevex.app.cp.R
import com.callevex.app.cp.fragment.home.CpTaskFragmentEasyGo
import com.callevex.app.cp.fragment.home.CpTaskFragmentHigh
import com.callevex.app.cp.fragment.home.CpTaskFragment
import com.callevex.app.cp.manager.AppManager

/**
 * 首页 的Tab 适配器
 */
class HomeTabAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    val fragments = ArrayList<Fragment>()

    /**
     * 获取标题
     */
    fun getPageTitle(position: Int): String {
        // An index outside the list throws inside the try and is caught, so the caller still gets
        // the tab_task title.
        try {
            val fragmentInItem: Fragment = fragments.get(position)

            if (fragmentInItem is CpTaskFragment) {
                return AppManager.getContext().getString(R.string.tab_task)
            } else if (fragmentInItem is CpTaskFragmentEasyGo) {
                return AppManager.getContext().getString(R.string.tab_new_task)
            } else if (fragmentInItem is CpTaskFragmentHigh) {
                return AppManager.getContext().getString(R.string.tab_newest_task)
            }

            return AppManager.getContext().getString(R.string.tab_task)
        } catch (e: Exception) {
            e.printStackTrace()
            return AppManager.getContext().getString(R.string.tab_task)
        }

    }

    /**
     * 创建Item 中的Fragment
     */
    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance, so the list must hold a fragment at every position below
        // getItemCount.
        val fragmentInItem = fragments.get(position)
        return fragmentInItem
    }

    /**
     * 获取Item 个数
     */
    override fun getItemCount(): Int {
        return fragments.size
    }
}
