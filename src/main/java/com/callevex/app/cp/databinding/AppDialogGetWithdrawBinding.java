/*
 * Binds app_dialog_get_withdraw: a FrameLayout root with two DelayedClickTextView views. inflate
 * builds the tree and calls bind. bind requires both children, throws NullPointerException naming
 * the first absent id, and otherwise stores them through the constructor. getRoot returns the
 * root.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;
import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppDialogGetWithdrawBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DelayedClickTextView confirmText;

  @NonNull
  public final DelayedClickTextView cancelText;

  /**
   * Both text parameters share a type; swapping them compiles but makes confirmText name the other
   * view.
   */
  public AppDialogGetWithdrawBinding(@NonNull FrameLayout rootView,
      @NonNull DelayedClickTextView confirmText, @NonNull DelayedClickTextView cancelText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogGetWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogGetWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.app_dialog_get_withdraw, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogGetWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // confirmText is looked up before cancelText, so if both are missing the message names
    // confirmText.
    id = R.id.confirmText;
    DelayedClickTextView confirmText = ViewBindings.findChildViewById(rootView, id);
    if (confirmText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cancelText;
    DelayedClickTextView cancelText = ViewBindings.findChildViewById(rootView, id);
    if (cancelText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new AppDialogGetWithdrawBinding((FrameLayout) rootView, confirmText, cancelText);
  }
}
