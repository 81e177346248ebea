/*
 * Reads the stored rank variation and, when it is non-empty, submits a DelayedTask tagged
 * AcDialogMedal; medalLiveData is cleared afterwards, even when reading or parsing failed.
 */
package com.callevex.app.cp.activity

import android.text.TextUtils
import com.callevex.app.cp.manager.SpManager
import dialogtask.DelayedTask

internal suspend fun sendMedalDialogTask(activity: CpMainActivity) {
	try {
		val variationOfRank = SpManager.loadVariationOfRank() as String?
		if (!TextUtils.isEmpty(variationOfRank)) {
			// A stored "5" gives a duration of 5000 and an interval of 5; non-numeric text throws
			// and is caught below.
			val duration = variationOfRank!!.toLong() * 1000
			val interval = variationOfRank.toLong()
			activity.mViewModel.submitOrder(DelayedTask(2, duration, interval, "AcDialogMedal"))
		}
	} catch (e: Exception) {
		e.printStackTrace()
	}
	
	activity.mViewModel.medalLiveData?.value = null
}
