package com.callevex.app.cp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppDialogUserExpiredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DelayedClickTextView actionText;

  /**
   * Only the root and actionText are bound. Both are final, so the binding cannot be pointed at
   * other views later.
   */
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

}
