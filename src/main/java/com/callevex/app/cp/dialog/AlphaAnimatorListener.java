/*
 * Listens to an Animator and sets the held ConstraintLayout's alpha to 1 as the animation starts,
 * while end, cancel and repeat do nothing.
 */
package com.callevex.app.cp.dialog;

import android.animation.Animator;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AlphaAnimatorListener implements Animator.AnimatorListener {
    public final ConstraintLayout layout;

    public AlphaAnimatorListener(ConstraintLayout constraintLayout) {
        this.layout = constraintLayout;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Runs on every start, including restarts, so a layout left at alpha 0, for example, is
        // fully visible as soon as the animator begins.
        this.layout.setAlpha(1.0f);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }
}
