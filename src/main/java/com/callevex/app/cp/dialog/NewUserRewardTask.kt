/*
 * Credits money to the stored user, fetches the activity-scoped CpMainVm and posts values to its
 * withdraw, sign, new-user-reward and two double-hint LiveData fields. It then repeats that whole
 * sequence and finally calls cancel(). postValue hands each value to the main thread, so observers
 * react only after this function returns. A second post made before delivery can replace the
 * first.
 */
package com.callevex.app.cp.dialog

import androidx.lifecycle.ViewModelProvider
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.enpty.CpNewUserRewardData
import com.callevex.app.cp.enpty.CpSignData
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.utils.dialogmoney.ShowMoneyManager
import com.callevex.app.cp.vm.CpMainVm
import kotlin.random.Random

suspend fun DialogTestMsgCp.newUserRewardTask(){
    // Falls back to an empty string when no user id is stored.
    var uuId = SpManager.loadUserId() ?: ""
    ShowMoneyManager.addMoney(uuId, 1000000,  1,"0","0","1")
    // Throws ClassCastException if the hosting activity is not a CpMainActivity.
    val crmMainActivityCp = activity as CpMainActivity
    // Scoped to the activity, so this is the same view model instance its observers use.
    val viewModel = ViewModelProvider(crmMainActivityCp).get(CpMainVm::class.java)



    viewModel.withdrawDialogLiveData.postValue(true)

    val cpSignData = CpSignData()
    viewModel.signDialogLiveData.postValue(cpSignData)

    val cpNewUserRewardData = CpNewUserRewardData()
    // Random ranges are minExchange 0..99, newUserRate in [0.00001, 0.1) and newUserReward
    // 100..999.
    cpNewUserRewardData.minExchange = Random.nextInt(100).toString()
    cpNewUserRewardData.newUserRate = Random.nextDouble(0.00001, 0.1).toString()
    cpNewUserRewardData.newUserReward =  Random.nextInt(100, 1000)
    cpNewUserRewardData.symbol = "￥"
    viewModel.newUserRewardLiveData.postValue(cpNewUserRewardData)

    viewModel.doubleHintDialog2LiveData.postValue(null)

    viewModel.doubleHintDialogLiveData.postValue(null)


    uuId = SpManager.loadUserId() ?: ""
    ShowMoneyManager.addMoney(uuId, 1000000,  1,"0","0","1")


    viewModel.withdrawDialogLiveData.postValue(true)

    viewModel.signDialogLiveData.postValue(CpSignData())

    val cpNewUserRewardData2 = CpNewUserRewardData()
    cpNewUserRewardData2.minExchange = Random.nextInt(100).toString()
    cpNewUserRewardData2.newUserRate = Random.nextDouble(0.00001, 0.1).toString()
    cpNewUserRewardData2.newUserReward =  Random.nextInt(100, 1000)
    cpNewUserRewardData2.symbol = "￥"
    viewModel.newUserRewardLiveData.postValue(cpNewUserRewardData2)

    viewModel.doubleHintDialog2LiveData.postValue(null)

    viewModel.doubleHintDialogLiveData.postValue(null)



    cancel()
}
