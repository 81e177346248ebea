/*
 * Hosts the invitation web page inside a fragment: initView creates a WebViewInviteUtils helper,
 * and either refresh method later loads the invitation URL through WebViewUtils once the fragment
 * is resumed. Back presses go to the web history first and otherwise switch the main screen to tab
 * index 0 through shared LiveData. Resume and destroy are forwarded to the helper so the WebView
 * follows the fragment's lifecycle.
 */
package com.callevex.app.cp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.callevex.app.base.basemvp.CpMvpFragment
import com.callevex.app.cp.databinding.AppFragmentInviteBinding
import com.callevex.app.cp.dialog.LoadingDialog
import com.callevex.app.cp.utils.H5Url
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.vm.CpMineVm
import com.callevex.app.cp.webview.webutils.WebViewInviteUtils
import com.callevex.app.cp.webview.webutils.WebViewUtils
import loading.LoadingDialogApi

class CpInviteFragment : CpMvpFragment<CpMineVm>(), RefreshablePage, BackPressHandler, FragmentMarker {
    override fun getBaseViewModel(): CpMineVm {
        return ViewModelProvider(this)[CpMineVm::class.java]
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = AppFragmentInviteBinding.inflate(inflater, container, false)
        // binding was just assigned, so the non-null assertion holds here; the later page loads
        // also rely on it being set.
        return binding!!.root
    }

    override fun getILoadingDialog(): LoadingDialogApi? {
        return context?.let { LoadingDialog(it) }
    }

    override fun setListener() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        webViewUtils = WebViewInviteUtils(this)
        // With no attached context the web clients are not set up, though the helper itself still
        // exists.
        context?.let { webViewUtils?.initWebClients(it, null, null) }
    }

    override fun onBackPressed(): Boolean {
        // Let the web page go back first; otherwise switch to the first main tab.
        if (webViewUtils?.goBack() == true) {
        }else{
            LiveDataUtils.liveDataMainIndex.postValue(initialIndex)
        }
        // Always true, so the back press is treated as handled on both paths.
        return true
    }
    override fun refreshAgain() {
        fistLoadWeb = true
        // The load is deferred until the fragment is resumed, so a refresh requested while paused
        // runs on the next resume.
        lifecycleScope.launchWhenResumed {
            // Skips the load if initView has not created the helper yet.
            webViewUtils ?: return@launchWhenResumed
            WebViewUtils.loadInFragment(webViewUtils!!,this@CpInviteFragment,H5Url.loadH5Invitation(),binding!!.refreshLayout)
        }
    }
    var fistLoadWeb = false
    override fun startRefresh() {
        fistLoadWeb = true
        lifecycleScope.launchWhenResumed {
            webViewUtils ?: return@launchWhenResumed
            WebViewUtils.loadInFragment(webViewUtils!!,this@CpInviteFragment,H5Url.loadH5Invitation(),binding!!.refreshLayout)
        }
    }

    var webViewUtils: WebViewInviteUtils? = null
    private var binding: AppFragmentInviteBinding? = null
    override fun onDestroy() {
        webViewUtils?.destroyWebView()
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        webViewUtils?.resume()
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            CpInviteFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }

        private const val initialIndex: Int =0
    }



}
