/*
 * A ConstraintLayout that slides sideways in and out of view using 200 ms translationX animations.
 * setOpenUp drives the two animators and ends whichever one is running before it starts the other.
 * setTabIndexShow passes its flag on to setOpenUp only while the showing flag, set through
 * setShowing, is true. Each animator is built on first use and then reused, so its start and end
 * values stay as they were at that first call.
 */
package com.callevex.app.cp.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.app.base.topfun.DimensionUtils;

public class CpTelConLayout extends ConstraintLayout {

    /**
     * Built on the first open. Its start value is the translationX at that moment, so every later
     * open replays from that same offset.
     */
    public ObjectAnimator showAnimator;
    /**
     * Built on the first close. Its end value is the view's width at that moment plus 18 dp
     * converted to pixels, and later closes reuse that distance even if the width changes.
     */
    public ObjectAnimator hideAnimator;

    public CpTelConLayout(@NonNull Context context) {
        super(context);
    }

    public CpTelConLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CpTelConLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    // Opening slides the layout back to x = 0; closing slides it out past its own width plus a margin.
    public void setOpenUp(boolean openUp) {
        if (openUp) {
            // Ending the running hide animation jumps the view to its final offset, so the check
            // below sees a closed position and the open goes ahead.
            if (hideAnimator != null && hideAnimator.isStarted())
                hideAnimator.end();
            // A translation of zero or less counts as already open, so there is nothing to
            // animate.
            if (getTranslationX() <= 0) return;
            if (showAnimator == null) {
                showAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, getTranslationX(), 0);
                showAnimator.setDuration(200);
            }
            // The isStarted check keeps a repeated call from restarting an open that is already
            // running.
            if (!showAnimator.isStarted())
                showAnimator.start();
        } else {
            // Same hand-off in reverse: a running open is ended at x = 0 before the close is
            // considered.
            if (showAnimator != null && showAnimator.isStarted())
                showAnimator.end();
            // A positive offset means the view has already slid out.
            if (getTranslationX() > 0) return;
            if (hideAnimator == null) {
                hideAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X,
                        0, getWidth() + DimensionUtils.dpToPxFloat(18.0F));
                hideAnimator.setDuration(200);
            }
            if (!hideAnimator.isStarted())
                hideAnimator.start();
        }
    }

    /**
     * Gates setTabIndexShow; while it is false, calls to open or close are ignored.
     */
    public boolean showing = false;

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void setTabIndexShow(boolean open2) {
        if (showing) {
            setOpenUp(open2);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
