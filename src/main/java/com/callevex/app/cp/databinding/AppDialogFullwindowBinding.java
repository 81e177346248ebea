package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppDialogFullwindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DelayedClickTextView actionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DelayedClickTextView cancelText;

  @NonNull
  public final Switch toggleSwitch;

  /**
   * Parameters run icon, switch, action, cancel, which differs from the field order. actionText
   * and cancelText share a type, so swapping them compiles and swaps the views the fields name.
   */
  public AppDialogFullwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull Switch toggleSwitch,
      @NonNull DelayedClickTextView actionText, @NonNull DelayedClickTextView cancelText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.iconImage = iconImage;
    this.cancelText = cancelText;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
