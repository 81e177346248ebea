/*
 * Shows a scrollable list of task offers that CpTaskVm loads under the type "2", embedded in a
 * parent CpHomeFragment. startRefresh registers the LiveData observers and starts the first load.
 * onResume reloads without a loading state, and a tap on the subtitle reloads with one. The show*
 * overrides toggle the icon, title, subtitle, list and loading layout, and the loading state is
 * also posted to the parent's CpHomeVm with index 2. Tapping an item goes through loadCreateTask,
 * the view model and createTaskLiveData, then opens the task web page and clears that LiveData.
 */
package com.callevex.app.cp.fragment.home

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.callevex.app.cp.activity.CpRunningActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevex.app.base.basemvp.CpMvpFragment
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.adapter.CpTaskAdapterList
import com.callevex.app.cp.databinding.AppFragmentHomeTaskFragmentNewBinding
import com.callevex.app.cp.dialog.LoadingDialog
import com.callevex.app.cp.enpty.CloseLoading
import com.callevex.app.cp.enpty.CpOfferData
import com.callevex.app.cp.fragment.CpHomeFragment
import com.callevex.app.cp.fragment.fake.FakeOrHighTaskObserver
import com.callevex.app.cp.manager.EventManager
import com.callevex.app.cp.utils.AbTstManager
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.vm.CpHomeVm
import com.callevex.app.cp.vm.CpTaskVm
import com.tapjoy.sdk.R
import loading.LoadingDialogApi

class CpTaskFragmentHigh : CpMvpFragment<CpTaskVm>(), TaskDataLoader, HomeTypeMarker {

