package com.callevex.app.cp.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.integrity.m0_2

/**
 * Passes each new state to m0_2.q and ignores slide progress.
 */
class BottomSheetLogCallback : BottomSheetBehavior.BottomSheetCallback()
{
	override fun onStateChanged(bottomSheet: View, newState: Int)
	{
		m0_2.q("bottomSheet,newState:$newState")
	}

	override fun onSlide(bottomSheet: View, slideOffset: Float)
	{
	}
}
