/*
 * Builds the time-log screen binding either by inflating its layout or by wrapping an existing
 * view tree in bind. The scroll view root and its one text view are the only references kept.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.app.cp.R;

/**
 * A scroll view whose one text view, logText, holds the listed time-log records.
 */
public final class ActivityLogQueryTimeBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final TextView logText;

    private ActivityLogQueryTimeBinding(@NonNull ScrollView rootView, @NonNull TextView logText) {
        this.rootView = rootView;
        this.logText = logText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogQueryTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from its XML, so the container
        // it is later added to decides its size.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogQueryTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_log_query_time, parent, false);
        if (attachToParent) {
            // Adding happens after inflating with attachToRoot false, so inflate returns the
            // layout's own root rather than parent, and bind gets that root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogQueryTimeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.logText;
            TextView logText = ViewBindings.findChildViewById(rootView, id);
            // A break leaves the labeled block with id still set to logText's id, which the
            // exception below turns into a readable resource name.
            if (logText == null) {
                break missingId;
            }
            // Casting to ScrollView throws ClassCastException if the layout's root is another
            // type.
            return new ActivityLogQueryTimeBinding((ScrollView) rootView, logText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
