package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppDialogTestEdittextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DelayedClickTextView actionText;

  @NonNull
  public final FrameLayout editFrame;

  @NonNull
  public final EditText inputEditText;

  /**
   * rootView and editFrame share the FrameLayout type, so the constructor cannot catch them being
   * swapped. getRoot returns whichever is passed first.
   */
  public AppDialogTestEdittextBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull DelayedClickTextView actionText,
      @NonNull FrameLayout editFrame, @NonNull EditText inputEditText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
    this.editFrame = editFrame;
    this.inputEditText = inputEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
