package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppDialogNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageFirst;

  @NonNull
  public final ImageView iconImageSecond;

  @NonNull
  public final DelayedClickTextView actionText;

  /**
   * iconImageFirst and iconImageSecond are both ImageView, so their argument order alone decides
   * which field holds which image.
   */
  public AppDialogNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageFirst, @NonNull ImageView iconImageSecond,
      @NonNull DelayedClickTextView actionText) {
    this.rootView = rootView;
    this.iconImageFirst = iconImageFirst;
    this.iconImageSecond = iconImageSecond;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
