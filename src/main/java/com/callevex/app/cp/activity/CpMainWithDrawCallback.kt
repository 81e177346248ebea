/*
 * Ignores its Boolean argument; each call submits a new WithDrawTaskInfo to the view model.
 */
package com.callevex.app.cp.activity

internal class CpMainWithDrawCallback(private val activity: CpMainActivity) : Function1<Boolean, Unit> {
	override fun invoke(p1: Boolean): Unit {
		activity.mViewModel?.submitOrder(WithDrawTaskInfo())
		return Unit
	}
}
