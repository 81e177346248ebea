/*
 * A FrameLayout that ignores further clicks for a short time after each click. performClick makes
 * the layout unclickable, starts a timer and then runs the usual click handling. The timer is a
 * ValueAnimator that never changes its value, and its end listener restores clickability after
 * time ms (600 by default). The timer is built on first use, reused after that, and released in
 * onDetachedFromWindow.
 */
package com.callevex.app.cp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@Keep
public class DelayedClickFragmentLayout extends FrameLayout {

    /**
     * Serves only as a timer; lazily created by init.
     */
    private ValueAnimator mValueAnimator;
    /**
     * Delay in ms, read at each click; for example, setTime(1000) makes the next click lock the
     * layout for one second.
     */
    private long time;

    public DelayedClickFragmentLayout(@NonNull Context context) {
        super(context);
        setTime(600);
    }

    public DelayedClickFragmentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTime(600);
    }

    public DelayedClickFragmentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTime(600);
    }

    /**
     * Needed because FrameLayout's four-argument constructor exists only from API 21 on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DelayedClickFragmentLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
                    // Exceptions from setClickable are caught and dropped.
                    try {
                        setClickable(true);
                    } catch (Exception e) {

                    }
                }
            });
        }
        // Re-applied on every click so a changed delay takes effect.
        mValueAnimator.setDuration(time);
        mValueAnimator.start();
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void onDetachedFromWindow() {
        if (mValueAnimator != null) {
            // end() triggers the listener and restores clickability, and cancel() then stops the
            // timer. Nulling the field lets init build a fresh timer if the view is attached
            // again.
            mValueAnimator.end();
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean performClick() {
        // Done before the click is dispatched, so a handler running in super sees the layout
        // already unclickable.
        setClickable(false);
        init();
        return super.performClick();
    }
}
