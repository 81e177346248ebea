package com.callevex.app.cp.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.OvershootInterpolator

/**
 * Pops the view in: it grows from 80% to full size with a slight overshoot over 300 ms.
 */
fun android.view.View.scaleAnimtor() {
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.8f, 1f)
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.8f, 1f)
    AnimatorSet().apply {
        playTogether(scaleX, scaleY)
        duration = 300L
        interpolator = OvershootInterpolator()
        start()
    }
}
