/*
 * Runs the app's main screen: a five-page ViewPager driven by a custom bottom tab bar, plus a top
 * bar showing balance, coupon count and a message icon. initView builds the tab views and starts
 * fragment and adapter setup, and registers for EventBus. setListener wires the clicks and
 * dereferences the tab array with !!, so it needs initView to have run first. startRefresh
 * subscribes to many view-model and LiveDataUtils streams. Most popups are queued with
 * mViewModel.submitOrder and come back through showDialogLiveData, where the task tag picks the
 * dialog and a dismiss listener receives the task id. onResume restarts the dialog looper, onPause
 * cancels its job and onDestroy unregisters from EventBus.
 */
package com.callevex.app.cp.activity

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.callevex.app.base.BaseContext
import com.callevex.app.base.basemvp.CpMvpActivity
import com.callevex.app.base.http.utils.HttpUtils
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.R
import com.callevex.app.cp.adapter.CpMainAdapter
import com.callevex.app.cp.databinding.ActivityMainBinding
import com.callevex.app.cp.dialog.ConfirmDialog
import com.callevex.app.cp.dialog.CouponDialog
import com.callevex.app.cp.dialog.CpDialogOfferLimit
import com.callevex.app.cp.dialog.DialogGetDoubleHintCp
import com.callevex.app.cp.dialog.DialogGoldRecordCp
import com.callevex.app.cp.dialog.DialogNewUserRewardCp
import com.callevex.app.cp.dialog.DialogUserGetWithDrawCp
import com.callevex.app.cp.dialog.DiwaliDialog
import com.callevex.app.cp.dialog.LoadingDialog
import com.callevex.app.cp.dialog.MatchAwardDialog
import com.callevex.app.cp.dialog.MedalDialog
import com.callevex.app.cp.dialog.MoneyRewardDialog
import com.callevex.app.cp.dialog.NetErrorDialog
import com.callevex.app.cp.dialog.NoticeDialog
import com.callevex.app.cp.dialog.SignSuccessDialog
import com.callevex.app.cp.dialog.UserBanDialog
import com.callevex.app.cp.dialog.UserExpiredDialog
import com.callevex.app.cp.enpty.CpNewUserRewardData
import com.callevex.app.cp.enpty.CpSignData
import com.callevex.app.cp.enpty.Notice
import com.callevex.app.cp.fragment.BackLoadListener
import com.callevex.app.cp.fragment.BackPressHandler
import com.callevex.app.cp.fragment.FragmentMarker
import com.callevex.app.cp.fragment.FragmentTypeMarker
import com.callevex.app.cp.fragment.OneOpenListener
import com.callevex.app.cp.fragment.TaskFragment
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.EventManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.UpDataManager
import com.callevex.app.cp.manager.wall.TapJoyManager
import com.callevex.app.cp.service.CpService
import com.callevex.app.cp.service.CpTimeService
import com.callevex.app.cp.utils.FireBaseUtils
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.utils.dialogmoney.ShowMoneyManager
import com.callevex.app.cp.view.DropTabVew
import com.callevex.app.cp.vm.CpMainVm
import com.tapjoy.Tapjoy
import event.ActionEvent
import dialogtask.DelayedTask
import dialogtask.TaskInfo
import loading.LoadingDialogApi
import contract.Refreshable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

@Keep
class CpMainActivity : CpMvpActivity<CpMainVm>() {
    /**
     * Built from the first double-hint task and then reused; later tasks only change its type and
     * call setData.
     */
    private var mDialogGetDoubleHint: DialogGetDoubleHintCp? = null
    /**
     * One lazily built instance serves every sign task, which lets a new task cancel the previous
     * task's animatorSet on the same views.
     */
    private val dialogSignSuccess by lazy {
        SignSuccessDialog(this)
    }
    /**
     * Built lazily on the first withdraw task and reused for every later one.
     */
    private val dialogWithDraw by lazy {
        DialogUserGetWithDrawCp(this, DialogWithDrawAction)
    }
    /**
     * Created on the first network-error emission and reused for later emissions.
     */
    private var dialogNetError: NetErrorDialog? = null

