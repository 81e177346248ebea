package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickImageView;
import com.callevex.app.cp.view.DelayedClickTextView;

/**
 * Dialog binding with a message, a progress bar, and confirm and close buttons.
 */
public final class AppAcDialogRenzhengErrorBinding implements ViewBinding {
    @NonNull
    public final DelayedClickTextView confirmButton;
    @NonNull
    public final DelayedClickImageView closeButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Order is root, confirm, close, progress bar, content layout, message text. The types differ,
     * so a swap fails to compile.
     */
    public AppAcDialogRenzhengErrorBinding(@NonNull ConstraintLayout rootLayout, @NonNull DelayedClickTextView confirmButton, @NonNull DelayedClickImageView closeButton, @NonNull ProgressBar progressBar, @NonNull LinearLayout contentLayout, @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
