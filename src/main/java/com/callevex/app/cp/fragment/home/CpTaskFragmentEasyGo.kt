/*
 * Shows offers from CpTaskVm as a RecyclerView task list and switches between the loading, content
 * and error/empty states. startRefresh registers the LiveData observers and starts the first load.
 * loadData waits until the fragment is resumed before asking the view model for data, and onResume
 * repeats the load with showLoading false. Tapping an offer asks the view model to create a task,
 * and that result opens a web task page and then clears the LiveData. Loading state is also copied
 * into the parent CpHomeFragment's CpHomeVm under index 1.
 */
package com.callevex.app.cp.fragment.home

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.callevex.app.cp.activity.CpRunningActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevex.app.base.basemvp.CpMvpFragment
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.adapter.CpTaskAdapterList
import com.callevex.app.cp.databinding.AppFragmentHomeTaskFragmentNewBinding
import com.callevex.app.cp.dialog.LoadingDialog
import com.callevex.app.cp.enpty.CloseLoading
import com.callevex.app.cp.enpty.CpOfferData
import com.callevex.app.cp.enpty.RunningTaskData
import com.callevex.app.cp.fragment.CpHomeFragment
import com.callevex.app.cp.manager.EventManager
import com.callevex.app.cp.utils.AbTstManager
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.vm.CpHomeVm
import com.callevex.app.cp.vm.CpTaskVm
import loading.LoadingDialogApi

