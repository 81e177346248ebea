/*
 * Handles taps on the mine page's rows by index: 0 shows a loading dialog and starts an app-info
 * request whose result goes to the fragment's onLoadResult, 1 and 2 open the record and settings
 * pages, and any other index opens terms. Page opens wait until the fragment is resumed.
 */
package com.callevex.app.cp.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.callevex.app.cp.manager.UpDataManager

class MineClickListener(private val fragment: CpMineFragment,private val index:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.apply {
            when(index){
                0-> {
                    showLoadDialog("")
                    UpDataManager.startServiceAppInfo(fragment::onLoadResult)
                }
                1->{
                    fragment.lifecycleScope.launchWhenResumed { fragment.openRecordPage() }
                }
                2->{
                    fragment.lifecycleScope.launchWhenResumed { fragment.openSettingPage() }
                }
                else->{
                    fragment.lifecycleScope.launchWhenResumed { fragment.openTermsPage() }
                }
            }
        }
    }

}
