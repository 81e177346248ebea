/*
 * An image view that locks out further clicks for time ms after each click, 600 by default.
 * performClick makes it unclickable and starts a ValueAnimator with no value change as a timer,
 * and the timer's end listener restores clickability. The timer is created once, reused, and
 * released when the view leaves the window.
 */
package com.callevex.app.cp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

@Keep
public class DelayedClickImageView extends AppCompatImageView {

    /**
     * Timer only; built by the first click.
     */
    private ValueAnimator mValueAnimator;
    /**
     * Lockout length in ms; every constructor sets it to 600.
     */
    private long time;

    public DelayedClickImageView(Context context) {
        super(context);
        setTime(600);
    }

    public DelayedClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTime(600);
    }

    public DelayedClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTime(600);
    }

    private void init() {
        if (mValueAnimator == null) {
            mValueAnimator = ValueAnimator.ofInt(0, 0);
            mValueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    try {
                        // Any exception here is swallowed inside the animation callback.
                        setClickable(true);
                    } catch (Exception e) {

                    }
                }
            });
        }
        // Set on every start so that setTime applies from the next click.
        mValueAnimator.setDuration(time);
        mValueAnimator.start();
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void onDetachedFromWindow() {
        if (mValueAnimator != null) {
            // Ending first fires the listener, so the view is clickable again after detach; then
            // the timer is discarded.
            mValueAnimator.end();
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean performClick() {
        // Disabled ahead of the click handlers so fast repeat taps are dropped.
        setClickable(false);
        init();
        return super.performClick();
    }
}
