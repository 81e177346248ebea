package com.callevex.app.cp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;

/**
 * Exposes just the ConstraintLayout root and retryText. Both are final and assigned once in the
 * constructor.
 */
public final class AppDialogNetErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DelayedClickTextView retryText;

  public AppDialogNetErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull DelayedClickTextView retryText) {
    this.rootView = rootView;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
