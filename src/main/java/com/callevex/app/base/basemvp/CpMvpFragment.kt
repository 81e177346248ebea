package com.callevex.app.base.basemvp

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.callevex.app.base.basemvp.baseviewmodel.CpMvpStateViewModel
import com.callevex.app.base.topfun.showToast
import contract.Refreshable
import loading.LoadingDialogApi
import loading.LoadingHost
import ui.UiMessage

/**
 * A tab or page with a view model: the view comes from getContentView; once it exists the fragment
 * takes the view model, follows its state (as CpMvpActivity does, with showLoadingView for a load
 * in progress), then runs initView, setListener and startRefresh.
 */
abstract class CpMvpFragment<VM : CpMvpStateViewModel?> : Fragment(), LoadingHost, Refreshable {
    @Suppress("UNCHECKED_CAST")
    var mViewModel: VM = null as VM
    private var loadingDialog: LoadingDialogApi? = null
    private var stateDialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getContentView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = getBaseViewModel() as VM
        mViewModel?.messageLiveData?.observe(viewLifecycleOwner) { onState(it) }
        mViewModel?.dialogLiveData?.observe(viewLifecycleOwner) { d ->
            stateDialog = context?.showStateDialog(d)
        }
        initView(view, savedInstanceState)
        setListener()
        startRefresh()
    }

    abstract fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View?

    abstract fun getBaseViewModel(): VM?

    open fun getILoadingDialog(): LoadingDialogApi? = null

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    open fun setListener() {}

    open fun startRefresh() {}

    override fun refreshAgain() {}

    override fun showLoadDialog(msg: String) {
        if (!isAdded) return
        if (loadingDialog == null) loadingDialog = getILoadingDialog()
        loadingDialog?.show()
    }

    override fun closeLoading() {
        loadingDialog?.dismiss()
    }

    open fun showLoadingView(msg: String?) {
        showLoadDialog(msg ?: "")
    }

    open fun showContentView() {}

    open fun showErrorView(code: Int, message: String?) {}

    open fun showEmptyError(code: Int, message: String?) {}

    open fun showNetWorkErrorView(message: String?) {}

    open fun showErrorOrEmpty(isError: Boolean, content: String, btnText: String) {}

    private fun onState(state: UiMessage) {
        if (isEndState(state.code)) closeLoading()
        when (state.code) {
            CpMvpStateViewModel.STATE_CONTENT -> showContentView()
            CpMvpStateViewModel.STATE_EMPTY -> showEmptyError(state.code, state.msg)
            CpMvpStateViewModel.STATE_ERROR -> showErrorView(state.code, state.msg)
            CpMvpStateViewModel.STATE_NET_ERROR -> showNetWorkErrorView(state.msg)
            CpMvpStateViewModel.STATE_LOADING -> showLoadingView(state.msg)
            CpMvpStateViewModel.STATE_LOAD_DIALOG -> showLoadDialog(state.msg ?: "")
            CpMvpStateViewModel.STATE_TOAST -> state.msg.showToast()
        }
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        stateDialog?.dismiss()
        super.onDestroyView()
    }
}