class CpTaskFragmentEasyGo : CpMvpFragment<CpTaskVm>(),
    TaskDataLoader,HomeTabMarker
{

    // Set in getContentView; every view access goes through ?. so calls made before inflation do
    // nothing.
    var binding : AppFragmentHomeTaskFragmentNewBinding? = null
    var adapter : CpTaskAdapterList? = null
    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            CpTaskFragmentEasyGo().apply {
                // The value is stored in the fragment arguments under the key "param1".
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }
        const val defaultPosition = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.get("param1")
    }
    // Every return to the resumed state reloads the list quietly, passing showLoading false.
    override fun onResume() {
        super.onResume()
        onResumeRefresh()
    }

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = AppFragmentHomeTaskFragmentNewBinding.inflate(inflater,container)
        return binding?.rootLayout
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The click callback ignores its second argument and passes only the offer to
        // loadCreateTask.
        adapter = CpTaskAdapterList(requireContext(),false,{ offerData, _ ->
            loadCreateTask(offerData)
        })
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                //当位于最后一个元素时给底部留一个72dp的位置
                if (parent.getChildAdapterPosition(view) + 1 == parent.adapter?.itemCount){
                    outRect.bottom = DimensionUtils.dpToPx(72f)
                }else{
                    outRect.bottom = 0
                }
            }
        })
    }

    override fun startRefresh() {
        // Each emission replaces the adapter items; the value is cast to ArrayList<CpOfferData>.
        mViewModel?.dataLiveData?.observe(this, Observer{
            val offerDataList = it as ArrayList<CpOfferData>
            setAdapter(offerDataList)
            if (offerDataList.isNotEmpty()) mViewModel?.showJudgmentHint(requireActivity(),offerDataList[0])//请求广告数据以后进行
        })
        mViewModel?.createTaskLiveData?.observe(this, Observer{ data: RunningTaskData? ->
            if (data != null){
                // Navigation waits until the fragment is resumed, so a result that arrives while
                // the fragment is in the background opens the page later.
                lifecycleScope.launchWhenResumed {
                    context?.let { ctx ->
                        EventManager.reportEvent("af_tasklist_to_offerinfo", null)
                        // A missing oid or tid is passed on as an empty string.
                        AbTstManager.startWebActivityTask(ctx, data.offerData?.oid ?: "", data.tid ?: "")
                    }
                    //任务获取完成以后进行置null
                    mViewModel?.createTaskLiveData?.value = null
                }
            }
        })

        mViewModel?.lineLoadingLiveData?.observe(this,Observer{
            // The view model is obtained with the parent fragment as its owner, so this posts to
            // the same CpHomeVm the parent uses. The value is posted only when the fragment is
            // hosted inside a CpHomeFragment.
            if (parentFragment is CpHomeFragment) ViewModelProvider(parentFragment as CpHomeFragment)[CpHomeVm::class.java].closeLoading.postValue(
                CloseLoading().apply {
                    index = 1
                    loading = it
                }
            )
        })
        mViewModel?.vpToFirstLiveData?.observe(this, CpTaskEasyGoObserver())
        //刷新列表数据
        LiveDataUtils.liveDataRefreshNewTasks.observe(this,Observer{
            // Any non-null broadcast triggers a full reload with the loading view.
            if (it != null) loadData(true, false)
        })
        loadData(true, false)
    }



    fun openRunningTask() {
        // The activity starts only once the fragment is resumed and attached to an activity.
        lifecycleScope.launchWhenResumed {
            activity?.apply {
                CpRunningActivity.Companion.startActivity(this)
            }
        }
    }

    override fun getBaseViewModel(): CpTaskVm =
        ViewModelProvider(this)[CpTaskVm::class.java]


    fun loadCreateTask(data: CpOfferData){
        mViewModel?.loadCreateTask(data)
    }

    override fun refreshAgain() {
        loadData(true, false)
    }

    //设置数据
    fun setAdapter(list:ArrayList<CpOfferData>){
        adapter?.setItems(list)
    }

    override fun showContentView() {
        super.showContentView()
        binding?.icon?.visibility = View.GONE
        binding?.subtitleText?.visibility = View.GONE
        binding?.titleText?.visibility = View.GONE
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.loadingLayout?.visibility = View.GONE
    }

    override fun closeLoading() {
        // The qualifier calls the CpMvpFragment implementation explicitly, since the class also
        // implements other supertypes.
        super<CpMvpFragment>.closeLoading()
        // Posts loading false under index 1, the same slot the lineLoadingLiveData observer writes
        // to.
        if (parentFragment is CpHomeFragment) ViewModelProvider(parentFragment as CpHomeFragment)[CpHomeVm::class.java].closeLoading.postValue(
            CloseLoading().apply {
                index = 1
                loading = false
            }
        )
        binding?.loadingLayout?.visibility = View.GONE
    }

    fun onResumeRefresh(){
        loadData(false, false)
    }

    override fun showErrorOrEmpty(isError: Boolean, content: String, btnText: String) {
        closeLoading()
        // The list is emptied so that only the icon, title and subtitle are visible.
        adapter?.setItems(arrayListOf())
        binding?.icon?.visibility = View.VISIBLE
        binding?.subtitleText?.visibility = View.VISIBLE
        binding?.titleText?.visibility = View.VISIBLE
    }

    override fun setListener(){
        // The subtitle works as a retry button: it shows the loading view and then reloads.
        binding?.subtitleText?.setOnClickListener{
            showLoadingView(null)
            loadData(true, false)
        }

        // On each countdown tick, refreshCountdowns updates the timers in the list rows.
        mViewModel?.countDownTimerLiveData?.observe(this, Observer{
            mViewModel?.run {
                CpTaskVm.refreshCountdowns(this@CpTaskFragmentEasyGo,binding?.recyclerView,adapter)
            }
        })
    }

    override fun loadData(showLoading:Boolean?,toFirst: Boolean?) {
        lifecycleScope.launchWhenResumed {
            // A null showLoading is treated as true.
            mViewModel?.loadData("1",showLoading?:true,false)
            // The list scrolls to the top only when this is requested and rows exist; for example,
            // loadData(true, true) with 3 items scrolls to position 0.
            if (toFirst == true && (adapter?.itemCount?:0) > 0){
                binding?.recyclerView?.smoothScrollToPosition(0)
            }
        }
    }

    override fun showEmptyError(code: Int, msg: String?) {
        // Empty and error states share the same strings and differ only in the isError flag; code
        // and msg are not used.
        showErrorOrEmpty(false,getString(R.string.refresh),getString(R.string.reload))
    }

    override fun showErrorView(code: Int, msg: String?) {
        showErrorOrEmpty(true,getString(R.string.refresh),getString(R.string.reload))
    }

    override fun showLoadingView(msg: String?) {
        // Stale rows are cleared so they don't show behind the loading layout.
        adapter?.setItems(arrayListOf())
        binding?.icon?.visibility = View.GONE
        binding?.subtitleText?.visibility = View.GONE
        binding?.titleText?.visibility = View.GONE
        binding?.loadingLayout?.visibility = View.VISIBLE
    }

    override fun showNetWorkErrorView(msg: String?) {
        closeLoading()
        showErrorView(0, "")
        // Other screens are told about the network failure through a shared LiveData.
        LiveDataUtils.liveDataNetWorkErrorMain.postValue(true)
    }

    // A new LoadingDialog is built on each call; the result is null while the fragment is
    // detached.
    override fun getILoadingDialog(): LoadingDialogApi? = context?.let { LoadingDialog(it) }//初始化加载dialog


    fun loadTaskTopView() : View?{
        // No top view is supplied for this list.
        return null
    }

    // Hidden-state changes trigger nothing in this fragment.
    fun onHiddenChangedRefresh(hidden: Boolean) {
    }
}
