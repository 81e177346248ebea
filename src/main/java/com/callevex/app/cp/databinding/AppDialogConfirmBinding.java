package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.app.cp.R;
import com.callevex.app.cp.view.DelayedClickTextView;

/**
 * Confirm dialog binding with cancel and confirm buttons and a message.
 */
public final class AppDialogConfirmBinding implements ViewBinding {
    @NonNull
    public final DelayedClickTextView cancelButton;
    @NonNull
    public final DelayedClickTextView confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Cancel and confirm share a type, so their order decides which button is which.
     */
    public AppDialogConfirmBinding(@NonNull ConstraintLayout constraintLayout, @NonNull DelayedClickTextView cancelButton, @NonNull DelayedClickTextView confirmButton, @NonNull TextView messageText) {
        this.rootLayout = constraintLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }

    @NonNull
    public static AppDialogConfirmBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, layout_* attributes on the layout's root element are not applied.
        View view = layoutInflater.inflate(R.layout.app_dialog_confirm, null, false);
        // i always holds the id checked last, so the exception names the first missing view.
        int i = R.id.cancelButton;
        DelayedClickTextView cancelButton = (DelayedClickTextView) ViewBindings.findChildViewById(view, i);
        if (cancelButton != null) {
            i = R.id.confirmButton;
            DelayedClickTextView confirmButton = (DelayedClickTextView) ViewBindings.findChildViewById(view, i);
            if (confirmButton != null) {
                i = R.id.iconImage;
                // iconImage must be present but is not kept in the binding.
                if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.messageText;
                    TextView messageText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (messageText != null) {
                        // The root view is cast to ConstraintLayout; a different root element type
                        // fails here.
                        return new AppDialogConfirmBinding((ConstraintLayout) view, cancelButton, confirmButton, messageText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
