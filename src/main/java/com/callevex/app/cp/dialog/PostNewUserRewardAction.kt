/*
 * Fills a CpNewUserRewardData with random test values, posts it to newUserRewardLiveData in the
 * activity-scoped CpMainVm, and cancels the test dialog.
 */
package com.callevex.app.cp.dialog

import androidx.lifecycle.ViewModelProvider
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.enpty.CpNewUserRewardData
import com.callevex.app.cp.vm.CpMainVm
import kotlin.random.Random

class PostNewUserRewardAction(private val dialog: DialogTestMsgCp) : () -> Unit {
    override fun invoke() {
        val activity = dialog.activity as CpMainActivity
        ViewModelProvider(activity).get(CpMainVm::class.java).newUserRewardLiveData.apply {
            val data = CpNewUserRewardData()
            data.apply {
                // nextInt(100) gives 0 to 99, nextDouble(0.00001, 0.1) never reaches 0.1, and
                // nextInt(100, 1000) gives 100 to 999.
                minExchange = Random.nextInt(100).toString()
                newUserRate = Random.nextDouble(0.00001, 0.1).toString()
                newUserReward = Random.nextInt(100, 1000)
                symbol = "￥"
            }
            postValue(data)
            dialog.cancel()
        }
    }
}
