/*
 * Shows a home screen with a collapsing app bar, banner images and a tab strip above a ViewPager2
 * of three child task pages. startRefresh subscribes to view-model and shared LiveData streams and
 * then builds the tabs. setupTabs reuses child fragments that childFragmentManager already holds
 * and creates CpFakeTaskFragment pages for any it cannot find, then fills the single
 * HomeTabAdapter kept in tabAdapter. Page-scroll callbacks blend the tab text between two sizes,
 * tab selection recolours the tabs, and reselecting a tab reloads that page. LiveData events
 * switch pages, toggle tab loading indicators, show or hide the tab area and load the banner image
 * with Coil.
 */
package com.callevex.app.cp.fragment.fake

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.callevex.app.base.basemvp.CpMvpFragment
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.activity.MiscClickListener
import com.callevex.app.cp.adapter.HomeTabAdapter
import com.callevex.app.cp.databinding.AppFragmentFakeHomeNewBinding
import com.callevex.app.cp.dialog.LoadingDialog
import com.callevex.app.cp.enpty.HomeBanner
import com.callevex.app.cp.fragment.BackPressHandler
import com.callevex.app.cp.fragment.TaskFragment
import com.callevex.app.cp.fragment.home.HomeMarker
import com.callevex.app.cp.fragment.home.HomeTabMarker
import com.callevex.app.cp.fragment.home.HomeTypeMarker
import com.callevex.app.cp.fragment.home.TaskDataLoader
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.service.CpService
import com.callevex.app.cp.utils.H5Url
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.view.TabTextView
import com.callevex.app.cp.vm.CpHomeVm
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import loading.LoadingDialogApi
import contract.Refreshable

class CpFakeHomeFragment : CpMvpFragment<CpHomeVm?>(), TaskFragment, BackPressHandler {
    private var binding: AppFragmentFakeHomeNewBinding? = null
    private var tabAdapter: HomeTabAdapter? = null
    /**
     * Flipped on every setupTabs call.
     */
    var boo = false

    /**
     * Rebuilt on each setupTabs call and then copied into the adapter's own list, so changing it
     * alone does not change the pages shown.
     */
    private val fragments = ArrayList<Fragment>()

    override fun getBaseViewModel(): CpHomeVm {
        return ViewModelProvider(this).get(CpHomeVm::class.java)
    }

