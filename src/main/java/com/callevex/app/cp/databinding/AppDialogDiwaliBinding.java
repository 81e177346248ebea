/*
 * Binds a dialog layout with a FrameLayout root and one confirm button. bind needs only that
 * button; without it, it throws NullPointerException with the button's resource name.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.app.cp.R;

import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppDialogDiwaliBinding implements ViewBinding {
    /**
     * The only child the binding keeps; other views in the layout are reachable only through the
     * root.
     */
    @NonNull
    public final DelayedClickTextView confirmButton;
    @NonNull
    public final FrameLayout rootLayout;

    public AppDialogDiwaliBinding(@NonNull FrameLayout frameLayout, @NonNull DelayedClickTextView confirmButton) {
        this.rootLayout = frameLayout;  // 根视图为 FrameLayout
        this.confirmButton = confirmButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;  // 返回根布局，类型为 FrameLayout
    }

    @NonNull
    public static AppDialogDiwaliBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so this returns a detached root without its XML layout params applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogDiwaliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false so inflate returns the layout root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.app_dialog_diwali, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDialogDiwaliBinding bind(@NonNull View rootView) {
        int id = R.id.confirmButton;
        DelayedClickTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            // The root cast throws ClassCastException if the layout root is not a FrameLayout.
            return new AppDialogDiwaliBinding((FrameLayout) rootView, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
