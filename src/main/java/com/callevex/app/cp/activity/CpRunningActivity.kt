/*
 * Shows a swipe-to-refresh list of running task offers loaded through CpTaskVm, and closes itself
 * once that list comes back null or empty. startRefresh subscribes to runningLiveData first and
 * then schedules the first load, so every result reaches setAdapter. loadData can turn on the
 * refresh spinner before asking the view model for data, and closeLoading turns it off again. The
 * base class's view-state callbacks switch between the list and an empty text, and a network error
 * opens a retry dialog.
 */
package com.callevex.app.cp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevex.app.base.basemvp.CpMvpActivity
import com.callevex.app.cp.R
import com.callevex.app.cp.adapter.CpTaskAdapterList
import com.callevex.app.cp.databinding.ActivityRunningBinding
import com.callevex.app.cp.dialog.LoadingDialog
import com.callevex.app.cp.dialog.NetErrorDialog
import com.callevex.app.cp.enpty.CpOfferData
import com.callevex.app.cp.manager.UpDataManager
import com.callevex.app.cp.service.CpService
import com.callevex.app.cp.utils.AbTstManager
import com.callevex.app.cp.vm.CpTaskVm
import loading.LoadingDialogApi

@Keep
class CpRunningActivity : CpMvpActivity<CpTaskVm>() {
    private var loadingDialog:LoadingDialog?= null

    private var dialogNetError: NetErrorDialog? = null
    private var adapterNewList: CpTaskAdapterList? = null
    private var mBinding: ActivityRunningBinding? = null

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            // NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP with
            // SINGLE_TOP reuses an existing instance instead of stacking a duplicate.
            val i = Intent(context, CpRunningActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(i)
        }
    }

    override fun getContentView(inflater:LayoutInflater): View {
        val binding = ActivityRunningBinding.inflate(inflater)
        mBinding = binding
        return binding.root
    }

    override fun getBaseViewModel(): CpTaskVm {
        return ViewModelProvider(this)[CpTaskVm::class.java]
    }


    /**
     * Stops the swipe spinner whenever the base class ends loading, including spinners started by
     * loadData(true).
     */
    override fun closeLoading() {
        super.closeLoading()
        mBinding?.refreshLayout?.isRefreshing = false
    }

    override fun setListener() {
        // Passes false because a swipe gesture already shows the spinner itself.
        mBinding?.refreshLayout?.setOnRefreshListener { loadData(false);}
        mBinding?.backButton?.setOnClickListener { finish() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding?.refreshLayout?.setColorSchemeResources(R.color.colorPrimary)
        // launchWhenResumed holds the click until the activity is resumed; a null oid or tid is
        // passed as an empty string.
        adapterNewList = CpTaskAdapterList(this, true) { data, p ->
            lifecycleScope.launchWhenResumed {
                AbTstManager.startWebActivityTask(this@CpRunningActivity,data.oid?:"",data.tid?:"", true)
            }
        }
        mBinding?.stopButton?.visibility=View.GONE
        mBinding?.startButton?.visibility=View.GONE
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        mBinding?.recyclerView?.adapter = adapterNewList
    }

    override fun getILoadingDialog(): LoadingDialogApi {
        // Creates the dialog on first use and returns the same instance afterwards.
        return loadingDialog?:LoadingDialog(this).also { loadingDialog = it }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one and each return from another screen.
        CpService.startServiceUpdateUserInfo()
    }

    override fun showContentView() {
        super.showContentView()
        mBinding?.refreshLayout?.visibility = View.VISIBLE
        mBinding?.emptyText?.visibility = View.GONE
    }

    override fun showErrorView(type: Int, templateData: String?) {
        super.showErrorView(type, templateData)
        mBinding?.refreshLayout?.visibility = View.GONE
        mBinding?.emptyText?.visibility = View.VISIBLE
    }

    override fun showEmptyError(type: Int, templateData: String?) {
        super.showEmptyError(type, templateData)
        mBinding?.refreshLayout?.visibility = View.GONE
        mBinding?.emptyText?.visibility = View.VISIBLE
    }

    override fun showNetWorkErrorView(templateData: String?) {
        mBinding?.refreshLayout?.visibility = View.GONE
        mBinding?.emptyText?.visibility = View.VISIBLE
        // The dialog is built only once and reused on later errors; its retry reloads with the
        // spinner shown.
        if (dialogNetError == null) {
            dialogNetError = NetErrorDialog(this) {
                loadData(true)
            }
        }
        dialogNetError?.show()
    }

    override fun refreshAgain() {}

    override fun startRefresh() {
        // Observes before loading so the first result is not missed; post waits until the layout
        // is attached before the spinner is shown.
        mViewModel?.runningLiveData?.observe(this) {
            setAdapter(it)
        }
        mBinding?.refreshLayout?.post {
            lifecycleScope.launchWhenResumed {
                loadData(true)
            }
        }
    }

    private fun loadData(show: Boolean) {
        if (show)
            mBinding?.refreshLayout?.isRefreshing = true
        mViewModel?.loadRunningData()
    }


    /**
     * 设置适配器数据，列表为空时关闭页面
     */
    private fun setAdapter(dataList: ArrayList<CpOfferData>?) {
        // Null or empty data closes the screen, and the return skips updating the adapter of a
        // finishing activity.
        if (dataList.isNullOrEmpty()) {
            finish()
            return
        }
        adapterNewList?.setItems(dataList)
    }
    override fun initUpData() {
        UpDataManager.bindUpdateDialog(this)
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads when the user comes back, for example from the web task screen, so finished
        // tasks leave the list.
        loadData(true)
    }
}
