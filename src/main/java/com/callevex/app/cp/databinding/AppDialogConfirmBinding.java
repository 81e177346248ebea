/*
 * Binds a confirm dialog layout with cancel and confirm buttons and a message text under a
 * ConstraintLayout root. bind walks nested null checks in a fixed order, and any failure drops to
 * a single throw that names the missing view's resource.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.app.cp.R;
import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppDialogConfirmBinding implements ViewBinding {
    /**
     * cancelButton and confirmButton share a type, so swapped constructor arguments would compile;
     * bind passes cancel first.
     */
    @NonNull
    public final DelayedClickTextView cancelButton;
    @NonNull
    public final DelayedClickTextView confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Takes the root plus three children; the icon that bind checks for is not among them.
     */
    public AppDialogConfirmBinding(@NonNull ConstraintLayout constraintLayout, @NonNull DelayedClickTextView cancelButton, @NonNull DelayedClickTextView confirmButton, @NonNull TextView messageText) {
        this.rootLayout = constraintLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }

    @NonNull
    public static AppDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false so bind receives the layout root even when parent is given.
        View root = inflater.inflate(R.layout.app_dialog_confirm, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDialogConfirmBinding bind(@NonNull View rootView) {
        // id always holds the id checked last, so the exception names the first missing view.
        int id = R.id.cancelButton;
        DelayedClickTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.confirmButton;
            DelayedClickTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                // The layout must contain iconImage for bind to return; the view is checked for
                // presence and then not stored.
                id = R.id.iconImage;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.messageText;
                    TextView messageText = ViewBindings.findChildViewById(rootView, id);
                    // Example: with both buttons and iconImage present but no messageText, id is
                    // R.id.messageText when the ifs fall through, and the exception names it.
                    if (messageText != null) {
                        return new AppDialogConfirmBinding((ConstraintLayout) rootView, cancelButton, confirmButton, messageText);
                    }
                }
            }
        }
        // Reached when any of the four checks fails; getResourceName gives the id's
        // package:type/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
