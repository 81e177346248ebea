/*
 * Holds a ConstraintLayout root, an ImageView, a Switch and two DelayedClickTextView views, all
 * passed to the constructor and stored in final fields; getRoot returns the root. There is no
 * inflate or bind, so the caller must find the views itself.
 */
package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppDialogStatisticsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final DelayedClickTextView confirmText;

  @NonNull
  public final DelayedClickTextView cancelText;

  /**
   * confirmText and cancelText share a type, so argument order decides which field holds which
   * view.
   */
  public AppDialogStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull Switch toggleSwitch,
      @NonNull DelayedClickTextView confirmText, @NonNull DelayedClickTextView cancelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.toggleSwitch = toggleSwitch;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
