package com.callevex.app.cp.fragment.home

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevex.app.base.basemvp.CpMvpFragment
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpRunningActivity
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

class CpTaskFragment : CpMvpFragment<CpTaskVm?>(), TaskDataLoader, HomeMarker {

    var binding: AppFragmentHomeTaskFragmentNewBinding? = null

    var taskAdapter: CpTaskAdapterList? = null

    override fun getBaseViewModel(): CpTaskVm? {
        // The view model is scoped to this fragment, not to the host.
        return ViewModelProvider(this)[CpTaskVm::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.get("param1")
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = AppFragmentHomeTaskFragmentNewBinding.inflate(inflater, container, false)
        return binding?.rootLayout
    }

    override fun getILoadingDialog(): LoadingDialogApi? {
        // This returns null when the fragment is not attached to a context.
        return context?.let { LoadingDialog(it) }
    }

    fun onHiddenChangedRefresh(hidden: Boolean) {
    }

    fun onResumeRefresh() {
        loadData(false, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The click callback opens the running-task screen when isRunning is true. Otherwise it
        // creates a task for the offer.
        taskAdapter = CpTaskAdapterList(requireContext(), false) { data, isRunning ->
            if (isRunning) {
                openRunningTask()
            } else {
                loadCreateTask(data)
            }
        }

        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = taskAdapter

        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                // getChildAdapterPosition returns -1 for a view that is being removed, and -1 + 1
                // matches only an item count of 0. With no adapter, itemCount is null, the
                // comparison is false, and the bottom offset is 0.
                val position = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount

                // 如果是最后一项，设置底部偏移
                if (position + 1 == itemCount) {
                    // Only the last row gets the extra space. With 5 items, position 4 gets 66dp
                    // converted to pixels.
                    outRect.bottom = DimensionUtils.dpToPx(66f) // 设置底部偏移为 66dp
                } else {
                    outRect.bottom = 0 // 其他项不设置偏移
                }
            }
        })
    }

    override fun closeLoading() {
        super.closeLoading()
        // The loading state is forwarded to the host's view model only when this fragment is
        // nested in CpHomeFragment. postValue delivers it later on the main thread.
        if (parentFragment is CpHomeFragment) {
            val taskViewModel =
                ViewModelProvider((parentFragment as CpHomeFragment?)!!)[CpHomeVm::class.java]
            val closeLoading = CloseLoading()
            closeLoading.index = 0
            closeLoading.loading = false
            taskViewModel.closeLoading.postValue(closeLoading)
        }

        binding?.loadingLayout?.visibility = View.GONE
    }

    override fun showContentView() {
        super.showContentView()
        binding?.icon?.visibility = View.GONE
        binding?.subtitleText?.visibility = View.GONE
        binding?.titleText?.visibility = View.GONE
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.loadingLayout?.visibility = View.GONE
    }

    override fun setListener() {
        binding?.rightIcon?.setOnClickListener { openRunningTask() }
        binding?.subtitleText?.setOnClickListener { refreshAgain() }
        if (mViewModel != null) {
            val mainViewModel = mViewModel as CpTaskVm
            mainViewModel.countDownTimerLiveData.observe(this) { _: Boolean ->
                if (mViewModel != null) {
                    CpTaskVm.Companion.refreshCountdowns(
                        this,
                        binding?.recyclerView,
                        taskAdapter
                    )
                }
            }
        }
    }

    override fun startRefresh() {
        if (mViewModel != null) {
            val taskViewModel = mViewModel as CpTaskVm

            // 观察自己的任务数量变化
            taskViewModel.topRunningNumberLiveData.observe(this) { count: Int ->
                if (count > 0) {
                    binding?.rightIcon?.visibility = View.VISIBLE
                    binding?.runningCountText?.visibility = View.VISIBLE
                    binding?.runningCountBg?.visibility = View.VISIBLE
                    binding?.runningArrow?.visibility = View.VISIBLE
                    binding?.runningCountText?.text = count.toString()
                } else {
                    binding?.rightIcon?.visibility = View.GONE
                    binding?.runningCountText?.visibility = View.GONE
                    binding?.runningCountBg?.visibility = View.GONE
                    binding?.runningArrow?.visibility = View.GONE
                }
            }

            taskViewModel.dataLiveData.observe(
                this
            ) {
                setAdapter(it)

                // The judgment hint is only evaluated for the first item and is skipped when the
                // list is empty.
                if (it.isNotEmpty()) {
                    (mViewModel as CpTaskVm?)?.showJudgmentHint(requireActivity(), it[0])
                }
                // This runs only after setAdapter and the first-item hint have used the list, so
                // the emitted list is always left empty.
                it.clear()
            }

            taskViewModel.createTaskLiveData
                .observe(
                    this
                ) { data: RunningTaskData? ->
                    if (data != null) {
                        // Opening offer info waits until the fragment is resumed. Afterwards the
                        // value is reset to null, which this observer ignores, so a redelivered
                        // task cannot open the screen a second time.
                        lifecycleScope.launchWhenResumed {
                            val context = context
                            if (context != null) {
                                EventManager.reportEvent("af_tasklist_to_offerinfo", null)
                                AbTstManager.startWebActivityTask(
                                    context,
                                    data.offerData?.oid ?: "",
                                    data.tid ?: ""
                                )
                            }
                            (mViewModel as CpTaskVm?)?.createTaskLiveData?.value = null
                        }
                    }
                }

            taskViewModel.lineLoadingLiveData
                .observe(
                    this
                ) { isLoading: Boolean ->
                    if (parentFragment is CpHomeFragment) {
                        val host = parentFragment as CpHomeFragment?
                        val vm =
                            ViewModelProvider(host!!)[CpHomeVm::class.java]
                        val closeLoading = CloseLoading()
                        closeLoading.index = 0
                        closeLoading.loading = isLoading
                        vm.closeLoading.postValue(closeLoading)
                    }
                }

            taskViewModel.vpToFirstLiveData.observe(this, CpTaskFragmentObserver())
        }

        LiveDataUtils.liveDataRefreshNewTasks
            .observe(
                this
            ) { v: Boolean? ->
                v?.apply {     //刷新新任务
                    loadData(true, false)
                }
            }

        // The first load shows the loading view.
        loadData(true, false)
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the data without showing the loading view.
        onResumeRefresh()
    }

    override fun loadData(showLoading: Boolean?, toFirst: Boolean?) {
        // The reload waits until the fragment is resumed. A null showLoading is treated as true.
        lifecycleScope.launchWhenResumed {

            (mViewModel as CpTaskVm?)?.loadData("0", showLoading ?: true, true)

            if (toFirst == true) {
                // Scrolling to the top only happens when toFirst is true and the adapter has at
                // least one item.
                if ((taskAdapter?.getItemCount() ?: 0) > 0) {
                    binding?.recyclerView?.smoothScrollToPosition(0)
                }
            }
        }
    }

    override fun refreshAgain() {
        loadData(true, false)
    }

    override fun showLoadingView(tips: String?) {
        // The list is emptied before the loading layout is shown, so old rows are not visible
        // behind it.
        setAdapter(java.util.ArrayList())

        binding?.icon?.visibility = View.GONE
        binding?.subtitleText?.visibility = View.GONE
        binding?.titleText?.visibility = View.GONE
        binding?.loadingLayout?.visibility = View.VISIBLE
    }

    override fun showEmptyError(code: Int, msg: String?) {
        showErrorOrEmpty(false, getString(R.string.refresh), getString(R.string.emptyText))
    }

    override fun showErrorView(code: Int, msg: String?) {
        showErrorOrEmpty(true, getString(R.string.refresh), getString(R.string.emptyText))
    }

    override fun showNetWorkErrorView(msg: String?) {
        // Loading is closed before the error view appears, and the network error flag is then
        // posted for other observers.
        closeLoading()
        showErrorView(0, "")

        LiveDataUtils.liveDataNetWorkErrorMain.postValue(true)
    }

    fun setAdapter(list: ArrayList<CpOfferData>) {
        taskAdapter?.setItems(list)
    }

    open fun loadCreateTask(data: CpOfferData) {
        (mViewModel as CpTaskVm?)?.loadCreateTask(data)
    }

    fun loadTaskTopView(): View? {
        return null
    }

    fun openRunningTask() {
        // The launch waits until the fragment is resumed. If no activity is attached by then,
        // nothing happens.
        lifecycleScope.launchWhenResumed {
            activity?.apply {
                CpRunningActivity.Companion.startActivity(this)
            }
        }
    }

    /**
     * Loading is closed, the list is emptied, and the icon, title and subtitle are shown. A click
     * on the subtitle calls refreshAgain.
     */
    override fun showErrorOrEmpty(isError: Boolean, text: String, text2: String) {
        closeLoading()
        setAdapter(java.util.ArrayList())

        binding?.icon?.visibility = View.VISIBLE
        binding?.subtitleText?.visibility = View.VISIBLE
        binding?.titleText?.visibility = View.VISIBLE
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun newInstance(param1: String): CpTaskFragment {
            val fragment = CpTaskFragment()
            val args = Bundle()
            // The value is stored under "param1", the key onCreate reads.
            args.putString("param1", param1)
            fragment.arguments = args
            return fragment
        }
    }
}
