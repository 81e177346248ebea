/*
 * Binds the web view screen: inflate builds the layout and bind looks up eight children in order,
 * throwing NullPointerException with the resource name at the first one missing, then casts the
 * root to ConstraintLayout. webContainer is exposed as a FrameLayout, and the binding puts nothing
 * into it.
 */
package com.callevex.app.cp.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.callevex.app.cp.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

import com.callevex.app.cp.view.DelayedClickImageView;
import com.callevex.app.cp.view.DelayedClickTextView;

public final class ActivityWebViewBinding implements ViewBinding {
    /**
     * backImage, closeImage and refreshImage are plain ImageViews while moreButton is a
     * DelayedClickImageView; each id must match its declared class or the lookup's assignment
     * throws ClassCastException.
     */
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final DelayedClickImageView moreButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * titleText and actionText share DelayedClickTextView, so the constructor cannot tell them
     * apart if they are passed in the wrong order.
     */
    @NonNull
    public final DelayedClickTextView titleText;
    /**
     * A second ConstraintLayout, found by id under the root.
     */
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final DelayedClickTextView actionText;
    @NonNull
    public final FrameLayout webContainer;
    @NonNull
    public final ImageView refreshImage;

    /**
     * Parameter order matches bind's lookup order, with the root first; field order differs, so
     * compare by name.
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

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent, so the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the result is the layout root, which bind
        // expects.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        int id;
        // webContainer is checked first, so a layout missing it fails before anything else is
        // examined.
        id = R.id.webContainer;
        FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
        if (webContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.backImage;
        ImageView backImage = ViewBindings.findChildViewById(rootView, id);
        if (backImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.closeImage;
        ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
        if (closeImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.titleText;
        DelayedClickTextView titleText = ViewBindings.findChildViewById(rootView, id);
        // Example: if titleText is absent, webContainer, backImage and closeImage pass, then this
        // check throws naming titleText, and actionText onward is not searched.
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.actionText;
        DelayedClickTextView actionText = ViewBindings.findChildViewById(rootView, id);
        if (actionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.toolbarLayout;
        ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
        if (toolbarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.refreshImage;
        ImageView refreshImage = ViewBindings.findChildViewById(rootView, id);
        if (refreshImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // moreButton is the last lookup; the root cast is attempted only after it succeeds.
        id = R.id.moreButton;
        DelayedClickImageView moreButton = ViewBindings.findChildViewById(rootView, id);
        if (moreButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast happens after all children are found, so a wrong root type reports
        // ClassCastException, not a missing id.
        return new ActivityWebViewBinding((ConstraintLayout) rootView, webContainer, backImage, closeImage, titleText, actionText, toolbarLayout, refreshImage, moreButton);
    }
}
