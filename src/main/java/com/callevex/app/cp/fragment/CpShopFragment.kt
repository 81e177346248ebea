/*
 * Hosts the shop web page in a fragment: initView builds a WebViewShopUtils helper and the refresh
 * methods load the shop URL once the fragment is resumed. startRefresh also hooks activity-wide
 * signals, a back event from CpMainVm and a shop refresh LiveData. Back presses use the web
 * history first and otherwise switch to main tab 0, while loadBack and the back event call the
 * page's loadBack JavaScript.
 */
package com.callevex.app.cp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.callevex.app.base.basemvp.CpMvpFragment
import com.callevex.app.cp.databinding.AppFragmentShopBinding
import com.callevex.app.cp.dialog.LoadingDialog
import com.callevex.app.cp.utils.H5Url
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.vm.CpMainVm
import com.callevex.app.cp.vm.CpMineVm
import com.callevex.app.cp.webview.webutils.WebViewShopUtils
import com.callevex.app.cp.webview.webutils.WebViewUtils
import loading.LoadingDialogApi

class CpShopFragment : CpMvpFragment<CpMineVm>(), RefreshablePage, BackLoadListener {
    override fun setListener() {
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = AppFragmentShopBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun getBaseViewModel(): CpMineVm {
        return ViewModelProvider(this)[CpMineVm::class.java]
    }

    override fun getILoadingDialog(): LoadingDialogApi?  {
        return context?.let { LoadingDialog(it) }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        shopWebUtils = WebViewShopUtils(this)
        context?.let { shopWebUtils?.initWebClients(it,null,null) }

    }

    override fun onBackPressed(): Boolean {
        // Let the web page go back first; otherwise switch to the first main tab.
        if (shopWebUtils?.goBack() == true) {
        }else{
            LiveDataUtils.liveDataMainIndex.postValue(initialIndex)
        }
        // Always true, so the back press counts as handled either way.
        return true
    }
    var fistLoadWeb = false

    override fun refreshAgain() {
        fistLoadWeb = true
        // Waits until resumed; a null helper before initView skips the load.
        lifecycleScope.launchWhenResumed {
            shopWebUtils ?: return@launchWhenResumed
            WebViewUtils.loadInFragment(shopWebUtils!!,this@CpShopFragment,H5Url.loadH5Shop(), binding!!.refreshLayout)
        }

    }

    override fun startRefresh() {
        fistLoadWeb = true
        lifecycleScope.launchWhenResumed {
            shopWebUtils ?: return@launchWhenResumed
            WebViewUtils.loadInFragment(shopWebUtils!!,this@CpShopFragment,H5Url.loadH5Shop(), binding!!.refreshLayout)
        }
        activity?.let {
            // Scoped to the activity, so this view model is shared across that activity rather
            // than owned by this fragment.
            val mainVm: CpMainVm? = ViewModelProvider(it)[CpMainVm::class.java]
            // Only forwards the event while this page is user-visible; afterwards the value is
            // cleared to null, which re-notifies this observer and stops at the null check, so the
            // same event is not replayed.
            mainVm?.h5BackLiveData?.observe(this) {
                it?:return@observe
                if (userVisibleHint){
                    shopWebUtils?.injectJsFunction("javascript:loadBack()")
                }
                mainVm?.h5BackLiveData?.value = null
            }
        }
        // Shop refresh events go to CpShopRefreshObserver, tied to this fragment's lifecycle.
        LiveDataUtils.liveDataShopRefresh.observe(this, CpShopRefreshObserver(this))
    }

    private var binding: AppFragmentShopBinding? = null
    var shopWebUtils: WebViewShopUtils? = null
    override fun loadBack() {
        // Unlike the LiveData path, this calls loadBack without checking visibility.
        shopWebUtils?.injectJsFunction("javascript:loadBack()")
    }
    override fun onDestroy() {
        shopWebUtils?.destroyWebView()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        shopWebUtils?.resume()
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            CpShopFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }

        private const val initialIndex: Int =0
    }


}
