package com.callevex.app.cp.activity

import android.view.View

internal class CpMainDoubleHintClick(private val activity: CpMainActivity) : Function1<View, Unit> {
	override fun invoke(view: View): Unit {
		// Each click submits a new task info instance.
		activity.mViewModel?.submitOrder(GetDoubleHintTaskInfo())
		return Unit
	}
}
