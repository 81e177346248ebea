/*
 * Clears the close animator stored on a DialogGoldRecordCp when that animator finishes, then runs
 * an optional callback.
 */
package com.callevex.app.cp.dialog;

import android.animation.Animator;

public final class GoldRecordAnimatorListener implements Animator.AnimatorListener {
    public final DialogGoldRecordCp cp;
    public final kotlin.jvm.functions.Function0<?> onEnd;

    public GoldRecordAnimatorListener(DialogGoldRecordCp dialogGoldRecordCp, kotlin.jvm.functions.Function0<?> function0) {
        this.cp = dialogGoldRecordCp;
        this.onEnd = function0;
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        // The reference is cleared before the callback, so the callback already sees no close
        // animator. Android also calls onAnimationEnd after a cancel, so a cancelled animator is
        // cleared too.
        this.cp.setCloseAnimator(null);
        kotlin.jvm.functions.Function0<?> function0 = this.onEnd;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