    /** 初始化 TAB */
    fun setupTabs() {
        // The list is fixed to three keys, so every branch below runs and the pager always gets
        // three pages.
        val tabs = ArrayList<String>().apply {
            add("1")
            add("2")
            add("3")
        }
        boo = !boo
        // Cleared first so that repeated calls do not pile up duplicate pages.
        fragments.clear()

        // 优先复用已经存在的子 Fragment
        if (tabs.contains("1")) {
            // Taking a child that is already attached to childFragmentManager avoids creating a
            // second instance next to one the manager still holds.
            val marker = childFragmentManager.fragments.find { it is HomeMarker }
            fragments.add(marker ?: CpFakeTaskFragment.newInstance("") )
        }
        if (tabs.contains("2")) {
            val marker = childFragmentManager.fragments.find { it is HomeTabMarker }
            fragments.add(marker ?: CpFakeTaskFragment.newInstance(""))
        }
        if (tabs.contains("3")) {
            val marker = childFragmentManager.fragments.find { it is HomeTypeMarker }
            fragments.add(marker ?:CpFakeTaskFragment.newInstance("") )
        }

        // The first call creates and attaches the adapter. Later calls refill the same list in
        // place and notify the adapter. The TabLayout is bound once, with the adapter.
        val firstBuild = tabAdapter == null
        if (tabAdapter == null) {
            tabAdapter = HomeTabAdapter(this)
            // fragments is nullable on the adapter; if it is null, both calls are skipped and the
            // pager gets no pages.
            tabAdapter!!.fragments?.clear()
            tabAdapter!!.fragments?.addAll(fragments)
            binding?.viewPager?.adapter = tabAdapter
        } else {
            tabAdapter!!.fragments?.clear()
            tabAdapter!!.fragments?.addAll(fragments)
            // A full data-set notification makes the pager rebind every page from the refilled
            // list.
            tabAdapter!!.notifyDataSetChanged()
        }

        // 绑定 TabLayout
        if (firstBuild) TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager, true, true) { tab, _ ->
            tab.customView = TabTextView(requireContext()).also {
                // Each tab gets a TabTextView as its custom view, and the scroll, selection and
                // loading observers below read it back from tab.customView.
                it.initView(tab)
            }
        }.attach()
    }

    /**
     * Only moves the pager; isForceRefresh is not read here. Any exception thrown while setting
     * the page is printed and dropped.
     */
    override fun changeFragment(index: Int, isForceRefresh: Boolean) {
        try {
            binding?.viewPager?.currentItem = index
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ================== MVP 系列 ==================
    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Other methods reach views through binding?., so they do nothing before inflation, except
        // the !! reads in setupTabs and onPageScrolled.
        binding = AppFragmentFakeHomeNewBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    /**
     * With user input disabled, pages change only through tab clicks or changeFragment.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 设置 ViewPager 禁止手动滑动
        binding?.viewPager?.isUserInputEnabled = false
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads H5 and banner data every time the fragment resumes, but only once the view model
        // exists.
        if (mViewModel != null) CpService.loadH5Json()
        if (mViewModel != null) CpService.loadBannerData()
    }

    override fun refreshAgain() {
        try {
            if (mViewModel != null) CpService.loadBannerData()
            // Falls back to page 0 without a binding. An index past the adapter's list throws, and
            // the catch below absorbs it.
            val currentIndex = binding?.viewPager?.currentItem ?: 0
            // Only pages that implement Refreshable are refreshed.
            tabAdapter?.fragments?.get(currentIndex)?.let { if (it is Refreshable) it.refreshAgain() }
        } catch (e: Exception) { e.printStackTrace() }
    }

    override fun setListener() {
        binding?.bannerImageSecond?.setOnClickListener { view ->
            lifecycleScope.launchWhenResumed {
                // launchWhenResumed holds the web-page launch until the fragment is resumed, and
                // the clicked view is passed along.
                CpWebViewActivity.Launcher.launch(requireContext(), H5Url.loadH5Sign(), false, view)
            }
        }
        binding?.bannerImageFirst?.setOnClickListener(MiscClickListener(2))

        binding?.appBar?.addOnOffsetChangedListener(FakeHomeOffsetListener(this))

        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // setTextSize unit 0 means pixels. With 18dp and 12dp the difference is 6dp, so at
                // positionOffset 0.5 both the current and the next tab show 15dp, and the sizes
                // cross over as the swipe continues.
                val tabLayout = binding?.tabLayout!!
                // 滑动时按偏移量在大小字号之间过渡
                if (positionOffset > 0) {
                    (tabLayout.getTabAt(position)?.customView as TextView?)
                        ?.setTextSize(0, BIG_TEXT_SIZE - abs(TEXT_SIZE_DIFF * positionOffset))
                    (tabLayout.getTabAt(position + 1)?.customView as TextView?)
                        ?.setTextSize(0, SMALL_TEXT_SIZE + abs(TEXT_SIZE_DIFF * positionOffset))
                } else {
                    (tabLayout.getTabAt(position)?.customView as TextView?)?.setTextSize(0, BIG_TEXT_SIZE)
                    // Once the page settles, any other tab still larger than the small size is
                    // reset, which clears sizes left behind by an interrupted swipe.
                    for (i in 0..<tabLayout.tabCount) {
                        if (i == position) continue
                        val textView = tabLayout.getTabAt(i)?.customView as TextView?
                        if (textView != null && textView.textSize > SMALL_TEXT_SIZE)
                            textView.setTextSize(0, SMALL_TEXT_SIZE)
                    }
                }
            }
        })

        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                try {
                    // Uses position 0 when tab is null; an out-of-range position throws and is
                    // caught.
                    val fragment = if (tabAdapter != null && tabAdapter!!.fragments != null) tabAdapter!!.fragments!![if (tab != null) tab.position else 0] else null

                    // Reselecting reloads only pages that implement TaskDataLoader.
                    if (fragment is TaskDataLoader) {
                        fragment.loadData(false, true)
                    }
                } catch (e: Exception) { e.printStackTrace() }
            }
            // Colours are resolved through AppManager's context, not the fragment's, so this also
            // works while the fragment is detaching.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView?)?.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.home_tag_select))
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView?)?.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.home_tag_unselect))
            }
        })
    }

    override fun startRefresh() {
        // Any tab emission rebuilds the tabs, and its value is ignored.
        mViewModel?.tab?.observe(this, Observer { _: Boolean? ->
            setupTabs()
        })
        // Every changeIndex event returns to the first page, whatever the emitted value.
        mViewModel?.changeIndex?.observe(this,
            Observer { _: Int ->
                try { binding?.viewPager?.setCurrentItem(0) }
                catch (e: Exception) {}
            })

        LiveDataUtils.liveDataHomeTask.observe(this) { index ->
            if (index != null) {
                // Clamps the index to the valid page range. With 3 pages, index 5 gives 2 and
                // index -1 gives 0. Without an adapter, max starts at -1 and is raised to 0.
                var max = (binding?.viewPager?.adapter?.itemCount ?: 0) - 1
                max = max(0.0, min(max.toDouble(), index.toDouble())).toInt()
                changeFragment(max, true)
                // Resetting to null consumes the event, so a new subscription does not replay it;
                // the null check above skips the reset value.
                LiveDataUtils.liveDataHomeTask.setValue(null)
            }
        }

        LiveDataUtils.liveDataDoubleToHomeTask.observe(this) { index ->
            if (index != null) {
                var max = (binding?.viewPager?.adapter?.itemCount ?: 0) - 1
                max = max(0.0, min(max.toDouble(), index.toDouble())).toInt()
                // Same clamping as above, but it passes false and also calls changeTextColor,
                // which does nothing in this class.
                changeFragment(max, false)
                changeTextColor(max)
                LiveDataUtils.liveDataDoubleToHomeTask.setValue(null)
            }
        }

        mViewModel?.closeLoading?.observe(this) { loading ->
            if (loading != null && loading.loadIndex() >= 0 && loading.loadIndex() < (binding?.tabLayout?.tabCount ?: 0)) {
                val tabText = binding?.tabLayout?.getTabAt(loading.loadIndex())?.customView
                if (tabText is TabTextView) {
                    if (loading.loadLoading()) tabText.startShow() else tabText.stopShow()
                }
            }
        }

        mViewModel?.lineLoadingRunning?.observe(this) { _: Boolean ->
        }

        LiveDataUtils.liveDataHomeOfferShow
            .observe(this, Observer { homeShow: Boolean? ->
                if (homeShow != null) {
                    // True lets the collapsing toolbar scroll away and shows the tab area. False
                    // pins the toolbar with flags 0, expands the app bar and hides the tabs and
                    // pager.
                    if (homeShow) {
                        binding?.coordinatorLayout?.isNestedScrollingEnabled = true
                        var layoutParams = binding?.collapsingToolbar?.layoutParams
                        if (layoutParams is AppBarLayout.LayoutParams) {
                            (layoutParams as AppBarLayout.LayoutParams).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL)
                        }
                        binding?.tabLayout?.visibility = View.VISIBLE
                        binding?.viewPager?.visibility = View.VISIBLE
                    } else {
                        var layoutParams = binding?.collapsingToolbar?.layoutParams
                        if (layoutParams is AppBarLayout.LayoutParams) {
                            (layoutParams as AppBarLayout.LayoutParams).setScrollFlags(0)
                        }
                        binding?.coordinatorLayout?.isNestedScrollingEnabled = false
                        // Expanding before the tabs are hidden keeps the header from being stuck
                        // half-collapsed once scrolling is turned off.
                        binding?.appBar?.setExpanded(true)
                        binding?.tabLayout?.visibility = View.GONE
                        binding?.viewPager?.visibility = View.GONE
                    }
                }
            })

        LiveDataUtils.liveDataBannerData.observe(this) { data ->
            val banner = data?.getOrNull(0)
            val imageView = binding?.avatarImage ?: return@observe
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(banner?.img).target(imageView)
                    .transformations(
                        RoundedCornersTransformation(
                            DimensionUtils.dpToPxFloat(12f), DimensionUtils.dpToPxFloat(12f),
                            DimensionUtils.dpToPxFloat(12f), DimensionUtils.dpToPxFloat(12f)
                        )
                    ).build()
            )

            // The click listener is replaced on each emission so that it always refers to the
            // current first banner.
            imageView.setOnClickListener(FakeHomeBannerClickListener(banner, this))
        }
        // Tabs are built after all observers are registered; the tab observer may rebuild them
        // again later.
        setupTabs()
    }

    /**
     * These members do nothing and return Unit.
     */
    fun changeTextColor(index: Int) = Unit
    fun toLinkUrl(url: String?) = Unit
    fun toInsideWeb(url: String?) = Unit
    fun toTapJoy(type: String) = Unit
    fun toYouMi(type: String) = Unit
    fun toPrivonor(type: String) = Unit
    fun toAdGem() = Unit
    fun toIronSource() = Unit
    fun toOkSpin() = Unit
    /**
     * Returning false leaves the back press unhandled for the caller.
     */
    override fun onBackPressed(): Boolean { return false }
    fun setBannerData(bannerArrayList: ArrayList<HomeBanner?>?) = Unit

    override fun loadTaskTopView(): View? = null
    /**
     * Creates a new LoadingDialog on each call and returns null when the fragment has no context.
     */
    override fun getILoadingDialog(): LoadingDialogApi? = context?.let { LoadingDialog(it) }

    companion object {
        /**
         * Computed once as pixel values, matching the pixel unit used in onPageScrolled.
         */
        private val BIG_TEXT_SIZE = DimensionUtils.dpToPxFloat(18f)
        private val SMALL_TEXT_SIZE = DimensionUtils.dpToPxFloat(12f)
        private val TEXT_SIZE_DIFF = BIG_TEXT_SIZE - SMALL_TEXT_SIZE

        @JvmStatic
        fun newInstance(param1: String): CpFakeHomeFragment {
            // Stores param1 under "param1" in the arguments; this class never reads it back.
            val fragment = CpFakeHomeFragment()
            val args = Bundle()
            args.putString("param1", param1)
            fragment.setArguments(args)
            return fragment
        }
    }
}
