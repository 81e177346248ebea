/*
 * Scales the dialog's message text by the animator's Float value on every frame. Once the fraction
 * passes 0.5, it swaps the text to money a single time, which it records in the shared changed
 * flag.
 */
package com.callevex.app.cp.dialog

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

class RewardAnimatorListener(private val dialog: DoubleRewardDialog,private val changed:Ref.BooleanRef,private val money:String): ValueAnimator.AnimatorUpdateListener
{
	override fun onAnimationUpdate(animation: ValueAnimator)
	{
		val value = animation.animatedFraction
		//大于0.5替换内容，
		val fl =  animation.animatedValue as Float
		dialog.binding?.apply {
			messageText.scaleX = fl
			messageText.scaleY = fl
		}
		if(value > 0.5 && !changed.element)
		{
			dialog.binding?.messageText?.text = money
			changed.element = true
		}
	}
}
