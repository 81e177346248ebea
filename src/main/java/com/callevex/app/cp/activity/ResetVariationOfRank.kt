/*
 * Overwrites the stored rank variation with an empty string, which sendMedalDialogTask then skips.
 */
package com.callevex.app.cp.activity

import com.callevex.app.cp.manager.SpManager

internal suspend fun resetVariationOfRank() {
	SpManager.saveVariationOfRank("")
}
