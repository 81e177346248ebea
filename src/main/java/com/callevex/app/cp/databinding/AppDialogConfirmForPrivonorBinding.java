package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;

/**
 * Confirm dialog binding that adds a progress bar beside the buttons.
 */
public final class AppDialogConfirmForPrivonorBinding implements ViewBinding {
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
     * Cancel and confirm share a type; the progress bar comes before the message text.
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
}
