package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;

/**
 * Binding with a single confirm button and a message.
 */
public final class AppDialogConfirmStartCompBinding implements ViewBinding {
    @NonNull
    public final DelayedClickTextView confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The message text comes first and the root second, unlike the other bindings.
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
}