    /**
     * Created from the first offer-limit value; later values only call setType on the same
     * instance.
     */
    private var cpDialogOfferLimit: CpDialogOfferLimit? = null
    /**
     * Created on the first tap of the left top text, anchored to that view, and reused afterwards.
     */
    private var dialogCoupon: CouponDialog? = null
    /**
     * Replaced by a new instance for each medal task; an instance still showing is cancelled
     * first.
     */
    private var dialogMedal: MedalDialog? = null
    /**
     * Replaced for each match-award task in the same way as the medal dialog.
     */
    private var dialogMatchAward: MatchAwardDialog? = null
    /**
     * Created on the first tap of the right top text; later taps only move its anchor through
     * viewRootRect.
     */
    private var dialogGoldRecord: DialogGoldRecordCp? = null
    /**
     * Built once from the data of the first new-user-reward task, so the data of later tasks of
     * that kind is not used.
     */
    private var dialogNewUserReward: DialogNewUserRewardCp? = null
    /**
     * Assigned in getContentView and null before that, which is why every view access goes through
     * ?.
     */
    var mBinding: ActivityMainBinding? = null
    /**
     * Until the adapter exists, tab switching sees 0 fragments and returns, and loadTaskTopView
     * returns null.
     */
    var mainAdapter: CpMainAdapter? = null
    /**
     * Inflates the layout once and keeps the binding for the whole activity.
     */
    override fun getContentView(inflater: LayoutInflater): View = ActivityMainBinding.inflate(inflater).also {
        mBinding = it
    }.root

    /**
     * Slots follow the pager's page order: slot 0 is dropTabOne, 1 dropTabTwo, 2 dropTabFive, 3
     * dropTabFour and 4 dropTabThree. Click indexes and showStartMover indexes refer to these
     * slots.
     */
    private var mLinearLayouts: Array<DropTabVew>? = null

    /**
     * Each resource lookup in this activity, including the bitmap decodes in initView, first
     * passes the base resources through autoConvertDensity.
     */
    override fun getResources(): Resources {
        autoConvertDensity(super.getResources())
        return super.getResources()
    }

    /**
     * Each call returns a new LoadingDialog bound to this activity.
     */
    override fun getILoadingDialog(): LoadingDialogApi = LoadingDialog(this)

    override fun refreshAgain() {
    }

