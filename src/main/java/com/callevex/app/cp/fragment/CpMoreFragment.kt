/*
 * Shows a list of banner entries from a shared LiveData, and falls back to a header image when
 * that data is null or empty. startRefresh observes the banner data and builds an adapter whose
 * item clicks are dispatched by numeric type to offer walls, external links or an in-app web page.
 * Three openers first run checkIpForPrivoNor with the view model and stop when it reports false.
 * Most launches are wrapped in launchWhenResumed, so they wait until the fragment is resumed. Back
 * press resets the main index, and openOne replays a click on the first entry.
 */
package com.callevex.app.cp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.display.AppHelper
import com.callevex.app.base.basemvp.CpMvpFragment
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.adapter.CpMoreAdapter
import com.callevex.app.cp.databinding.AppAcFragmentMoreBinding
import com.callevex.app.cp.dialog.LoadingDialog
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.YouMiManager
import com.callevex.app.cp.manager.wall.AdGemManager
import com.callevex.app.cp.manager.wall.PrivoNorManager
import com.callevex.app.cp.manager.wall.TapJoyManager
import com.callevex.app.cp.utils.H5Url
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.utils.checkIpForPrivoNor
import com.callevex.app.cp.vm.CpMineVm
import kotlinx.coroutines.delay
import loading.LoadingDialogApi

class CpMoreFragment : CpMvpFragment<CpMineVm>(), BackPressHandler, OneOpenListener {

    companion object {
        /**
         * Value posted to liveDataMainIndex whenever back is pressed here.
         */
        const val defaultIndex = 0

        @JvmStatic
        fun newInstance(param1: String): CpMoreFragment {
            val fragment = CpMoreFragment()
            val args = Bundle()
            args.putString("param1", param1)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Passing this scopes the view model to the fragment rather than to its activity.
     */
    override fun getBaseViewModel(): CpMineVm =
        ViewModelProvider(this)[CpMineVm::class.java]

    /**
     * Set in getContentView; later code reaches it through binding?.apply, so callbacks that
     * arrive without a view change nothing.
     */
    private var binding:AppAcFragmentMoreBinding? = null

    private var adapter:CpMoreAdapter? = null

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // attachToParent is false because the framework adds the returned root to the container
        // itself.
        binding = AppAcFragmentMoreBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun closeLoading() {
        super.closeLoading()
    }

    override fun getILoadingDialog(): LoadingDialogApi? {
        // Returns null when the fragment has no context, so no dialog is built.
        return LoadingDialog(context?:return null)
    }

    override fun refreshAgain() {

    }

    override fun initView(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding?.apply {
            // Only the layout manager is set here; the adapter is attached when the first
            // non-empty banner list arrives.
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
    }


    override fun setListener() {

    }

    override fun onBackPressed(): Boolean {
        LiveDataUtils.liveDataFirstDataH5
        // postValue may be called from any thread; returning true marks the back press as
        // consumed.
        LiveDataUtils.liveDataMainIndex.postValue(defaultIndex)
        return true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }


    override fun startRefresh() {
        val data = LiveDataUtils.liveDataFirstDataH5
        val bannerData = LiveDataUtils.liveDataBannerData
        // The observer is bound to this fragment's lifecycle, so it receives values only while the
        // fragment is started.
        bannerData.observe(this,FunctionObserver{
            // For example, an emission of emptyList() shows the header image and hides the list.
            if (it.isNullOrEmpty()){
                binding?.apply {
                    headerImage.isVisible = true
                    recyclerView.isVisible = false
                }
                return@FunctionObserver
            }
            // A new adapter is built on each non-empty emission. Types 1, 3 and 11 pass the IP
            // check first, while 2, 4, 5, 6 and 7 open directly, as on the home banner. Any other
            // type does nothing.
            adapter = CpMoreAdapter(it){ b->
                when (b.type){
                    1->{
                        // The matched type is non-null here, so 1 becomes "1" for the IP check.
                        toPrivonor(b.type?.toString()?:"")
                    }
                    3->{
                        toTapJoy(b.type?.toString()?:"")
                    }
                    2->{
                        toAdGem()
                    }
                    4->{
                        toIronSource()
                    }
                    5->{
                        toLinkUrl(b.linkUrl)
                    }
                    6->{
                        toOkSpin()
                    }
                    7->{
                        toInsideWeb(b.linkUrl)
                    }
                    11->{
                        toYouMi(b.type.toString())
                    }
                }
            }
            // Each new adapter replaces the previous one on the list.
            binding?.apply {
                headerImage.isVisible = false
                recyclerView.isVisible = true
                recyclerView.adapter = adapter
            }
        })
    }

    fun toOkSpin(){
    }

    fun toYouMi(type: String) {
        // The callback receives the check result; false ends the flow before anything opens.
        checkIpForPrivoNor(mViewModel,type){

            if (!it){
                return@checkIpForPrivoNor
            }
            // launchWhenResumed suspends until the fragment is resumed, so nothing opens while it
            // is paused.
            lifecycleScope.launchWhenResumed{
                YouMiManager.openYouMi()
            }
        }
    }

    fun toLinkUrl(linkUrl: String?) {
        lifecycleScope.launchWhenResumed{
            AppHelper.openLink(linkUrl)
        }
    }

    fun toIronSource() {
        lifecycleScope.launchWhenResumed{
            activity
        }
    }

    fun toAdGem(){
        lifecycleScope.launchWhenResumed{
            // An empty string is passed when no user id is stored.
            AdGemManager.openOffer(AppManager.getContext(), SpManager.loadUserId()?:"")
        }
    }

    fun toTapJoy(type:String){
        checkIpForPrivoNor(mViewModel,type){
            if (!it){
                return@checkIpForPrivoNor
            }
            lifecycleScope.launchWhenResumed {
                val userId = SpManager.loadUserId()
                // If the fragment is detached, activity is null and the block returns without
                // opening the wall.
                TapJoyManager.openOfferWall(activity?:return@launchWhenResumed,userId?:"",false)
            }
        }
    }

    fun toPrivonor(type: String) {
        checkIpForPrivoNor(mViewModel,type){
            if (!it){
                return@checkIpForPrivoNor
            }
            // If the first attempt reports true, nothing more happens. Otherwise, it is retried
            // once in the resumed state after a one-second wait, and the toast appears only if
            // that retry also reports false.
            PrivoNorManager.showIntent(AppManager.getContext()){ privonorToINH->
                if (privonorToINH){
                    return@showIntent
                }
                lifecycleScope.launchWhenResumed{
                    //如果检测失败,也可以尝试是否开启成功
                    delay(1000)
                    PrivoNorManager.showIntent(AppManager.getContext()){
                        if (it){
                            return@showIntent
                        }
                        showToast(AppManager.getContext().getString(R.string.app_network_error1))
                    }
                }
            }
        }
    }

    fun toInsideWeb(linkUrl: String?) {

        lifecycleScope.launchWhenResumed{
            // A null link becomes "" before H5Url.loadH5 builds the address; the application
            // context starts the activity.
            CpWebViewActivity.Launcher.start(AppManager.getContext(),H5Url.loadH5(linkUrl?:""))
        }
    }

    override fun showNetWorkErrorView(errorMsg:String?) {
        // Errors only dismiss the loading dialog; no error view is shown.
        closeLoading()
    }

    override fun openOne() {
        // opens the first banner entry, if any
        adapter?.apply {
            // The adapter stays null until a non-empty list arrives, so before then openOne does
            // nothing.
            if (list.isNotEmpty()) {
                onItemClick(list[0])
            }
        }
    }
}
