/*
 * When invoked with true, it waits until the activity is resumed. It then opens the H5 level page
 * in CpWebViewActivity with AppManager's context.
 */
package com.callevex.app.cp.activity

import androidx.lifecycle.lifecycleScope
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.utils.H5Url

class RefreshOnResumeListener(private val activity: CpMainActivity) :
    (Boolean) -> Unit {
    override fun invoke(ifRefresh: Boolean) {
        if (ifRefresh) {
            activity. lifecycleScope.launchWhenResumed {
                val context = AppManager.getContext()
                val url2 = H5Url.loadH5level()
                CpWebViewActivity.Launcher.start(context, url2)
            }

        }
    }
}
