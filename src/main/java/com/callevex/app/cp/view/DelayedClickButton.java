/*
 * A button that throttles clicks. Each performClick first makes the button unclickable, then runs
 * the normal click. A ValueAnimator that never changes its value serves as a timer, and its end
 * callback makes the button clickable again after time ms (500 by default). The timer is built
 * once, reused on later clicks, and dropped on detach.
 */
package com.callevex.app.cp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatButton;

@Keep
public class DelayedClickButton extends AppCompatButton {

    /**
     * Used only as a delay timer; its int range of 0 to 0 carries no meaning.
     */
    private ValueAnimator mValueAnimator;
    /**
     * Delay in milliseconds. It is read at each click, so setTime takes effect from the next click
     * on.
     */
    private int time = 500;

    public DelayedClickButton(Context context) {
        super(context);
    }

    public DelayedClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DelayedClickButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        if (mValueAnimator == null) {
            mValueAnimator = ValueAnimator.ofInt(0, 0);
            mValueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Any exception from re-enabling is swallowed, so the timer callback never
                    // throws.
                    try {
                        setClickable(true);
                    } catch (Exception e) {

                    }
                }
            });
        }
        // The duration is set again before every start so that a changed time is picked up.
        mValueAnimator.setDuration(time);
        mValueAnimator.start();
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public void onDetachedFromWindow() {
        if (mValueAnimator != null) {
            // end() runs onAnimationEnd, which makes the button clickable again before cancel().
            // Nulling the field makes init build a new timer after reattach.
            mValueAnimator.end();
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean performClick() {
        // Disabled before the listener runs, so taps during the delay are not handled as new
        // clicks.
        setClickable(false);
        init();
        return super.performClick();
    }
}
