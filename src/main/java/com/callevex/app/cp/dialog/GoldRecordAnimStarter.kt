/*
 * Runnable that grows a view's bottom edge from 0 to its current height over the owner's
 * delayMillis, storing the started AnimatorSet on the owner.
 */
package com.callevex.app.cp.dialog

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import com.callevex.app.cp.view.UnitsConstraintLayout2

class GoldRecordAnimStarter (view : UnitsConstraintLayout2?,
    private val owner: DialogGoldRecordCp) : Runnable {
    private val view: View? = view
    override fun run() {
        val animatorSet = AnimatorSet()
        // Needs a non-null, laid-out view; a height of 0 animates nothing.
        val ofInt = ValueAnimator.ofInt(0,view!!.getHeight())
        ofInt.addUpdateListener(
            AnimatorUpdateAdapter(
                0,
                view
            )
        )
        ofInt.setDuration(owner.delayMillis)
        animatorSet.play(ofInt)
        owner.animatorSet = animatorSet
        animatorSet.start()
    }
}
