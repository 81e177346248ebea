/*
 * A ConstraintLayout that blocks repeated clicks. performClick turns clickability off, starts a
 * timer and then runs the usual click handling. The timer is a ValueAnimator that never changes
 * its value, and when it ends it turns clickability back on. Every constructor sets the delay to
 * 600 ms, setTime can change it, and detaching from the window releases the timer.
 */
package com.callevex.app.cp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

@Keep
public class DelayedClickConLayout extends ConstraintLayout {

    /**
     * Created lazily by init and reused for every click until the view is detached.
     */
    private ValueAnimator mValueAnimator;
    /**
     * Delay in ms; every constructor sets it to 600.
     */
    private long time;

    public DelayedClickConLayout(@NonNull Context context) {
        super(context);
        setTime(600);
    }

    public DelayedClickConLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTime(600);
    }

    public DelayedClickConLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTime(600);
    }

    /**
     * The four-argument superclass constructor exists only from API 21 on, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DelayedClickConLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
                    // The catch is empty, so a failure here leaves the layout unclickable without
                    // any error.
                    try {
                        setClickable(true);
                    } catch (Exception e) {

                    }
                }
            });
        }
        // The duration is applied on every start, so a setTime between clicks changes the next
        // delay.
        mValueAnimator.setDuration(time);
        mValueAnimator.start();
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void onDetachedFromWindow() {
        if (mValueAnimator != null) {
            // end() goes before cancel() so the end listener fires and clicks are enabled again. A
            // plain cancel on a timer that has not started would leave it disabled.
            mValueAnimator.end();
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean performClick() {
        // Turned off before super.performClick so touches that arrive during the delay do not
        // click again.
        setClickable(false);
        init();
        return super.performClick();
    }
}
