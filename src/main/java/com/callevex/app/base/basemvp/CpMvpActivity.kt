package com.callevex.app.base.basemvp

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.callevex.app.base.basemvp.baseviewmodel.CpMvpStateViewModel
import com.callevex.app.base.topfun.showToast
import contract.Refreshable
import loading.LoadingDialogApi
import loading.LoadingHost
import ui.UiMessage

/**
 * A screen with a view model: onCreate sets the content view, takes the view model, follows its
 * state (loading dialog, content, empty / error / network-error view, toast, message dialog), then
 * runs initView, setListener and startRefresh in that order.
 */
abstract class CpMvpActivity<VM : CpMvpStateViewModel?> : CpSuperActivity(), LoadingHost, Refreshable {
    @Suppress("UNCHECKED_CAST")
    var mViewModel: VM = null as VM
    var baseDialogLogOut: Dialog? = null
    var baseDialogBan: Dialog? = null
    private var loadingDialog: LoadingDialogApi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentView(layoutInflater))
        mViewModel = getBaseViewModel() as VM
        mViewModel?.messageLiveData?.observe(this) { onState(it) }
        mViewModel?.dialogLiveData?.observe(this) { showStateDialog(it) }
        initView(savedInstanceState)
        setListener()
        startRefresh()
    }

    abstract fun getContentView(inflater: LayoutInflater): View

    abstract fun getBaseViewModel(): VM?

    open fun getILoadingDialog(): LoadingDialogApi? = null

    open fun getStatsView(): Any? = null

    open fun initView(savedInstanceState: Bundle?) {}

    open fun setListener() {}

    open fun startRefresh() {}

    override fun refreshAgain() {}

    override fun showLoadDialog(msg: String) {
        if (isFinishing || isDestroyed) return
        if (loadingDialog == null) loadingDialog = getILoadingDialog()
        loadingDialog?.show()
    }

    override fun closeLoading() {
        loadingDialog?.dismiss()
    }

    open fun showContentView() {}

    open fun showErrorView(type: Int, templateData: String?) {}

    open fun showEmptyError(type: Int, templateData: String?) {}

    open fun showNetWorkErrorView(templateData: String?) {}

    private fun onState(state: UiMessage) {
        if (isEndState(state.code)) closeLoading()
        when (state.code) {
            CpMvpStateViewModel.STATE_CONTENT -> showContentView()
            CpMvpStateViewModel.STATE_EMPTY -> showEmptyError(state.code, state.msg)
            CpMvpStateViewModel.STATE_ERROR -> showErrorView(state.code, state.msg)
            CpMvpStateViewModel.STATE_NET_ERROR -> showNetWorkErrorView(state.msg)
            CpMvpStateViewModel.STATE_LOADING, CpMvpStateViewModel.STATE_LOAD_DIALOG -> showLoadDialog(state.msg ?: "")
            CpMvpStateViewModel.STATE_TOAST -> state.msg.showToast()
        }
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        loadingDialog?.release()
        super.onDestroy()
    }
}