    private var adapter: CpTaskAdapterList? = null
    /**
     * Set in getContentView; every use goes through a safe call, so calls made before inflation do
     * nothing.
     */
    private var binding: AppFragmentHomeTaskFragmentNewBinding? = null

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun newInstance(param1: String): CpTaskFragmentHigh {
            return CpTaskFragmentHigh().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }
        }
    }

    fun loadTaskTopView(): View? {
        return null
    }

    /**
     * Besides the base behavior, tells the parent's CpHomeVm that slot 2 has stopped loading, but
     * only when the parent is a CpHomeFragment; postValue lets this run off the main thread.
     */
    override fun closeLoading() {
        super.closeLoading()
        (parentFragment as? CpHomeFragment)?.let {
            ViewModelProvider(it).get(CpHomeVm::class.java)?.closeLoading?.postValue(CloseLoading().apply {
                index = 2
                loading = false
            })
        }
        binding?.loadingLayout?.visibility = View.GONE
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = AppFragmentHomeTaskFragmentNewBinding.inflate(inflater, container)
        return binding?.rootLayout
    }

    override fun getILoadingDialog(): LoadingDialogApi? {
        return context?.let { LoadingDialog(it) }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        adapter = CpTaskAdapterList(
            requireContext(),
            false
        ) {
                // The adapter's second callback argument is ignored; only the tapped offer is
                // forwarded.
                data, _ ->
            loadCreateTask(data)
        }

        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter

        // Extra space below the last item of the list
        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // With 5 items, position 4 gives 4 + 1 == 5 and gets 72dp of bottom space. A null
                // adapter yields a null count, so the comparison is false.
                val isLastItem = position + 1 == parent.adapter?.itemCount
                if (isLastItem) {
                    outRect.bottom = DimensionUtils.dpToPx(72f)
                } else {
                    // Set explicitly so that a recycled view placed earlier in the list gets no
                    // spacing.
                    outRect.bottom = 0
                }
            }
        })
    }

    fun loadCreateTask(data: CpOfferData) {
        mViewModel?.loadCreateTask(data)
    }

    override fun loadData(
        showLoading: Boolean?,
        toFirst: Boolean?
    ) {
        // The body waits until the fragment is resumed. A null showLoading counts as true. The
        // scroll to the top happens only when toFirst is true and the adapter already holds items.
        lifecycleScope.launchWhenResumed {
            mViewModel?.loadData("2", showLoading ?: true, false)
            if (true == toFirst) {
                if ((adapter?.itemCount ?: 0) > 0) {
                    binding?.recyclerView?.smoothScrollToPosition(0)
                }
            }
        }
    }

    fun onResumeRefresh() {
        // Refreshes quietly on every resume, so coming back to the screen shows no loading layout.
        loadData(false, false)
    }

    fun setAdapter(list: ArrayList<CpOfferData>) {
        adapter?.setItems(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.get("param1")
        }
    }

    fun openRunningTask() {
        lifecycleScope.launchWhenResumed {
            activity?.apply {
                CpRunningActivity.Companion.startActivity(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onResumeRefresh()
    }

    fun onHiddenChangedRefresh(hidden: Boolean) {

    }

    override fun refreshAgain() {
        // Reload that shows the loading state, used by the subtitle tap and the empty/error views.
        loadData(true, false)
    }

    override fun setListener() {
        binding?.subtitleText?.setOnClickListener {
            refreshAgain()
        }

        // Each tick of the view model's countdown asks CpTaskVm.refreshCountdowns to update the
        // rows in this list.
        mViewModel?.countDownTimerLiveData?.observe(this) {
            mViewModel?.run {
                CpTaskVm.refreshCountdowns(
                    this@CpTaskFragmentHigh,
                    binding?.recyclerView,
                    adapter
                )
            }

        }
    }

    override fun showContentView() {
        super.showContentView()
        binding?.icon?.visibility = View.GONE
        binding?.subtitleText?.visibility = View.GONE
        binding?.titleText?.visibility = View.GONE
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.loadingLayout?.visibility = View.GONE
    }

    /**
     * Differs from showErrorView only in the error flag; both end in the same empty layout.
     */
    override fun showEmptyError(code: Int, msg: String?) {
        showErrorOrEmpty(
            false,
            getString(R.string.refresh),
            getString(R.string.there_are_no_tasks_at_the_moment_please_refresh_to_view_more)
        )
    }

    override fun showErrorOrEmpty(
        error: Boolean,
        buttonText: String,
        htmlText: String
    ) {
        // Clears the list and shows the icon, title and tappable subtitle; tapping the subtitle
        // calls refreshAgain.
        closeLoading()
        adapter?.setItems(arrayListOf())
        binding?.icon?.visibility = View.VISIBLE
        binding?.subtitleText?.visibility = View.VISIBLE
        binding?.titleText?.visibility = View.VISIBLE
    }

    override fun showErrorView(code: Int, msg: String?) {
        showErrorOrEmpty(
            true, getString(R.string.refresh),
            getString(R.string.there_are_no_tasks_at_the_moment_please_refresh_to_view_more)
        )

    }

    override fun showLoadingView(loadMsg: String?) {
        adapter?.setItems(arrayListOf())
        binding?.icon?.visibility = View.GONE
        binding?.subtitleText?.visibility = View.GONE
        binding?.titleText?.visibility = View.GONE
        binding?.loadingLayout?.visibility = View.VISIBLE
    }

    override fun showNetWorkErrorView(loadMsg: String?) {
        closeLoading()
        showErrorView(0, "")
        // Also raises a flag in the shared liveDataNetWorkErrorMain so that observers elsewhere
        // can react to the network failure.
        LiveDataUtils.liveDataNetWorkErrorMain.postValue(true)
    }

    override fun startRefresh() {
        mViewModel?.dataLiveData?.observe(this) {
            setAdapter(it)
            // The whole list is replaced; when it is non-empty, its first offer is handed to
            // showJudgmentHint.
            if (it.isNotEmpty()) {
                mViewModel?.showJudgmentHint(requireActivity(), it.get(0))
            }
        }

        mViewModel?.createTaskLiveData?.observe(this) {
            // A null value is skipped, so resetting the value after navigation does not loop back
            // here.
            it?.let { data ->
                lifecycleScope.launchWhenResumed {
                    context?.let { ctx ->
                        EventManager.reportEvent("af_tasklist_to_offerinfo", null)
                        // A missing offer id or task id becomes an empty string before the web
                        // page is started.
                        val aid = data.offerData?.oid ?: ""
                        val tid = data.tid ?: ""
                        AbTstManager.startWebActivityTask(ctx, aid, tid)
                    }
                    // Clearing the value stops a re-attached observer from receiving the same task
                    // and opening the page again.
                    mViewModel?.createTaskLiveData?.value = null
                }
            }
        }

        mViewModel?.lineLoadingLiveData?.observe(this) {
            (parentFragment as? CpHomeFragment)?.let { homeFgm ->
                ViewModelProvider(homeFgm).get(CpHomeVm::class.java)?.closeLoading?.postValue(
                    CloseLoading().apply {
                        index = 2
                        // Forwards the line-loading flag to the parent on the same index-2 channel
                        // that closeLoading uses.
                        loading = it
                    })
            }
        }

        mViewModel?.vpToFirstLiveData?.observe(this, FakeOrHighTaskObserver(1))

        // Any non-null value on this shared refresh signal reloads the list with the loading state
        // shown.
        LiveDataUtils.liveDataRefreshNewTasks.observe(this) {
            it?.let {
                loadData(true, false)
            }
        }

        // The first load starts only after all the observers above are registered.
        loadData(true, false)
    }

    override fun getBaseViewModel(): CpTaskVm? {
        // Scoped to this fragment, so each instance gets its own CpTaskVm.
        return ViewModelProvider(this).get(CpTaskVm::class.java)
    }
}
