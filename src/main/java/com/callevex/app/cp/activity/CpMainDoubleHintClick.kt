package com.callevex.app.cp.activity


internal class CpMainDoubleHintClick(private val activity: CpMainActivity) : Function1<Boolean?, Unit> {
	override fun invoke(show: Boolean?): Unit {
		// A null value, such as the cleared one, submits nothing; each other change submits a new
		// task info instance.
		show ?: return Unit
		activity.mViewModel?.submitOrder(GetDoubleHintTaskInfo())
		return Unit
	}
}
