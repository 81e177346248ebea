package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;

/**
 * All four views are final and fixed at construction, and getRoot hands back the ConstraintLayout
 * root.
 */
public final class AppDialogOfferLimitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DelayedClickTextView actionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  /**
   * titleText and priceText share the TextView type. Passing them reversed compiles, and each
   * field then names the other view.
   */
  public AppDialogOfferLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull DelayedClickTextView actionText,
      @NonNull TextView titleText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.titleText = titleText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
