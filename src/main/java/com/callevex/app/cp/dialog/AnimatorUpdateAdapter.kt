/*
 * Relays each animation frame to a view: type 0 sets the view's bottom edge to the animated Int,
 * and any other type passes the frame to a ScratchOffViewManual.
 */
package com.callevex.app.cp.dialog

import android.animation.ValueAnimator
import android.view.View
import com.callevex.app.cp.view.ScratchOffViewManual

class AnimatorUpdateAdapter(private val type: Int,private val  target: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type){
            0  -> target.bottom = animation.animatedValue as Int
            else -> (target as ScratchOffViewManual).onSuccessAnimationUpdate(animation)
        }
    }
}
