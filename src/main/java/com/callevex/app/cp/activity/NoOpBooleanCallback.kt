/*
 * Singleton Boolean callback whose invoke ignores its argument and does nothing.
 */
package com.callevex.app.cp.activity

internal object NoOpBooleanCallback : Function1<Boolean, Unit>{
	override fun invoke(p1: Boolean): Unit {
		return Unit
	}
}
