/*
 * A text view that throttles clicks. performClick makes it unclickable, starts a timer and runs
 * the normal click, and when the timer ends the view becomes clickable again. The timer is a
 * ValueAnimator that never changes its value, running for time ms (600 from every constructor).
 * Constructors also call initType, which currently has an empty body. The timer is created lazily
 * and released on detach.
 */
package com.callevex.app.cp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatTextView;

@Keep
public class DelayedClickTextView extends AppCompatTextView {

    /**
     * Timer only; built on the first click and reused after that.
     */
    private ValueAnimator mValueAnimator;
    /**
     * Lockout length in ms, read at each click.
     */
    private long time;

    public DelayedClickTextView(Context context) {
        super(context);
        initType(context, null);
        setTime(600);
    }

    public DelayedClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initType(context, attrs);
        setTime(600);
    }

    public DelayedClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initType(context, attrs);
        setTime(600);
    }

    private void initType(Context context, AttributeSet attrs) {
    }

    private void init() {
        if (mValueAnimator == null) {
            mValueAnimator = ValueAnimator.ofInt(0, 0);
            mValueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    try {
                        // The catch ignores any exception from re-enabling.
                        setClickable(true);
                    } catch (Exception e) {

                    }
                }
            });
        }
        // The duration is set before every start so that a changed time applies to the next click.
        mValueAnimator.setDuration(time);
        mValueAnimator.start();
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void onDetachedFromWindow() {
        if (mValueAnimator != null) {
            // end() fires the listener so the view is clickable again, then the timer is cancelled
            // and dropped so that a later click builds a new one.
            mValueAnimator.end();
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean performClick() {
        // Made unclickable before dispatch, so repeat taps during the delay are ignored.
        setClickable(false);
        init();
        return super.performClick();
    }

}
