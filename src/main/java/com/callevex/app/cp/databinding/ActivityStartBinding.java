package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.callevex.app.cp.view.StartFrameLayout;

/**
 * Start screen binding: a pager, a skip text and a start frame.
 */
public final class ActivityStartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final StartFrameLayout startFrame;
    @NonNull
    public final TextView skipText;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Each parameter has a distinct type, so a wrong order fails to compile.
     */
    public ActivityStartBinding(@NonNull ConstraintLayout rootLayout, @NonNull StartFrameLayout startFrame, @NonNull TextView skipText, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.startFrame = startFrame;
        this.skipText = skipText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
