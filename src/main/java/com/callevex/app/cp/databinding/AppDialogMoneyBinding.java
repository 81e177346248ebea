package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;
import com.callevex.app.cp.view.DelayedClickTextView;

/**
 * Reward dialog binding: the "+coins" title, the message line, the cash-coupon row, the extra line
 * and the action button.
 */
public final class AppDialogMoneyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final DelayedClickTextView actionText;

  public AppDialogMoneyBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull LinearLayout couponLayout,
      @NonNull TextView couponText, @NonNull TextView extraText,
      @NonNull DelayedClickTextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.couponLayout = couponLayout;
    this.couponText = couponText;
    this.extraText = extraText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_dialog_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogMoneyBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.titleText;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.messageText;
    TextView messageText = ViewBindings.findChildViewById(rootView, id);
    if (messageText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.couponLayout;
    LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
    if (couponLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.couponText;
    TextView couponText = ViewBindings.findChildViewById(rootView, id);
    if (couponText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.extraText;
    TextView extraText = ViewBindings.findChildViewById(rootView, id);
    if (extraText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.actionText;
    DelayedClickTextView actionText = ViewBindings.findChildViewById(rootView, id);
    if (actionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new AppDialogMoneyBinding((FrameLayout) rootView, titleText, messageText, couponLayout, couponText, extraText, actionText);
  }
}
