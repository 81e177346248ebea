/*
 * Shows the user's profile screen: avatar, name, ID, a balance and total that count up from zero,
 * a three-tier level display, a verification status row and buttons that open web pages in
 * CpWebViewActivity. User data reaches setUserData from two sources set up in startRefresh: the
 * shared LiveDataUtils.liveDataUserInfo stream and the copy saved by SpManager. onResume asks the
 * view model to reload, and pull-to-refresh goes through refreshAgain. closeLoading also stops the
 * refresh spinner. One AnimatorSet is built on the first data and reused, and onStop ends it.
 */
package com.callevex.app.cp.fragment

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import com.callevex.app.base.basemvp.CpMvpFragment
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.databinding.AppFragmentMineBinding
import com.callevex.app.cp.dialog.DialogTestMsgCp
import com.callevex.app.cp.dialog.LoadingDialog
import com.callevex.app.cp.enpty.CpUserInfoData
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.utils.CircleCropTransformation
import com.callevex.app.cp.utils.H5Url
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.vm.CpMineVm
import loading.LoadingDialogApi
import logging.AppLog

class CpMineFragment : CpMvpFragment<CpMineVm?>(), BackPressHandler, RefreshableFragment, FragmentTypeMarker {

    /**
     * Set in getContentView. Every later access goes through ?., so calls made while no view
     * exists do nothing.
     */
    var binding: AppFragmentMineBinding? = null
    /**
     * Created lazily by setUserData and restarted for each new user data instead of being rebuilt.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Holds the latest values, which the animator's update listener reads on every frame, so a
     * restart counts up to the new numbers.
     */
    private var balance: Long = 0.toLong()
    private var total: Long = 0.toLong()
 
    /**
     * 12 dp converted to pixels once, when the fragment is constructed.
     */
    val dpAvatar = DimensionUtils.dpToPx(12f)

