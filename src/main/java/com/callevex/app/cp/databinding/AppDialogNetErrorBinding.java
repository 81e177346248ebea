/*
 * Binds app_dialog_net_error to its ConstraintLayout root and one DelayedClickTextView. inflate
 * creates the views and passes the root to bind, which requires that single child and builds the
 * binding. getRoot returns the root for display.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;
import com.callevex.app.cp.view.DelayedClickTextView;

/**
 * Exposes just the ConstraintLayout root and actionText. Both are final and assigned once in the
 * constructor.
 */
public final class AppDialogNetErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DelayedClickTextView actionText;

  public AppDialogNetErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull DelayedClickTextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogNetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false, so the call returns the layout root itself.
    View root = inflater.inflate(R.layout.app_dialog_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogNetErrorBinding bind(@NonNull View rootView) {
    int id;
    // This is the only required child; if it is absent, NullPointerException is thrown carrying
    // the full resource name.
    id = R.id.actionText;
    DelayedClickTextView actionText = ViewBindings.findChildViewById(rootView, id);
    if (actionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new AppDialogNetErrorBinding((ConstraintLayout) rootView, actionText);
  }
}
