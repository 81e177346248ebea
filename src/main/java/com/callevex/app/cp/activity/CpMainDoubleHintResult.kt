/*
 * Submits the second double-hint task for any non-null result, then resets
 * doubleHintDialog2LiveData to null.
 */
package com.callevex.app.cp.activity

internal class CpMainDoubleHintResult(private val activity: CpMainActivity) : Function1<Boolean?, Unit> {
	override fun invoke(result: Boolean?): Unit {
		result ?: return Unit
		activity.mViewModel?.submitOrder(GetDoubleHintSecondTaskInfo())
		activity.mViewModel?.doubleHintDialog2LiveData?.value = null
		return Unit
	}
}