    override fun getBaseViewModel(): CpMineVm? {
        // Scoped to this fragment, so the provider returns the same CpMineVm while this fragment's
        // store lives.
        return ViewModelProvider(this).get(CpMineVm::class.java)
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = AppFragmentMineBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun getILoadingDialog(): LoadingDialogApi? {
        // Gives null when the fragment is not attached, so no dialog is built without a context.
        val context = context
        if (context != null) {
            return LoadingDialog(context)
        }
        return null
    }

    override fun closeLoading() {
        // Stops the swipe spinner before the base class closes its dialog, so both loading paths
        // end the same way.
        binding?.h?.isRefreshing = false
        super.closeLoading()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.c?.text = "v1.7.1"
        binding?.h?.setColorSchemeResources(2131034241)
    }

    override fun showNetWorkErrorView(toString: String?) {
        // Besides closing loading, posts true so whatever observes liveDataNetWorkErrorMain can
        // react. postValue works from any thread.
        closeLoading()
        LiveDataUtils.liveDataFirstDataH5.also {
            LiveDataUtils.liveDataNetWorkErrorMain.postValue(true)
        }
    }

    override fun startRefresh() {
        LiveDataUtils.liveDataFirstDataH5.also {
            // The observer is tied to this fragment's lifecycle, and each user info posted
            // afterwards goes to setUserData.
            LiveDataUtils.liveDataUserInfo.observe(this) { userData: CpUserInfoData? ->
                setUserData(userData)
            }
        }
        // Also fills the screen from the data SpManager saved, once the fragment is resumed,
        // without waiting for a new post.
        lifecycleScope.launchWhenResumed {
                setUserData(SpManager.loadUserData())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, not only the first time.
        mViewModel?.loadInitData()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        // end() jumps the animation to its last frame, so the counters show the full balance and
        // total instead of a partial count.
        if (animatorSet != null) {
            animatorSet!!.end()
        }
        super.onStop()
    }
    override fun showErrorView(code: Int, message: String?) {
        super.showErrorView(code, message)

    }
    override fun refreshAgain() {
        // Queues a MineRefreshRunnable on the view's message queue, so it runs after the current
        // callback returns instead of inside it.
        binding?.h?.post(MineRefreshRunnable(this))
    }

    override fun setListener() {
        binding?.h?.setOnRefreshListener {
                      refreshAgain()
          }
        // Three listener classes each receive this fragment and an index from 1 to 3, spread
        // across nine views. The version label and image g use index 0.
        binding?.u?.setOnClickListener(MineClickListener(this, 1))
        binding?.n?.setOnClickListener(CpMineActionListener(this, 1))
        binding?.j?.setOnClickListener(CpMineClickListener(this, 1))
        binding?.k?.setOnClickListener(MineClickListener(this, 2))
        binding?.q?.setOnClickListener(CpMineActionListener(this, 2))
        binding?.i?.setOnClickListener(CpMineClickListener(this, 2))
        binding?.r?.setOnClickListener(MineClickListener(this, 3))
        binding?.m?.setOnClickListener(CpMineActionListener(this, 3))
        binding?.p?.setOnClickListener(CpMineClickListener(this, 3))
        binding?.c?.setOnClickListener(MineClickListener(this, 0))
        binding?.c?.setOnLongClickListener(MineLongClickListener(this))
        // An empty URL hides the image view. Any other URL shows it and loads the image with Coil.
        mViewModel?.liveOksImage?.observe(this) { url: String ->
            if (TextUtils.isEmpty(url)) {
                //没有图片
                binding?.g?.visibility = View.GONE
            } else {
                //显示图片
                binding?.g?.visibility = View.VISIBLE
                binding?.g?.load(url)
            }
        }
        binding?.g?.setOnClickListener(CpMineClickListener(this, 0))
    }
 
    /**
     * Loading closes after the toast whatever the outcome.
     */
    internal fun onLoadResult(isSuccess: Boolean) {
        if (isSuccess) {
            showToast("success")
        } else {
            showToast("error")
        }
        closeLoading()
    }

    private fun setUserData(userData: CpUserInfoData?) {
        // Null data is ignored, and the screen keeps its previous values.
        if (userData == null) return
        // A missing balance or total counts up to 0.
        balance = userData.balance ?: 0
        total = userData.total ?: 0
        if (animatorSet == null) {
            animatorSet = AnimatorSet()
            // Only the animatedFraction of this 0-to-1 animator is used. For example, a balance of
            // 1500 at fraction 0.4 shows 600.
            val valueAnimator = ValueAnimator.ofInt(0, 1)
            // Counts the balance and the total up from 0 over the animation.
            valueAnimator.addUpdateListener {
                binding?.d?.text = (balance * it.animatedFraction).toLong().toString()
                binding?.e?.text = (total * it.animatedFraction).toLong().toString()
            }
            valueAnimator.duration = 600
            animatorSet!!.play(valueAnimator)
        }
        // Ending a running set before start makes the new count begin again from 0.
        if (animatorSet!!.isRunning) {
            animatorSet!!.end()
        }
        animatorSet!!.start()
        // The avatar is cropped to a circle, and the given error resource is shown if loading
        // fails.
        binding?.f?.load(userData.avatar ?: "") {
            transformations(CircleCropTransformation())
            error(2131623945)
        }
        binding?.l?.text = userData.name
        binding?.s?.text = "ID: " + userData.id
        // A missing level counts as 0. Levels up to 1 take the first branch, level 2 the second,
        // and 3 or more the third. For example, level 5 sets drawable levels 2 and hides v.
        val level = userData.level ?: 0
        if (level <= 1) {
            binding?.A?.text = AppManager.getContext().getString(2131820685)
            binding?.z?.visibility = View.GONE
            binding?.y?.visibility = View.VISIBLE
            // The drawable level is the value a drawable can use to pick its appearance; it moves
            // with the tier.
            binding?.x?.drawable?.level = 0
            binding?.t?.background?.level = 0
            binding?.w?.text = AppManager.getContext().getString(2131820685)
            binding?.v?.text = AppManager.getContext().getString(2131820752)
            binding?.v?.visibility = View.VISIBLE
        } else if (level <= 2) {
            binding?.A?.text = AppManager.getContext().getString(2131821072)
            binding?.z?.visibility = View.GONE
            binding?.y?.visibility = View.VISIBLE
            binding?.x?.drawable?.level = 1
            binding?.t?.background?.level = 1
            binding?.w?.text = AppManager.getContext().getString(2131821072)
            binding?.v?.text = AppManager.getContext().getString(2131820751)
            binding?.v?.visibility = View.VISIBLE
        } else {
            binding?.A?.text = AppManager.getContext().getString(2131820870)

            binding?.z?.visibility = View.GONE
            binding?.y?.visibility = View.VISIBLE
            binding?.x?.drawable?.level = 2
            binding?.t?.background?.level = 2
            binding?.w?.text = AppManager.getContext().getString(2131820870)

            binding?.v?.visibility = View.GONE
        }
        // Launched on every call. The verification state is read again from SpManager rather than
        // from the userData passed in.
        lifecycleScope.launchWhenCreated {
                val H5KycUrl =H5Url.loadH5AuthenticationInterface()
                val data = SpManager.loadUserData()
                AppLog.log("loadUserData?isKyc--${data?.isKyc}")
                // Missing data or a missing isKyc becomes -1 and falls to else. Only status 1
                // selects b. Each status sets its own text and click handler; else shows the raw
                // value and clears the handler.
                when(data?.isKyc ?: -1){
                    0 ->{
                        binding?.b?.isSelected = false
                        binding?.o?.setText(2131820893)
                        // Status 0 hands the URL from H5Url.loadH5AuthenticationInterface to the
                        // click listener.
                        binding?.o?.setOnClickListener(CpHomeClickListener(H5KycUrl, 0))
                    }
                    1 ->{
                        binding?.b?.isSelected = true
                        binding?.o?.setText(2131821104)
                        binding?.o?.setOnClickListener(FirstHintClickListener())
                    }
                    2 ->{
                        binding?.b?.isSelected = false
                        binding?.o?.setText(2131821106)
                        binding?.o?.setOnClickListener(SecondHintClickListener())
                    }
                    3 ->{
                        binding?.b?.isSelected = false
                        binding?.o?.setText(2131821103)

                        binding?.o?.setOnClickListener(CpMineActionListener(this@CpMineFragment, 0))
                    }
                    else ->{
                        binding?.b?.isSelected = false
                        binding?.o?.text = "error-stats:${data?.isKyc}"

                        binding?.o?.setOnClickListener(null)
                    }
                 }
            }

    }

    /**
     * Gets the URL from H5Url and starts CpWebViewActivity with it. It does nothing while the
     * fragment is detached. The next four methods follow the same pattern with other URLs.
     */
    internal suspend fun openRecordPage() {
        val context = context
        if (context != null) {
            val url = H5Url.loadH5Record()
            CpWebViewActivity.Launcher.start(context, url)
        }
    }

    internal suspend fun openInvitationRecordPage() {
        val context = context
        if (context != null) {
            val url = H5Url.loadH5invitationRecord()
            CpWebViewActivity.Launcher.start(context, url)
        }
    }

    internal suspend fun openMyRewardPage() {
        val context = context
        if (context != null) {
            val url = H5Url.loadH5MyReward()
            CpWebViewActivity.Launcher.start(context, url)
        }
    }

    internal suspend fun openSettingPage() {
        val context = context
        if (context != null) {
            val url = H5Url.loadH5Setting()
            CpWebViewActivity.Launcher.start(context, url)
        }
    }

    internal suspend fun openSupportPage() {
        val context = context
        if (context != null) {
            val url = H5Url.loadH5Support()
            CpWebViewActivity.Launcher.start(context, url)
        }
    }

    // Only reads the context; no page is opened.
    internal fun checkContext() {
        context
     }

    /**
     * Shows the dialog only on success. requireActivity throws if the fragment is detached.
     */
    internal fun showTestDialog(isSuccess: Boolean) {
        if (isSuccess) {
            val dialog = DialogTestMsgCp(requireActivity())
            dialog.show()
        }
    }

    /**
     * Posts index 0 to liveDataMainIndex and returns true, so the back press is consumed here and
     * not passed on.
     */
    override fun onBackPressed(): Boolean {
        LiveDataUtils.liveDataFirstDataH5.also {
            LiveDataUtils.liveDataMainIndex.postValue(0)
        }
        return true
    }

    /**
     * Opens a fixed terms page and is skipped while the fragment is detached.
     */
    internal fun openTermsPage() {
        val context = context
        if (context != null) CpWebViewActivity.Launcher.start(
            context,
            "https://www.site.example/terms/index.html"
        )
    }

    /**
     * Same as openTermsPage, with the privacy page address.
     */
    internal fun openPrivacyPage() {
        val context = context
        if (context != null) CpWebViewActivity.Launcher.start(
            context,
            "https://www.site.example/privacy/index.html"
        )
    }

    internal suspend fun openLevelPage() {
        // Uses the application context from AppManager rather than the fragment's, so there is no
        // detached check here.
        val context = AppManager.getContext()
        val url = H5Url.loadH5level()
        CpWebViewActivity.Launcher.start(context, url)
    }

    companion object{
        const val DEFAULT_VALUE=0
        @JvmStatic
        fun newInstance(param1: String): CpMineFragment {
            val fragment = CpMineFragment()
            val args = Bundle()
            args.putString("param1", param1)
            fragment.arguments = args
            return fragment
        }
    }
}