    override fun initUpData() {
        // Binds the update dialog to this activity.
        UpDataManager.bindUpdateDialog(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // HttpUtils receives this activity both as its context and as its bound activity.
        HttpUtils.initContext(this)
        HttpUtils.bindActivity(this)
        // Posting defers the work until the view is attached and laid out, so layoutParams is set.
        // The 6dp top margin applies only when the parent is a ConstraintLayout.
        mBinding?.rightTabText?.post {
            val layoutParams = mBinding?.rightTabText?.layoutParams
            if(layoutParams is ConstraintLayout.LayoutParams){
                layoutParams.topMargin = DimensionUtils.dpToPx(6f)
                mBinding?.rightTabText?.layoutParams = layoutParams
            }

        }

        // greenrobot EventBus throws if the same subscriber registers twice, so registration only
        // happens when it has not happened yet.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // One slot per page; on a fresh start every slot is null.
        mBinding?.homeViewPager?.let { homeViewPager ->
            val fragments = arrayOfNulls<Fragment>(5)
            // After process restore the FragmentManager has already recreated the fragments. Each
            // one is put in the slot of its type (0 TaskFragment … 4 FragmentTypeMarker) and passed
            // on, while the other slots stay null.
            if (savedInstanceState != null) {
                supportFragmentManager.fragments?.forEach {
                    if (it is TaskFragment) fragments[0] = (it)
                    if (it is FragmentMarker) fragments[1] = (it)
                    if (it is BackLoadListener) fragments[2] = (it)
                    if (it is OneOpenListener) fragments[3] = (it)
                    if (it is FragmentTypeMarker) fragments[4] = (it)
                }
            }
            // Fragment and adapter setup runs in a coroutine and can finish after initView
            // returns, so code further down must cope with a null mainAdapter.
            lifecycleScope.launch {
                initFragmentsAndAdapter(
                    fragments,
                    savedInstanceState,
                    homeViewPager,
                )
            }
        }

        // The !! throws if the binding was not inflated, so this needs getContentView to have run.
        mLinearLayouts = arrayOf(
            mBinding?.dropTabOne!!,
            mBinding?.dropTabTwo!!,
            mBinding?.dropTabFive!!,
            mBinding?.dropTabFour!!,
            mBinding?.dropTabThree!!
        )
        // Starts on the home page without a scroll animation.
        mBinding?.homeViewPager?.setCurrentItem(0, false)
        // Setup menu items
        mLinearLayouts?.get(0)?.apply {
            // Each tab gets an unchecked bitmap, a checked bitmap and a label. The five tabs
            // differ only in their resources.
            setBitmap(BitmapFactory.decodeResource(this@CpMainActivity.resources, R.mipmap.payon_task))
            setBitmapChecked(BitmapFactory.decodeResource(this@CpMainActivity.resources, R.mipmap.payon_task_c))
            bottomMsg = getString(R.string.cp_home)
        }
        mLinearLayouts?.get(1)?.apply {
            setBitmap(BitmapFactory.decodeResource(this@CpMainActivity.resources, R.mipmap.payon_refer))
            setBitmapChecked(BitmapFactory.decodeResource(this@CpMainActivity.resources, R.mipmap.payon_refer_c))
            bottomMsg = getString(R.string.cp_invite)
        }

        mLinearLayouts?.get(2)?.apply {
            setBitmap(BitmapFactory.decodeResource(this@CpMainActivity.resources, R.mipmap.payon_shop))
            setBitmapChecked(BitmapFactory.decodeResource(this@CpMainActivity.resources, R.mipmap.payon_shop_c))
            bottomMsg = getString(R.string.cp_cash)
        }
        mLinearLayouts?.get(3)?.apply {
            setBitmap(BitmapFactory.decodeResource(this@CpMainActivity.resources, R.mipmap.payon_more))
            setBitmapChecked(BitmapFactory.decodeResource(this@CpMainActivity.resources, R.mipmap.payon_more_c))
            bottomMsg = getString(R.string.cp_more)
        }
        mLinearLayouts?.get(4)?.apply {
            setBitmap(BitmapFactory.decodeResource(this@CpMainActivity.resources, R.mipmap.payon_me))
            setBitmapChecked(BitmapFactory.decodeResource(this@CpMainActivity.resources, R.mipmap.payon_me_c))
            bottomMsg = getString(R.string.cp_mine)
        }


        // createDefault is posted so that each tab view runs it after its own layout pass.
        mLinearLayouts?.forEach { view -> view.post { view.createDefault() } }

        // Raises the first tab on a fresh start; there is no previous tab to reset.
        mLinearLayouts?.get(0)?.post {
            showStartMover(0, null)
        }

        // Analytics events reporting that the main screen was shown.
        EventManager.reportEvent("af_show_main", null)
        EventManager.postEventService("af_new_show_main")
        // Dots become underscores for the event name: "1.7.1" gives "af_version_1_7_1".
        val versionTmp = "1.7.1".replace(".", "_")
        EventManager.reportEvent("af_version_$versionTmp", null)
        // After a restore the pager may sit on a page other than 0, so all tabs are reset and the
        // restored current page is raised instead.
        mBinding?.homeViewPager?.post {
            if (savedInstanceState != null) {
                mLinearLayouts?.forEach {
                    it.reset()
                }
                val currentItem = mBinding?.homeViewPager?.currentItem ?: 0
                showStartMover(currentItem, null)
            }
        }
        // The answer comes back through diversionLiveData, which setListener observes to show or
        // hide badgeImage.
        mViewModel.showDiversionImage()
    }
    /**
     * Returns the top view of the first TaskFragment in the adapter. It returns null when the
     * adapter is missing, holds no TaskFragment, or the lookup throws.
     */
    fun loadTaskTopView():View?{
        try {
            mainAdapter?.fragments?.forEach {
                if(it is TaskFragment){
                    return it.loadTaskTopView()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    /**
     * On any page but the home page, the page's fragment gets the back press first and consumes it
     * by returning true. Otherwise a confirm dialog is shown, and ExitOnBackPressed receives its
     * result.
     */
    override fun onBackPressed() {
        val currentItem = mBinding?.homeViewPager?.currentItem!!
        if (currentItem != 0) {
            val handler =
                mainAdapter?.getItem(currentItem) as BackPressHandler?
            if (handler?.onBackPressed() == true) return
        }
        val string = getString(R.string.app_main_onbackpressed)
        val dialog = ConfirmDialog(
            this@CpMainActivity,
            string,
            ExitOnBackPressed
        )
        dialog.show()
    }

    /**
     * index is the tab to raise, and the shadow line moves under it; index2 is the tab to reset.
     * Switching from page 0 to page 3 calls showStartMover(3, 0).
     */
    private fun showStartMover(index: Int?, index2: Int?) {
        if (index != null) {
            mLinearLayouts?.get(index)?.startMoveUp()
            mBinding?.tabShadowLine?.setIndex(index)
        }
        if (index2 != null) {
            mLinearLayouts?.get(index2)?.reset()
        }
    }

    override fun setListener() {
        // The click index is the array slot, so tab slot n switches to page n.
        mLinearLayouts!!.forEachIndexed { index, linearLayout ->
            linearLayout.setOnClickListener {
                showHideFragment(index, false)

            }

        }
        // The tap is ignored while badgeImageTwo is visible, which the page listener allows only
        // on page 4.
        mBinding?.rightTabText?.setOnClickListener {
            if (mBinding?.badgeImageTwo?.visibility == View.VISIBLE) return@setOnClickListener
            val location = IntArray(2)
            // The anchor is the view's bottom edge on screen. For a view whose top is at y 120 and
            // whose height is 48, the anchor is 168.
            it.getLocationOnScreen(location)
            dialogGoldRecord.let { dialog ->
                if (dialog != null) {
                    dialog.viewRootRect = (location[1] + it.height)
                } else {
                    dialogGoldRecord =
                        DialogGoldRecordCp(
                            this,
                            (location[1] + it.height),
                            MenuVisibilityListener(this)
                        )
                }
            }
            dialogGoldRecord?.show()
            // Requests a user-info update right after the dialog opens.
            CpService.startServiceUpdateUserInfo()
        }
        mBinding?.leftTabText?.setOnClickListener {
            if (mBinding?.badgeImageTwo?.visibility == View.VISIBLE) return@setOnClickListener
            if (dialogCoupon == null) {
                dialogCoupon =
                    CouponDialog(this, mBinding?.leftTabText)
            }
            dialogCoupon?.show()
            CpService.startServiceUpdateUserInfo()
        }
        mBinding?.menuButton?.setOnClickListener {
            // launchWhenResumed suspends the block until the activity is resumed, so
            // openMessagePage never runs while it is in the background.
            lifecycleScope.launchWhenResumed {
                openMessagePage(it)
            }
        }
        mBinding?.searchButton?.setOnClickListener {
            val currentItem = mBinding?.homeViewPager?.currentItem!!
            // The search button only acts on page 2, where it calls loadBack on that page's
            // fragment.
            if (currentItem == 2) {
                (mainAdapter?.getItem(currentItem) as BackLoadListener?)?.loadBack()
            }
        }
        mBinding?.homeViewPager?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Returning to the home page shows the tab bar again, restores the menu button in
                // place of the search button, and posts ActionEvent(4) on EventBus.
                if (position == 0) {
                    LiveDataUtils.liveDataMainTabShowOrHide.value = true
                    LiveDataUtils.liveDataMainTopBtnChange.value = false
                    EventBus.getDefault().post(ActionEvent(4))
                }
                // The top buttons are hidden on the last tab
                when (position) {
                    0, 1, 2, 3 -> {
                        mBinding?.badgeImageTwo?.visibility = View.GONE
                        mBinding?.rightTabText?.visibility = View.VISIBLE
                        mBinding?.leftTabText?.visibility = View.VISIBLE
                        mBinding?.menuButton?.visibility = View.VISIBLE
                    }

                    4 -> {
                        mBinding?.rightTabText?.visibility = View.INVISIBLE
                        mBinding?.leftTabText?.visibility = View.INVISIBLE
                        mBinding?.menuButton?.visibility = View.INVISIBLE
                        mBinding?.badgeImageTwo?.visibility = View.VISIBLE
                    }
                }

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // About 500 ms after creation, the Diwali dialog is shown if SpManager has its flag set.
        lifecycleScope.launchWhenCreated {
            try {
                delay(500)
                if(SpManager.getDiwaliShow()){
                    val dialog = DiwaliDialog(this@CpMainActivity)
                    dialog.show()
                }
            }catch (e:Exception){
                // Failures are ignored here
            }
        }
        mBinding?.badgeImage?.setOnClickListener {
           // showDiversionDialog is a suspend call, so it runs in a lifecycle coroutine.
           lifecycleScope.launch {
               showDiversionDialog()
           }
        }

        mViewModel.diversionLiveData.let {
            // badgeImage is visible only while the emitted uri is neither null nor empty.
            it.observe(this){uri->
                mBinding?.badgeImage?.visibility =
                    if(uri.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

    }


    /**
     * Each switch first restores the menu button and hides the search button. It returns early
     * when the pager is missing or the index is past the adapter's last page: with 5 fragments,
     * index 5 returns; with no adapter, count is 0 and every index returns.
     */
    private fun showHideFragment(index: Int, isAction: Boolean) {
        mBinding?.searchButton?.visibility = View.GONE
        mBinding?.menuButton?.visibility = View.VISIBLE
        val mViewPager = mBinding?.homeViewPager ?: return
        val count = mainAdapter?.fragments?.size ?: 0
        if (index > count - 1) return
        val currentItem = mViewPager.currentItem
        // Selecting the current tab again refreshes it
        if (currentItem == index) {
            mainAdapter?.getItem(currentItem)?.let {
                (it as? Refreshable)?.refreshAgain()
            }
            return
        }
        // Per-tab side effects run before the switch. Only the home tab asks for the level-change
        // interface and the diversion image again; every other tab hides badgeImage. Each tab
        // reports its own click event.
        when (index) {
            0 -> {
                mViewModel.requestLevelChangeInterface()
                mViewModel.showDiversionImage()
                EventManager.reportEvent("af_click_home_tab", null)
            }

            1 -> {
                mBinding?.badgeImage?.visibility = View.GONE
                EventManager.reportEvent("af_click_share_tab", null)
            }

            2 -> {
                mBinding?.badgeImage?.visibility = View.GONE
                EventManager.reportEvent("af_click_shop_tab", null)
            }

            3 -> {
                mBinding?.badgeImage?.visibility = View.GONE
                EventManager.reportEvent("af_click_more_tab", null)
            }

            4 -> {
                mBinding?.badgeImage?.visibility = View.GONE
                EventManager.reportEvent("af_click_mine_tab", null)
            }
        }

        // The tab highlight changes before the smooth scroll starts, so the bar reacts at once.
        showStartMover(index, currentItem)
        mViewPager.setCurrentItem(index, true)
    }

    override fun startRefresh() {
        // Starts the dialog-order looper; onPause cancels its job and onResume starts it again.
        mViewModel?.dialogOrderUtils?.startLooper()
        // load IntentExtras
        if (mViewModel != null) {
            // Applies the extras of the intent that started the activity; onNewIntent does the
            // same for later intents.
            CpMainVm.handleIntentExtras(intent)
        }
        val activityManager =
            BaseContext.getContext().getSystemService(
                ACTIVITY_SERVICE
            ) as ActivityManager
        // isBackgroundRestricted exists only from API 28 (P), so older devices skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && activityManager.isBackgroundRestricted) {
            showToast("background_restrictions")
        }
        AppManager.getContext()
        // Open the Tapjoy offer wall with the stored user id
        lifecycleScope.launchWhenCreated {
            TapJoyManager.openOfferWall(this@CpMainActivity, SpManager.loadUserId() ?: "", true)
        }
        // Once resumed, the top bar is filled from the cached user data, where isMessage "1"
        // selects the message icon with the badge. CpTimeService is then started with action "-1".
        lifecycleScope.launchWhenResumed {
            val dialog = SpManager.loadUserData()
            if (dialog != null) {
                mBinding?.rightTabText?.text = dialog.balance.toString()
                mBinding?.leftTabText?.text = dialog.cashCoupon.toString()
                upDataMessage("1" == dialog.isMessage)
            }
            CpTimeService.IntentLauncher.startService(this@CpMainActivity, Intent(
                this@CpMainActivity,
                CpTimeService::class.java
            ).apply {
                action = "-1"
            })
        }
        mViewModel?.newUserRewardLiveData?.observe(this) {
            // Null values are skipped; otherwise the reward data is queued as a dialog task.
            if (it == null) return@observe
            mViewModel?.submitOrder(NewUserRewardTaskInfo(it))
        }
        mViewModel.medalLiveData.let { medalLiveData ->
            medalLiveData.observe(this) {
                // Only a non-empty value sends a medal dialog task.
                if (TextUtils.isEmpty(it)) return@observe
                lifecycleScope.launchWhenCreated {
                    sendMedalDialogTask(this@CpMainActivity)
                }

            }
        }

        mViewModel?.doubleHintDialogLiveData?.observe(
            this,
            Observer(CpMainDoubleHintClick(this))
        )
        mViewModel?.doubleHintDialog2LiveData?.observe(
            this,
            Observer(CpMainDoubleHintResult(this))
        )
        // The value is set back to null after it is queued. A LiveData hands its last value to
        // every new observer, so without the reset the same notice would be queued again, for
        // example after the activity is recreated.
        mViewModel.noticeLiveData.observe(this) {
            if (it == null) return@observe
            mViewModel.submitOrder(
                NoticeTaskInfo(it)
            )
            mViewModel.noticeLiveData.value = null
        }
        // Live user-info updates refresh both counters and the message icon, then run the
        // withdrawal-target check.
        LiveDataUtils.liveDataUserInfo.observe(this) {
            if (it == null) return@observe
            mBinding?.rightTabText?.text = it.balance.toString()
            mBinding?.leftTabText?.text = it.cashCoupon.toString()
            upDataMessage("1" == it.isMessage)
            mViewModel?.checkWithdrawalTarget()
        }
        // Clamps the requested page into 0..(tab count − 1): with 5 tabs, 7 becomes 4 and -2
        // becomes 0. If the tab array is null, every request becomes 0. The shop refresh is posted
        // first, and the value is cleared so it is not replayed.
        LiveDataUtils.liveDataMainIndex.observe(this) {
            if (it == null) return@observe
            val index = it
            LiveDataUtils.liveDataShopRefresh.postValue(0)
            showHideFragment(
                min((mLinearLayouts?.size ?: 1) - 1, max(index, 0)),
                true
            )
            LiveDataUtils.liveDataMainIndex.value = null
        }
        ShowMoneyManager.showDialogLiveData.observe(this) {
            // The tag is the class name of MoneyRewardDialog, which is the string the
            // showDialogLiveData dispatcher compares against.
            mViewModel.submitOrder(
                DelayedTask(
                    1,
                    System.currentTimeMillis(),
                    it,
                    MoneyRewardDialog::class.java.name
                )
            )
        }
        LiveDataUtils.liveDataOfferLimit.observe(this) {
            if (it == null) return@observe
            // The dialog is shown only if it is not already on screen; the value is then cleared
            // so it is not replayed.
            if (cpDialogOfferLimit == null) {
                cpDialogOfferLimit =
                    CpDialogOfferLimit(
                        this,
                        it,
                        RefreshOnResumeListener(this)
                    )
            }
            cpDialogOfferLimit?.setType(it)
            if (cpDialogOfferLimit?.isShowing == false) {
                cpDialogOfferLimit?.show()
            }
            LiveDataUtils.liveDataOfferLimit.value = null
        }
        LiveDataUtils.liveDataLogOut.observe(this) {
            if (it == null) return@observe
            // The expired-session dialog is created once, shown for each non-null value, and the
            // value is then cleared.
            if (baseDialogLogOut == null) {
                baseDialogLogOut = UserExpiredDialog(this)
            }
            baseDialogLogOut?.let {
                it.show()
            }
            LiveDataUtils.liveDataLogOut.value = null
        }
        LiveDataUtils.liveDataBan?.observe(this) {
            // Unlike most streams here, the ban value is not cleared. The dialog is shown only if
            // not already showing, but its message is updated on every emission.
            if (baseDialogBan == null) {
                baseDialogBan = UserBanDialog(this)
            }
            baseDialogBan?.let {
                if (it.isShowing) return@let
                it.show()
            }
            (baseDialogBan as UserBanDialog?)?.setBanMessage(it)
            // The event carries a single entry, ename mapped to msg, or no entries when ename is
            // null.
            EventManager.reportEvent(
                "af_show_ban",
                mutableMapOf<String, String?>().apply {
                    it.ename?.let { ename ->
                        put(ename, it.msg)
                    }

                })
        }
        LiveDataUtils.liveDataMainTabShowOrHide.observe(this) {
            // true shows all five tabs and false removes them from layout. The value is cleared
            // after use.
            if (it == null) return@observe
            mLinearLayouts?.forEach { view ->
                view.visibility = if (it) View.VISIBLE else View.GONE
            }
            LiveDataUtils.liveDataMainTabShowOrHide.value = (null)
        }
        LiveDataUtils.liveDataMainTopBtnChange.observe(this) {
            if (it == null) return@observe
            // true puts the search button in place of the menu button; false restores the menu
            // button.
            if (it) {
                mBinding?.searchButton?.visibility = View.VISIBLE
                mBinding?.menuButton?.visibility = View.GONE
            } else {
                mBinding?.searchButton?.visibility = View.GONE
                mBinding?.menuButton?.visibility = View.VISIBLE
            }
            LiveDataUtils.liveDataMainTopBtnChange.value = (null)
        }
        mViewModel?.signDialogLiveData?.observe(this) {
            // Queued under the class name of SignSuccessDialog so the dispatcher below picks the
            // sign branch.
            mViewModel.submitOrder(
                DelayedTask(
                    1,
                    System.currentTimeMillis(),
                    it,
                    SignSuccessDialog::class.java.name
                )
            )

        }


        mViewModel?.withdrawDialogLiveData
            ?.observe(
                this,
                Observer(CpMainWithDrawCallback(this))
            )
        // Queued as a match-award task, then cleared so it is not replayed.
        mViewModel.matchRewardLiveData.observe(this) { dialogId ->
            if (dialogId == null) return@observe
            mViewModel.submitOrder(
                MatchAwardTaskInfo(dialogId)
            )
            mViewModel.matchRewardLiveData.value = null
        }
        // Central dispatcher for queued dialog tasks. A null task id becomes -1. The task tag
        // picks the branch, and tags that match no branch are ignored.
        mViewModel?.showDialogLiveData?.observe(this) { task: TaskInfo ->
            val dialogId = task.taskId() ?: -1L
            val dialogTag = task.taskTag()
            // Each queued dialog gets a CpMainGuardedDismissListener carrying the task id and a
            // kind value, 0 or 1.
            if (dialogTag == DialogNewUserRewardCp::class.java.name) {
                if (dialogNewUserReward == null) {
                    dialogNewUserReward =
                        DialogNewUserRewardCp(this, task.data as CpNewUserRewardData)
                }
                if (dialogNewUserReward?.isShowing == false) {
                    dialogNewUserReward?.show()
                }
                dialogNewUserReward?.setOnDismissListener(
                    CpMainGuardedDismissListener(
                        this,
                        dialogId,
                        0
                    )
                )
            } else if (dialogTag == DialogGetDoubleHintCp::class.java.name) {
                // task.data must be an Int here; any other type makes the cast throw.
                if (mDialogGetDoubleHint == null) {
                    mDialogGetDoubleHint = DialogGetDoubleHintCp(this, task.data as Int)
                } else {
                    mDialogGetDoubleHint?.type = task.data as Int
                    mDialogGetDoubleHint?.setData()
                }
                if (mDialogGetDoubleHint?.isShowing == false) {
                    mDialogGetDoubleHint?.show()
                }
                mDialogGetDoubleHint?.setOnDismissListener(
                    CpMainGuardedDismissListener(
                        this,
                        dialogId,
                        0
                    )
                )
            } else if (dialogTag == MoneyRewardDialog::class.java.name) {
                // The money dialog waits until the activity is resumed before it is shown.
                lifecycleScope.launchWhenResumed {
                    showMoneyDialogForTask(this@CpMainActivity, dialogId)
                }
            } else if (dialogTag == SignSuccessDialog::class.java.name) {
                if (!dialogSignSuccess.isShowing) {
                    dialogSignSuccess.show()
                }

                (task.data as? CpSignData)?.let { signData ->
                    val signDialog = dialogSignSuccess
                    // Cancelling the previous set stops an earlier count-up from writing into the
                    // same TextViews.
                    signDialog.animatorSet?.cancel()
                    signDialog.binding?.tvSignDay?.text =
                        AppManager.getContext().getString(R.string.cp_sign_day) + " " + signData.cd
                    try {
                        // A null reward or next-day reward counts as "0". Text that is not a
                        // number throws NumberFormatException, and the catch then shows the raw
                        // strings without animation.
                        val reward = (signData.reward ?: "0").toInt()
                        val nextDayReward = (signData.ndr ?: "0").toInt()
                        signDialog.animatorSet = AnimatorSet()
                        // Both numbers count up from 0 together over 600 ms after a 300 ms delay;
                        // a reward of "120" animates 0 → 120.
                        val rewardAnimator = ValueAnimator.ofInt(0, reward)
                        rewardAnimator.addUpdateListener {
                            signDialog.binding?.tvSignReward?.text = it.animatedValue.toString()
                        }
                        val nextDayAnimator = ValueAnimator.ofInt(0, nextDayReward)
                        nextDayAnimator.addUpdateListener {
                            signDialog.binding?.tvNextDayReward?.text = it.animatedValue.toString()
                        }
                        signDialog.animatorSet?.playTogether(rewardAnimator, nextDayAnimator)
                        signDialog.animatorSet?.setDuration(600L)
                        signDialog.animatorSet?.setStartDelay(300L)
                        signDialog.animatorSet?.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        signDialog.binding?.tvSignReward?.text = signData.reward
                        signDialog.binding?.tvNextDayReward?.text = signData.ndr
                    } finally {
                        // The next-day reward is hidden on day 7
                        val visibility = if (signData.cd == 7) {
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        }
                        signDialog.binding?.tvNextDayReward?.visibility = visibility
                        signDialog.binding?.ivNextDayReward?.visibility = visibility
                        signDialog.binding?.nextDayRewardBg?.visibility = visibility
                        signDialog.binding?.tvNextDayTitle?.visibility = visibility
                    }
                }
                dialogSignSuccess.setOnDismissListener(
                    CpMainGuardedDismissListener(
                        this,
                        dialogId,
                        0
                    )
                )
                // Recorded every time a sign task is handled, even when the dialog was already
                // showing.
                SpManager.saveSignDialogIsShow()
            } else if (dialogTag == DialogUserGetWithDrawCp::class.java.name) {
                if (!dialogWithDraw.isShowing) {
                    dialogWithDraw.show()
                }
                // The show and dismiss listeners are attached again for each withdraw task, so the
                // latest task id replaces the earlier one.
                dialogWithDraw.setOnShowListener(
                    StartRefreshShowListener(
                        this
                    )
                )
                dialogWithDraw.setOnDismissListener(
                    CpMainGuardedDismissListener(
                        this,
                        dialogId,
                        1
                    )
                )
            } else if (dialogTag == "AcDialogMedal") {
                // An open medal dialog is cancelled and replaced, so only the newest medal is on
                // screen; task.data must be a Long.
                if (dialogMedal?.isShowing == true) {
                    dialogMedal?.cancel()
                }
                dialogMedal = MedalDialog(this, task.data as Long)
                dialogMedal?.setOnDismissListener(
                    CpMainGuardedDismissListener(
                        this,
                        dialogId,
                        1
                    )
                )
                dialogMedal?.show()
                lifecycleScope.launchWhenCreated {
                    resetVariationOfRank()
                }
            } else if (dialogTag == "DialogMatchAward_TAG") {
                // Same replace-on-new-task rule as the medal dialog; here task.data must be a
                // String.
                if (dialogMatchAward?.isShowing == true) {
                    dialogMatchAward?.cancel()
                }
                dialogMatchAward =
                    MatchAwardDialog(
                        this,
                        task.data as String,
                        CpMainShareAction(this)
                    )
                dialogMatchAward?.setOnDismissListener(CpMainGuardedDismissListener(this, dialogId, 1))
                dialogMatchAward?.show()
            } else if (dialogTag == "DialogNotice_TAG") {
                // Data that is not a Notice is skipped without showing anything.
                val it = task.data as? Notice
                if (it != null) {
                    val noticeDialog =
                        NoticeDialog(
                            this,
                            it,
                            NoticeLinkCallback(
                                this, it
                            )
                        )
                    noticeDialog.setOnDismissListener(CpMainGuardedDismissListener(this, dialogId, 1))
                    noticeDialog.show()
                }
            }
        }

        LiveDataUtils.liveDataNetWorkErrorMain.observe(this) {
            if (it == null) return@observe
            // Created once and shown for each non-null error, then the value is cleared.
            if (dialogNetError == null) {
                dialogNetError = NetErrorDialog(
                    this,
                    NoOpBooleanCallback
                )
            }
            dialogNetError?.show()
            LiveDataUtils.liveDataNetWorkErrorMain.value = null
        }

        // The first requests for the new-user and double-reward check, the match award and the
        // notices.
        mViewModel.judgeNewUserAndDouble()
        mViewModel.requestMatchAward()
        mViewModel.requestNotice()
        Log.e("12345", "startRefresh: version" + Tapjoy.getVersion())

    }

    override fun getBaseViewModel(): CpMainVm =
        ViewModelProvider(this).get(CpMainVm::class.java)


    /**
     * ThreadMode.MAIN delivers the event on the main thread, so LiveData could also be set
     * directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusMsg(actionEvent: ActionEvent) {
        // Type 1 (the web page's refreshTaskList) reloads the task lists of the home tab.
        if (actionEvent.type == 1) LiveDataUtils.liveDataRefreshNewTasks.postValue(true)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy keeps EventBus from delivering to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this@CpMainActivity)) {
            EventBus.getDefault().unregister(this@CpMainActivity)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the dialog looper, refreshes user info, checks the FCM token and
        // reloads sign info, the link and level changes.
        mViewModel?.dialogOrderUtils?.startLooper()
        CpService.startServiceUpdateUserInfo()

        FireBaseUtils.inspectFCMToken(AppManager.getContext())

        mViewModel?.loadSignInfo()
        mViewModel?.loadKolLink()
        mViewModel.requestLevelChangeInterface()

    }

    override fun onPause() {
        // Cancelling the looper's job while paused is what onResume later undoes with startLooper.
        mViewModel?.dialogOrderUtils?.run {
            job?.cancel()
        }
        super.onPause()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // With the launch flags used in start, an existing instance receives later launches here,
        // so their extras are handled here.
        if (mViewModel != null) {
            CpMainVm.handleIntentExtras(intent)
        }
    }

    /**
     * true selects the message icon with the badge; false selects the plain icon.
     */
    private fun upDataMessage(haveMessage: Boolean) {
        if (haveMessage) {
            mBinding?.menuButton?.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.payon_top_notice_b
                )
            )
        } else {
            mBinding?.menuButton?.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.payon_top_notice
                )
            )
        }
    }

    fun openOneTask() {
        // Switches to page 3, then calls openOne on that page's fragment if it implements
        // OneOpenListener.
        showHideFragment(3, false)
        mainAdapter?.getItem(3)?.let {
           if(it is OneOpenListener){
               it.openOne()
           }
        }


    }

    companion object CpMainLauncher {
        /** A bottom-tab click (SwitchClickListener kind 0): the same switch as the tab's own listener. */
        fun onTabClick(activity: CpMainActivity, index: Int, v: View) {
            activity.showHideFragment(index, false)
        }

        /**
         * NEW_TASK lets a non-activity context start the activity. CLEAR_TOP together with
         * SINGLE_TOP reuses an existing instance at the top and sends the intent to onNewIntent
         * instead of creating a second instance.
         */
        fun start(context: Context) {
            val intent = Intent(context, CpMainActivity::class.java).apply {
                // 设置任务标志位
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
        }
    }
}
