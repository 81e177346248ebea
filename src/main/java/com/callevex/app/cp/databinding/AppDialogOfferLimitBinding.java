/*
 * Binds app_dialog_offer_limit: a ConstraintLayout root with an ImageView, a DelayedClickTextView
 * and two TextView views. inflate turns the layout into views and passes the root to bind. bind
 * requires all four children and throws NullPointerException naming the first absent id. Otherwise
 * it builds the binding, whose fields are final. getRoot returns the root.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;
import com.callevex.app.cp.view.DelayedClickTextView;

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
   * titleText and priceText share a type; swapping those arguments compiles but puts each view
   * into the other field.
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

  @NonNull
  public static AppDialogOfferLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout params are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogOfferLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false: the inflater returns the layout root, not parent.
    View root = inflater.inflate(R.layout.app_dialog_offer_limit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogOfferLimitBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order icon, action, title, price. For example, with priceText
    // and actionText both absent, the error names actionText.
    id = R.id.iconImage;
    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
    if (iconImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.actionText;
    DelayedClickTextView actionText = ViewBindings.findChildViewById(rootView, id);
    if (actionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.titleText;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.priceText;
    TextView priceText = ViewBindings.findChildViewById(rootView, id);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a ConstraintLayout throws ClassCastException after all four lookups pass.
    return new AppDialogOfferLimitBinding((ConstraintLayout) rootView, iconImage, actionText, titleText, priceText);
  }
}
