/*
 * Hosts the home screen: a collapsible app bar with banners, avatar, icon and title above a tab
 * strip and a ViewPager2 of three task pages. The binding made in getContentView is reached only
 * through null-safe calls, while setListener and startRefresh attach view listeners and observers
 * on the ViewModel's and LiveDataUtils' streams. refreshTabs builds the page list, the adapter and
 * the tab mediator, and the page-scroll and tab-selection listeners style the custom tab views
 * that the mediator inflates. The boo flag, flipped on each rebuild, decides which offer wall the
 * first banner opens. Launches of offer walls and web pages wait in
 * lifecycleScope.launchWhenResumed, and one-shot LiveData events are reset to null once handled.
 */
package com.callevex.app.cp.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.callevex.app.base.basemvp.CpMvpFragment
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.adapter.HomeTabAdapter
import com.callevex.app.cp.databinding.AppFragmentHomeNewBinding
import com.callevex.app.cp.dialog.LoadingDialog
import com.callevex.app.cp.enpty.HomeBanner
import com.callevex.app.cp.fragment.home.CpTaskFragment
import com.callevex.app.cp.fragment.home.CpTaskFragmentEasyGo
import com.callevex.app.cp.fragment.home.CpTaskFragmentHigh
import com.callevex.app.cp.fragment.home.HomeMarker
import com.callevex.app.cp.fragment.home.HomeTabMarker
import com.callevex.app.cp.fragment.home.HomeTypeMarker
import com.callevex.app.cp.fragment.home.TaskDataLoader
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.YouMiManager
import com.callevex.app.cp.manager.wall.AdGemManager
import com.callevex.app.cp.manager.wall.PrivoNorManager
import com.callevex.app.cp.manager.wall.TapJoyManager
import com.callevex.app.cp.service.CpService
import com.callevex.app.cp.utils.AbTstManager
import com.callevex.app.cp.utils.H5Url
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.utils.checkIpForPrivoNor
import com.callevex.app.cp.view.TabTextView
import com.callevex.app.cp.vm.CpHomeVm
import loading.LoadingDialogApi
import contract.Refreshable
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import app.display.AppHelper

/**
 * Generic over CpHomeVm, which getBaseViewModel supplies as mViewModel; every use of mViewModel is
 * null-safe or null-checked.
 */
class CpHomeFragment : CpMvpFragment<CpHomeVm>(), TaskFragment, BackPressHandler {

    /**
     * Assigned in getContentView. The !! uses in the tab mediator, onPageScrolled and the
     * match-switch observer throw if it is null or a view is missing.
     */
    var binding: AppFragmentHomeNewBinding? = null

    /**
     * Null until the first refreshTabs call; that null check is also how refreshTabs knows it is
     * building for the first time.
     */
    var tabAdapter: HomeTabAdapter? = null

    /**
     * Toggled on every tab rebuild.
     */
    var boo: Boolean = false

    /**
     * Scratch list refilled by refreshTabs and copied into the adapter's own list. refreshAgain
     * and onTabReselected read the adapter's copy, not this one.
     */
    val fragments = arrayListOf<Fragment>()

