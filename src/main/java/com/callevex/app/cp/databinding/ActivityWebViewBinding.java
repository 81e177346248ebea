package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickImageView;
import com.callevex.app.cp.view.DelayedClickTextView;

/**
 * Web page screen binding with a toolbar above a web container.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final DelayedClickImageView moreButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DelayedClickTextView titleText;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final DelayedClickTextView actionText;
    @NonNull
    public final FrameLayout webContainer;
    @NonNull
    public final ImageView refreshImage;

    /**
     * Back, close and refresh are all ImageView, and title and action are both
     * DelayedClickTextView, so their positions must match. Root and toolbar share ConstraintLayout
     * too.
     */
    public ActivityWebViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout webContainer, @NonNull ImageView backImage, @NonNull ImageView closeImage, @NonNull DelayedClickTextView titleText, @NonNull DelayedClickTextView actionText, @NonNull ConstraintLayout toolbarLayout, @NonNull ImageView refreshImage, @NonNull DelayedClickImageView moreButton) {
        this.rootLayout = rootLayout;
        this.webContainer = webContainer;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.actionText = actionText;
        this.toolbarLayout = toolbarLayout;
        this.refreshImage = refreshImage;
        this.moreButton = moreButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
