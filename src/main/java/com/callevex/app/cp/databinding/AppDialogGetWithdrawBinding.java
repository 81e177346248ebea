package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppDialogGetWithdrawBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DelayedClickTextView confirmText;

  @NonNull
  public final DelayedClickTextView cancelText;

  /**
   * confirmText comes before cancelText. Both are DelayedClickTextView, so reversing the arguments
   * compiles yet swaps the two views.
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

}
