package com.callevex.app.cp.dialog

import logging.AppLog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Passes each new state to AppLog.log and ignores slide progress.
 */
class BottomSheetLogCallback : BottomSheetBehavior.BottomSheetCallback()
{
	override fun onStateChanged(bottomSheet: View, newState: Int)
	{
		AppLog.log("bottomSheet,newState:$newState")
	}

	override fun onSlide(bottomSheet: View, slideOffset: Float)
	{
	}
}
