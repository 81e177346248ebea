package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppDialogUserBanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final DelayedClickTextView actionText;

  /**
   * messageText comes before rootView here, which is the reverse of the field order. Callers must
   * not assume the root is always the first argument.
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

}
