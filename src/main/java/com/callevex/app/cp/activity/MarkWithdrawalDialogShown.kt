/*
 * Sets showWithdrawalDialog on the stored user data and writes it back; skipped when none is
 * stored.
 */
package com.callevex.app.cp.activity

import com.callevex.app.cp.manager.SpManager

internal suspend fun markWithdrawalDialogShown() {
	val userData = SpManager.loadUserData()
	if (userData != null) {
		userData.showWithdrawalDialog = true
		SpManager.refreshUserInfoData(userData)
	}
}
