/*
 * Binds a dialog layout with confirm and close buttons, a progress bar, a content layout and a
 * message text. bind looks the five up in order and throws NullPointerException naming the first
 * absent id; the root must be a ConstraintLayout.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;
import com.callevex.app.cp.view.DelayedClickImageView;
import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppAcDialogRenzhengErrorBinding implements ViewBinding {
    /**
     * The two buttons use different classes, a DelayedClickTextView and a DelayedClickImageView,
     * so the layout must declare them with those types.
     */
    @NonNull
    public final DelayedClickTextView confirmButton;
    @NonNull
    public final DelayedClickImageView closeButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView messageText;
    /**
     * progressBar and contentLayout are separate fields; the binding changes the visibility of
     * neither.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments run root, confirm, close, progress, content, message, matching bind's lookup
     * order; fields are declared in a different order.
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

  @NonNull
  public static AppAcDialogRenzhengErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAcDialogRenzhengErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.app_ac_dialog_renzheng_error, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAcDialogRenzhengErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup throws as soon as it fails, so later ids are not searched.
    id = R.id.confirmButton;
    DelayedClickTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
    if (confirmButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.closeButton;
    DelayedClickImageView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    // Example: with confirm and close present but no progressBar, this throws naming progressBar,
    // and contentLayout and messageText are skipped.
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.contentLayout;
    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.messageText;
    TextView messageText = ViewBindings.findChildViewById(rootView, id);
    if (messageText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
    return new AppAcDialogRenzhengErrorBinding((ConstraintLayout) rootView, confirmButton, closeButton, progressBar, contentLayout, messageText);
  }
}
