/*
 * A LinearLayout that rejects repeated clicks. performClick makes it unclickable and then runs the
 * normal click, and a ValueAnimator that never changes its value acts as a timer whose end turns
 * clicks back on. The delay is 600 ms from every constructor and can be changed with setTime. The
 * timer is built on first use, reused for later clicks, and released when the view detaches.
 */
package com.callevex.app.cp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@Keep
public class DelayedClickLinearLayout extends LinearLayout {

    /**
     * Used only as a timer; created by init on the first click.
     */
    private ValueAnimator mValueAnimator;
    /**
     * Delay in ms before clicks work again.
     */
    private long time;

    public DelayedClickLinearLayout(Context context) {
        super(context);
        setTime(600);
    }

    public DelayedClickLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTime(600);
    }

    public DelayedClickLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTime(600);
    }

    /**
     * The four-argument LinearLayout constructor is only available from API 21 on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DelayedClickLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setTime(600);
    }

    private void init() {
        if (mValueAnimator == null) {
            mValueAnimator = ValueAnimator.ofInt(0, 0);
            mValueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Failures here are silently ignored.
                    try {
                        setClickable(true);
                    } catch (Exception e) {

                    }
                }
            });
        }
        // The current time is applied before each start, so setTime never changes a lockout that
        // is already running.
        mValueAnimator.setDuration(time);
        mValueAnimator.start();
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void onDetachedFromWindow() {
        if (mValueAnimator != null) {
            // end() makes the listener re-enable clicks, cancel() stops the timer, and nulling it
            // means a later click builds a new one.
            mValueAnimator.end();
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean performClick() {
        // Disabled before the click handler runs, so taps during the delay are ignored.
        setClickable(false);
        init();
        return super.performClick();
    }
}
