/*
 * Binds app_dialog_user_expired to its ConstraintLayout root and one DelayedClickTextView. inflate
 * builds the views and passes the root to bind, which requires that child and builds the binding.
 * getRoot returns the root.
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

public final class AppDialogUserExpiredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DelayedClickTextView actionText;

  public AppDialogUserExpiredBinding(@NonNull ConstraintLayout rootView,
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
  public static AppDialogUserExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout_ attributes are unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogUserExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself.
    View root = inflater.inflate(R.layout.app_dialog_user_expired, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogUserExpiredBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.actionText;
    // If this child is absent, NullPointerException is thrown with the full resource name.
    DelayedClickTextView actionText = ViewBindings.findChildViewById(rootView, id);
    if (actionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new AppDialogUserExpiredBinding((ConstraintLayout) rootView, actionText);
  }
}
