/*
 * Binds the start screen: bind finds the start frame, the skip text and the pager through nested
 * null checks, and any failure falls through to one throw naming the id checked last. The root
 * must be a ConstraintLayout.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.callevex.app.cp.R;
import com.callevex.app.cp.view.StartFrameLayout;

public final class ActivityStartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final StartFrameLayout startFrame;
    @NonNull
    public final TextView skipText;
    @NonNull
    public final ViewPager2 pager;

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

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root even when a
        // parent is given.
        View root = inflater.inflate(R.layout.activity_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, when a check fails, it still holds the missing
        // view's id for the message below.
        int id = R.id.startFrame;
        StartFrameLayout startFrame = ViewBindings.findChildViewById(rootView, id);
        // Example: if startFrame exists but skipText does not, id is R.id.skipText when control
        // drops out of the ifs, and pager is never looked up.
        if (startFrame != null) {
            id = R.id.skipText;
            TextView skipText = ViewBindings.findChildViewById(rootView, id);
            if (skipText != null) {
                id = R.id.pager;
                ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                if (pager != null) {
                    // Reached only when all three lookups succeed; the root cast can still throw
                    // ClassCastException.
                    return new ActivityStartBinding((ConstraintLayout) rootView, startFrame, skipText, pager);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
