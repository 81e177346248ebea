/*
 * Forwards each animation frame to a static DropTabVew update method chosen by mode. Mode 0 calls
 * onStartMoveUpUpdate, mode 1 calls onStartMoveUpAlphaUpdate, and any other value calls
 * onResetAlphaUpdate. The target view and the animator are passed through unchanged.
 */
package com.callevex.app.cp.view;

import android.animation.ValueAnimator;

public final class DropTabUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final DropTabVew target;

    public DropTabUpdateListener (DropTabVew dropTabVew, int mode) {
        this.mode = mode;
        this.target = dropTabVew;
    }

    @Override
    public final void onAnimationUpdate (ValueAnimator valueAnimator) {
        int currentMode = this.mode;
        DropTabVew view = this.target;
        switch (currentMode) {
            case 0 :
                DropTabVew.onStartMoveUpUpdate(view, valueAnimator);
                return;
            case 1 :
                DropTabVew.onStartMoveUpAlphaUpdate(view, valueAnimator);
                return;
            // Covers mode 2 and any other value outside 0 and 1; for example, mode 5 also resets
            // alpha.
            default:
                DropTabVew.onResetAlphaUpdate(view, valueAnimator);
                return;
        }
    }
}
