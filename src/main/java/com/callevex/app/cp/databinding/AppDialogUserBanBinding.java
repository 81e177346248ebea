/*
 * Binds app_dialog_user_ban: a ConstraintLayout root with a TextView and a DelayedClickTextView.
 * inflate builds the views and calls bind. bind requires both children, throws
 * NullPointerException naming the first absent one, and builds the binding. getRoot returns the
 * root.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;
import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppDialogUserBanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final DelayedClickTextView actionText;

  /**
   * Takes messageText before rootView, unlike the field order. The types differ, so a call with
   * those two swapped does not compile.
   */
  public AppDialogUserBanBinding(@NonNull TextView messageText, @NonNull ConstraintLayout rootView,
      @NonNull DelayedClickTextView actionText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogUserBanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root's layout params are unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogUserBanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.app_dialog_user_ban, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogUserBanBinding bind(@NonNull View rootView) {
    int id;
    // If both children are absent, the error names messageText, because it is checked first.
    id = R.id.messageText;
    TextView messageText = ViewBindings.findChildViewById(rootView, id);
    if (messageText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.actionText;
    DelayedClickTextView actionText = ViewBindings.findChildViewById(rootView, id);
    if (actionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Arguments follow the constructor's order, message text first. The root cast throws
    // ClassCastException for a root that is not a ConstraintLayout.
    return new AppDialogUserBanBinding(messageText, (ConstraintLayout) rootView, actionText);
  }
}
