/*
 * Decides how to continue a task from stored money data: without it, the view model requests the
 * order dialog directly; otherwise one of two reward dialogs is shown, chosen by dialogType. Each
 * dialog gets a CpMainGuardedDismissListener built from the activity, the taskId and a mode of 1
 * or 2.
 */
package com.callevex.app.cp.activity

import com.callevex.app.cp.dialog.DoubleRewardDialog
import com.callevex.app.cp.dialog.MoneyRewardDialog
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.utils.dialogmoney.ShowMoneyManager

suspend fun showMoneyDialogForTask(activity: CpMainActivity, taskId: Long) {
	// 读取用户余额信息
	val userData = SpManager.loadUserData()
	val balance = userData?.balance ?: 0L
	
	// 读取金额数据及配置信息
	val moneyData = ShowMoneyManager.loadMoney()
	
	if (moneyData == null) {
		// 当没有金额数据及配置信息时直接拉取订单
		activity.mViewModel?.requestOrderDialog(taskId)
	} else {
		// 对话框样式
		val moneyDialogType = moneyData.dialogType ?: 0
		
		// Type 1 first posts a new-task refresh, then shows DoubleRewardDialog in mode 0 with
		// listener mode 1; type 2 uses dialog mode 1 and listener mode 2.
		if (moneyDialogType == 1) {
			LiveDataUtils.liveDataRefreshNewTasks.postValue(true)
			
			val doubleRewardDialog = DoubleRewardDialog(activity, 0, moneyData)
			doubleRewardDialog.setOnDismissListener(CpMainGuardedDismissListener(activity, taskId, 1))
			doubleRewardDialog.show()
		} else if (moneyDialogType == 2) {
			val doubleRewardDialog = DoubleRewardDialog(activity, 1, moneyData)
			doubleRewardDialog.setOnDismissListener(CpMainGuardedDismissListener(activity, taskId, 2))
			doubleRewardDialog.show()
		} else {
			// Any other type, including a null dialogType read as 0, shows MoneyRewardDialog; both
			// views are null when mBinding is.
			val iconView = activity.mBinding?.iconImage
			val amountView = activity.mBinding?.rightTabText
			
			val rewardDialog = MoneyRewardDialog(activity, iconView, amountView, moneyData, moneyData.multiple, moneyDialogType)
			rewardDialog.setOnDismissListener(CpMainGuardedDismissListener(activity, taskId, 2))
			rewardDialog.show()
		}
	}
}
