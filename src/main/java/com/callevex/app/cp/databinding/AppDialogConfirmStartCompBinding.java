/*
 * Binds a dialog layout with one confirm button and a message text under a ConstraintLayout root.
 * bind checks the button and then the text, and either failure ends in a single throw naming the
 * id checked last.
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

import com.callevex.app.cp.R;

import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppDialogConfirmStartCompBinding implements ViewBinding {
    @NonNull
    public final DelayedClickTextView confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameter order puts the message text first, then the root, then the button; bind passes
     * them in this order.
     */
    public AppDialogConfirmStartCompBinding(@NonNull TextView textView, @NonNull ConstraintLayout constraintLayout, @NonNull DelayedClickTextView confirmButton) {
        this.rootLayout = constraintLayout;
        this.confirmButton = confirmButton;
        this.messageText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AppDialogConfirmStartCompBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogConfirmStartCompBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout params, and parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.app_dialog_confirm_start_comp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDialogConfirmStartCompBinding bind(@NonNull View rootView) {
        int id = R.id.confirmButton;
        DelayedClickTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            // Example: if confirmButton is found but messageText is not, id is R.id.messageText
            // when the ifs fall through, and the exception names it.
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                // The root cast to ConstraintLayout throws ClassCastException for other root
                // types.
                return new AppDialogConfirmStartCompBinding(messageText, (ConstraintLayout) rootView, confirmButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
