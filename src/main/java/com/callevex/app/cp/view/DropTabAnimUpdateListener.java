/*
 * Forwards each animation frame to one of two static DropTabVew update methods, chosen by the mode
 * given at construction. Mode 0 calls updateArrays34, and every other value falls through to
 * onResetZoomUpdate, passing along both the target view and the animator.
 */
package com.callevex.app.cp.view;

import android.animation.ValueAnimator;

public final class DropTabAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final DropTabVew target;

    public DropTabAnimUpdateListener(DropTabVew dropTabVew, int mode) {
        this.mode = mode;
        this.target = dropTabVew;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int currentMode = this.mode;
        DropTabVew view = this.target;
        switch (currentMode) {
            case 0 :
                DropTabVew.updateArrays34(view, valueAnimator);
                // This return keeps mode 0 from also reaching the onResetZoomUpdate call after the
                // switch.
                return;
            default:
        }
        // Reached for every mode other than 0.
        DropTabVew.onResetZoomUpdate(view, valueAnimator);
    }
}