    /**
     * Rebuilds the tab pages, reusing child fragments that already exist.
     */
    fun refreshTabs() {
        // The list is fixed to all three keys, so every branch below runs and the pages land at
        // positions 0, 1 and 2 in that order.
        val list = arrayListOf<String>().apply {
            add("1")
            add("2")
            add("3")
        }

        // Starts false, so after the first build it is true and the first banner opens TapJoy; a
        // second rebuild makes it false and the banner opens AdGem.
        boo = !boo

        // Without clearing, each rebuild would append three more pages to the previous ones.
        fragments.clear()

        if (list.contains("1")) {
            // An existing child that is a HomeMarker is reused, so its state survives a rebuild;
            // a new CpTaskFragment is created only when none exists.
            val prepare = childFragmentManager.fragments.firstOrNull {
                it is HomeMarker
            } ?: CpTaskFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", "")
                }
            }
            fragments.add(prepare)
        }

        if (list.contains("2")) {
            // Same reuse rule for the second page, keyed on HomeTabMarker; firstOrNull takes the
            // earliest match if the child manager holds several.
            val part = childFragmentManager.fragments.firstOrNull {
                it is HomeTabMarker
            } ?: CpTaskFragmentEasyGo().apply {
                arguments = Bundle().apply {
                    putString("param1", "")
                }
            }
            fragments.add(part)
        }

        if (list.contains("3")) {
            val complete = childFragmentManager.fragments.firstOrNull {
                it is HomeTypeMarker
            } ?: CpTaskFragmentHigh().apply {
                arguments = Bundle().apply {
                    putString("param1", "")
                }
            }
            fragments.add(complete)
        }

        // The adapter is created and set on the pager once; later rebuilds replace its page list
        // in place and call notifyDataSetChanged. The tab mediator is attached with it, once.
        val firstBuild = tabAdapter == null
        if (tabAdapter == null) {
            // The adapter is given this fragment as its host. Its fragments property is nullable,
            // so the copy is skipped if that list is null.
            tabAdapter = HomeTabAdapter(this).apply {
                this.fragments?.clear()
                this.fragments?.addAll(this@CpHomeFragment.fragments)
            }
            binding?.viewPager?.adapter = tabAdapter
        } else {
            tabAdapter?.apply {
                this.fragments?.clear()
                this.fragments?.addAll(this@CpHomeFragment.fragments)
                // Makes the pager rebind its pages. Because the mediator below uses autoRefresh,
                // the tabs are rebuilt too and get fresh custom views.
                notifyDataSetChanged()
            }
        }

        // firstBuild was captured before the adapter was assigned, because by now tabAdapter is
        // set on every path. Later rebuilds therefore reuse the one attached mediator. The two
        // true flags turn on autoRefresh and smooth scrolling for tab clicks.
        if (firstBuild) TabLayoutMediator(
            binding?.tabLayout!!,
            binding?.viewPager!!,
            true,
            true,
            { tab, position ->
                when (position) {
                    // Position 1 uses view_tab_yes, 2 uses view_tab_pla and 0 uses view_tab_ani.
                    // The else layout would apply only to a fourth page, which the fixed three-key
                    // list does not produce.
                    1 -> {
                        R.layout.view_tab_yes
                    }

                    2 -> {
                        R.layout.view_tab_pla
                    }

                    0 -> {
                        R.layout.view_tab_ani
                    }

                    else -> {
                        R.layout.view_tab_prepare
                    }
                }.let {
                    // Inflated with no parent and set as the tab's custom view. The listeners
                    // below cast this view to TextView, or check for TabTextView, to style it.
                    val taskView = View.inflate(context, it, null)
                    tab.customView = taskView
                }
            }
        ).run {
            this.attach()
        }
    }

    fun changeTextColor(i: Int) {
    }

    /**
     * The flag z does not affect the result. Any exception from setting the page is printed and
     * swallowed, and callers clamp the index first.
     */
    override fun changeFragment(i: Int, z: Boolean) {
        try {
            binding?.viewPager?.currentItem = i
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun closeLoading() {
        super.closeLoading()
    }

    override fun getContentView(inflater: LayoutInflater, group: ViewGroup?): View {
        // Inflated with attachToParent false, so the root is returned unattached for the caller to
        // place.
        val newBinding = AppFragmentHomeNewBinding.inflate(inflater, group, false)
        binding = newBinding
        return newBinding.root
    }

    /**
     * Returns null while the fragment has no context, because requireContext would throw then.
     */
    override fun getILoadingDialog(): LoadingDialogApi? {
        if (context != null) {
            return LoadingDialog(requireContext())
        }
        return null
    }

    override fun initView(view: View, bundle: Bundle?) {
        // Swiping is off, so pages change only through tab clicks, changeFragment or the LiveData
        // events below. onPageScrolled then fires from those programmatic smooth scrolls.
        binding?.viewPager?.isUserInputEnabled = false

        binding?.bannerImageFirst?.load(R.drawable.ic_prepare_banner)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Reloads the H5 JSON and the banner data on every resume, but only once the ViewModel exists.
     */
    override fun onResume() {
        super.onResume()
        if (mViewModel != null) {
            CpService.loadH5Json()
        }
        if (mViewModel != null) {
            CpService.loadBannerData()
        }
    }

    override fun refreshAgain() {
        try {
            if (mViewModel != null) {
                CpService.loadBannerData()
            }
            val currentItem = binding?.viewPager?.currentItem ?: 0

            // The page index defaults to 0 without a pager. get throws if the adapter list is
            // shorter than the index, and the catch below absorbs that.
            val currentFragment = tabAdapter?.fragments?.get(currentItem)

            if (currentFragment is Refreshable) {
                currentFragment.refreshAgain()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setListener() {
        mViewModel?.matchState?.observe(this) {
            // True shows the running text and false shows the finished text.
            binding?.titleText?.text = getString(if (it) R.string.app_match_running else R.string.app_match_finish)
        }

        mViewModel?.matchSwitch?.observe(this) {
            // Waits until the fragment is resumed. The !! throws if the binding or banner is gone,
            // and the catch prints the error.
            lifecycleScope.launchWhenResumed {
                try {
                    AbTstManager.openMatchActivity(requireContext(), binding?.bannerImageFirst!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding?.bannerImageSecond?.setOnClickListener { view -> openWebPage(this, view) }

        // Reads boo at click time, so the target follows the most recent rebuild rather than the
        // state when the listener was set.
        binding?.bannerImageFirst?.setOnClickListener { view ->
            when (boo) {
                true -> {
                    toTapJoy("6")
                }

                else -> {
                    toAdGem()
                }
            }
        }

        // Tracks the app bar's state from verticalOffset, which is 0 when fully expanded and
        // reaches minus totalScrollRange when fully collapsed.
        binding?.appBar?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            private var lastState: Int? = null

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val totalScrollRange = appBarLayout.totalScrollRange

                when {
                    verticalOffset == 0 -> {
                        if (lastState != 0) {
                            // fully expanded
                            lastState = 0
                        }
                    }

                    // With totalScrollRange 300, an offset of -300 gives state 1; then -150 gives
                    // state 2, and the next partial offset such as -100 falls to the last branch
                    // and gives 3.
                    abs(verticalOffset) >= totalScrollRange -> {
                        if (lastState != 1) {
                            // fully collapsed
                            lastState = 1
                        }
                    }

                    (lastState == 1 && abs(verticalOffset) < totalScrollRange) -> {
                        // partly expanded again after being collapsed
                        lastState = 2
                    }

                    (lastState == 0 && verticalOffset < 0) -> {
                        // partly collapsed after being expanded
                        lastState = 3
                    }

                    else -> {
                        lastState = 3
                    }
                }
            }
        })

        // Grows the text of the tab being scrolled to and shrinks the one being left.
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // positionOffset runs from 0 toward 1 during a scroll. If 18dp is 36px and 12dp is
            // 24px, the delta is 12px; at offset 0.5 the current tab becomes 36 − 6 = 30px and the
            // next tab 6 + 24 = 30px.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                val tabLayout = binding?.tabLayout!!
                when {
                    positionOffset > 0.0f -> {
                        val currentTab = tabLayout.getTabAt(position)?.customView as TextView?
                        currentTab?.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            bigTextSize - abs(textSizeDelta * positionOffset)
                        )

                        // Past the last tab getTabAt returns null, so the safe cast leaves nextTab
                        // null and the resize is skipped.
                        val nextTab = tabLayout.getTabAt(position + 1)?.customView as TextView?
                        nextTab?.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            abs(textSizeDelta * positionOffset) + smallTextSize
                        )
                    }
                    // no offset: make sure only the current tab is large
                    else -> {
                        val bigTab = tabLayout.getTabAt(position)?.customView as TextView?
                        bigTab?.setTextSize(TypedValue.COMPLEX_UNIT_PX, bigTextSize.toFloat())

                        // Only tabs still larger than the small size are reset, which avoids
                        // calling setTextSize on tabs already at rest.
                        for (i in 0 until tabLayout.tabCount) {
                            if (i != position) {
                                val smallTab = tabLayout.getTabAt(i)?.customView as TextView?
                                if (smallTab != null && (smallTab.textSize > smallTextSize)) {
                                    smallTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize.toFloat())
                                }
                            }
                        }
                    }
                }
            }
        })

        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selected tabs get the select colour and unselected tabs dark grey. Both use the
            // application context from AppManager, not the fragment's context.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView?)?.setTextColor(
                    ContextCompat.getColor(
                        AppManager.getContext(),
                        R.color.pay_enter_bottom_select
                    )
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView?)?.setTextColor(
                    ContextCompat.getColor(
                        AppManager.getContext(),
                        R.color.dark_grey
                    )
                )
            }

            /**
             * Reloads the page of a tab that is selected again.
             */
            override fun onTabReselected(tab: TabLayout.Tab?) {
                try {
                    // A null tab falls back to page 0. An out-of-range position throws, and the
                    // catch absorbs it.
                    val currentFragment = tabAdapter?.fragments?.get(tab?.position ?: 0)
                    if (currentFragment is TaskDataLoader) {
                        currentFragment.loadData(false, true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        LiveDataUtils.liveDataScrollHomeTop.observe(this) {
            if (it == true) {
                binding?.tabLayout?.getTabAt(0)?.select()
                scrollToTop()
                // Resetting to null keeps LiveData from replaying the true value to a later
                // observer, which would jump to the first tab again.
                LiveDataUtils.liveDataScrollHomeTop.value = null
            }
        }
    }

    /**
     * Sets the app bar behaviour's offset to minus the bar's full height, moving it up by that
     * height. The change waits until the fragment is resumed, and views without an
     * AppBarLayout.Behavior are left untouched.
     */
    private fun scrollToTop() {
        lifecycleScope.launchWhenResumed {
            binding?.appBar?.let { appBar ->
                val behavior = (appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior
                if (behavior is AppBarLayout.Behavior) {
                    behavior.setTopAndBottomOffset(-appBar.height)
                }
            }
        }
    }

    override fun startRefresh() {
        // Every emission of tab rebuilds the pages, reusing the children the pager has already
        // added.
        mViewModel?.tab?.observe(this) {
            refreshTabs()
        }

        mViewModel?.changeIndex?.observe(this) {
            try {
                binding?.viewPager?.currentItem = 0
            } catch (_: Exception) {

            }
        }

        LiveDataUtils.liveDataHomeTask.observe(this) {
            it?.run {
                val a = this@run
                // b is the last page index. With no adapter it is −1, so max(0, min(−1, a)) gives
                // 0; a negative request such as −2 also gives 0.
                val b = (binding?.viewPager?.adapter?.itemCount ?: 0) - 1
                changeFragment(max(0, min(b, a)), true)
                LiveDataUtils.liveDataHomeTask.value = null
            }
        }

        LiveDataUtils.liveDataDoubleToHomeTask.observe(this) {
            it?.run {
                val a = this@run
                val b = (binding?.viewPager?.adapter?.itemCount ?: 0) - 1

                // Clamped to the last page: with 3 pages, 5 becomes 2.
                val dataFix = max(0, min(b, a))

                changeFragment(dataFix, false)
                changeTextColor(dataFix)

                LiveDataUtils.liveDataDoubleToHomeTask.value = null
            }
        }

        // Shows or hides the loading animation of a tab.
        mViewModel?.closeLoading?.observe(this) {
            if (it != null) {
                // Indices outside the current tab count are ignored. Only custom views that are
                // TabTextView start or stop their loading display.
                if (it.loadIndex() >= 0 && it.loadIndex() < (binding?.tabLayout?.tabCount ?: 0)) {
                    val tabItem = binding?.tabLayout?.getTabAt(it.loadIndex())
                    val customView = tabItem?.customView
                    if (customView is TabTextView) {
                        if (it.loadLoading()) {
                            customView.startShow()
                        } else {
                            customView.stopShow()
                        }
                    }
                }
            }
        }

        mViewModel?.lineLoadingRunning?.observe(this) {

        }

        LiveDataUtils.liveDataHomeOfferShow.observe(this) { h ->
            if (h != null) {

                // true lets the collapsing toolbar scroll and shows the tabs and pager. false
                // clears the scroll flags, pins the bar open with setExpanded and hides both. null
                // changes nothing.
                when (h) {
                    true -> {
                        binding?.coordinatorLayout?.isNestedScrollingEnabled = true
                        (binding?.collapsingToolbar?.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags =
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                        binding?.tabLayout?.visibility = View.VISIBLE
                        binding?.viewPager?.visibility = View.VISIBLE
                    }

                    else -> {
                        (binding?.collapsingToolbar?.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags = 0
                        binding?.coordinatorLayout?.isNestedScrollingEnabled = false

                        binding?.appBar?.setExpanded(true)

                        binding?.tabLayout?.visibility = View.GONE
                        binding?.viewPager?.visibility = View.GONE
                    }
                }
            }
        }

        LiveDataUtils.liveDataBannerData.observe(this) {
            // Only the first banner is used; r is null when the list is null or empty.
            val r = it?.firstOrNull()
            binding?.avatarImage?.run {
                // The image gets 12dp rounding on all four corners.
                load(r?.img) {
                    this.transformations(RoundedCornersTransformation(
                        DimensionUtils.dpToPx(12f).toFloat(),
                        DimensionUtils.dpToPx(12f).toFloat(),
                        DimensionUtils.dpToPx(12f).toFloat(),
                        DimensionUtils.dpToPx(12f).toFloat()
                    ))
                }
                // The click listener receives that same possibly-null item along with this
                // fragment.
                this.setOnClickListener(BannerClickListener(r, this@CpHomeFragment))
            }
        }

        // Builds the tabs now as well as on every later emission of tab.
        refreshTabs()

        mViewModel?.loadMatchSwitch(false)

        LiveDataUtils.liveDataFirstDataH5.observe(this) { ret ->
            lifecycleScope.launchWhenResumed {

                // If reading the value throws, the catch yields null and ?.run skips the block,
                // leaving the icon as it was.
                try {
                    ret.optString("flag_holiday", "")
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }?.run {
                    // An empty value hides the icon; a non-empty one is loaded as its image
                    // source.
                    if (this.isNotEmpty()) {
                        binding?.iconImage?.visibility = View.VISIBLE
                        binding?.iconImage?.load(this)
                    } else
                        binding?.iconImage?.visibility = View.GONE
                }

                try {
                    ret.optString("luckyeasygappx_holiday_match", "")
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }?.run {
                    if (this.isNotEmpty()) {
                        // The built-in banner shows as a placeholder while the remote image loads,
                        // and it is used directly when the value is empty.
                        binding?.bannerImageFirst?.load(this) {
                            this.placeholder(R.drawable.ic_prepare_banner)
                        }
                    } else {
                        binding?.bannerImageFirst?.load(R.drawable.ic_prepare_banner)
                    }
                }

            }
        }
    }

    fun toTapJoy(type: String) {
        // The wall opens only when the check's callback reports true. It returns quietly if the
        // fragment has lost its activity, and a missing user id becomes an empty string.
        checkIpForPrivoNor(mViewModel, type) {
            if (it) {
                lifecycleScope.launchWhenResumed {
                    val uid = SpManager.loadUserId()
                    TapJoyManager.openOfferWall(
                        activity ?: return@launchWhenResumed,
                        uid ?: "",
                        false
                    )
                }
            }
        }
    }

    /**
     * Retries once after a second before telling the user that no offer is available.
     */
    fun toPrivonor(type: String) {
        checkIpForPrivoNor(mViewModel, type) {
            if (it) {
                // Both attempts use the application context from AppManager, so they do not depend
                // on the fragment still being attached.
                PrivoNorManager.showIntent(AppManager.getContext()) { shown ->
                    if (!shown) {
                        lifecycleScope.launchWhenResumed {
                            delay(1000)
                            PrivoNorManager.showIntent(AppManager.getContext()) { retried ->
                                if (!retried) {
                                    showToast(AppManager.getContext().getString(R.string.home_request_ad))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null link becomes an empty string before H5Url.loadH5 builds the address.
     */
    fun toInsideWeb(linkUrl: String?) {
        lifecycleScope.launchWhenResumed {
            CpWebViewActivity.Launcher.start(
                AppManager.getContext(),
                H5Url.loadH5(linkUrl ?: "")
            )
        }
    }

    fun toLinkUrl(linkUrl: String?) {
        lifecycleScope.launchWhenResumed {
            AppHelper.openLink(linkUrl)
        }
    }

    fun toYouMi(type: String) {
        // Opens YouMi only when the same check passes, and waits until the fragment is resumed.
        checkIpForPrivoNor(mViewModel, type) {
            if (it) {
                lifecycleScope.launchWhenResumed {
                    YouMiManager.openYouMi()
                }
            }
        }
    }

    fun toOkSpin() {

    }

    /**
     * Opens AdGem without the check used by toTapJoy, with an empty string when no user id is
     * stored.
     */
    fun toAdGem() {
        lifecycleScope.launchWhenResumed {
            val uid = SpManager.loadUserId()
            AdGemManager.openOffer(AppManager.getContext(), uid ?: "")
        }
    }

    fun toIronSource() {
        lifecycleScope.launchWhenResumed {
            val activity = activity
        }
    }

    fun setBannerData(list: ArrayList<HomeBanner>?) {
    }

    override fun getBaseViewModel(): CpHomeVm {
        // Scoped to this fragment, so the ViewModel lives as long as this fragment instance and
        // survives its configuration changes.
        return ViewModelProvider(this).get(CpHomeVm::class.java)
    }

    override fun loadTaskTopView(): View? {
        return null
    }

    /**
     * Returns false in every case.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    companion object {
        /**
         * Tab text sizes in pixels for the selected and the other tabs.
         */
        @JvmField
        val bigTextSize = DimensionUtils.dpToPx(18f)

        @JvmField
        val smallTextSize = DimensionUtils.dpToPx(12f)

        /**
         * Computed once when the companion is first used, from the pixel sizes above.
         * onPageScrolled scales it by the scroll offset.
         */
        @JvmField
        val textSizeDelta = bigTextSize - smallTextSize

        /**
         * Opens the H5 sign-in page (the second header banner's target) once the fragment is
         * resumed, with the clicked view passed on to the web page's opening animation.
         */
        @JvmStatic
        fun openWebPage(fragment: CpHomeFragment, view: View) {
            fragment.lifecycleScope.launchWhenResumed {
                CpWebViewActivity.Launcher.launch(
                    fragment.requireContext(),
                    H5Url.loadH5Sign(),
                    false,
                    view
                )
            }
        }

        /**
         * Stores param1 in the arguments bundle, the same key under which the child pages get an
         * empty value.
         */
        @JvmStatic
        fun newInstance(param1: String) = CpHomeFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
            }
        }
    }
}
