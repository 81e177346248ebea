/*
 * Shows a loading dialog with an empty message, then starts ShareUtils.loadShare with a null
 * second argument.
 */
package com.callevex.app.cp.activity

import com.callevex.app.cp.utils.ShareUtils

internal class CpMainShareAction(private val activity: CpMainActivity) : Function0<Unit> {
	override fun invoke(): Unit {
		shareLoad()
		return Unit
	}
	
	private fun shareLoad() {
		activity.showLoadDialog("")
		
		ShareUtils.loadShare(activity, null)
	}
}
