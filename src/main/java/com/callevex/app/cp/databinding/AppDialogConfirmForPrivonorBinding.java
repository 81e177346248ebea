/*
 * Binds a dialog layout holding cancel and confirm buttons, a progress bar and a message text
 * under a ConstraintLayout root. bind runs four lookups inside a labeled block; the first null
 * breaks out to a throw naming that id.
 */
package com.callevex.app.cp.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.callevex.app.cp.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppDialogConfirmForPrivonorBinding implements ViewBinding {
    /**
     * The two buttons share DelayedClickTextView, so only argument order tells them apart in the
     * constructor.
     */
    @NonNull
    public final DelayedClickTextView cancelButton;
    @NonNull
    public final DelayedClickTextView confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameter order (root, cancel, confirm, progress, message) matches bind's lookup order.
     */
    public AppDialogConfirmForPrivonorBinding(@NonNull ConstraintLayout constraintLayout, @NonNull DelayedClickTextView cancelButton, @NonNull DelayedClickTextView confirmButton, @NonNull ProgressBar progressBar, @NonNull TextView messageText) {
        this.rootLayout = constraintLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AppDialogConfirmForPrivonorBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent, so the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogConfirmForPrivonorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind; attaching is done separately.
        View root = inflater.inflate(R.layout.app_dialog_confirm_for_privonor, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDialogConfirmForPrivonorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so a break leaves it naming the view that was not
            // found.
            id = R.id.cancelButton;
            DelayedClickTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            DelayedClickTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            // Example: if cancel and confirm are found but progressBar is not, the break exits
            // with id set to R.id.progressBar and messageText is never searched.
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout, only after all four
            // children are found.
            return new AppDialogConfirmForPrivonorBinding((ConstraintLayout) rootView, cancelButton, confirmButton, progressBar, messageText);
        }
        // Reached only through a break; getResourceName gives the id's package:type/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
