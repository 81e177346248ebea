/*
 * Binds a dialog layout whose root and one child are both MoneyRootLayout. bind looks up only
 * secondaryLayout by id; the root comes from rootView itself and becomes primaryLayout.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;
import com.callevex.app.cp.view.MoneyRootLayout;

public final class AppDialogCouponBinding implements ViewBinding {
    /**
     * Not found by id: this is rootView cast to MoneyRootLayout, so the layout's root must be that
     * class.
     */
    @NonNull
    public final MoneyRootLayout primaryLayout;
    @NonNull
    public final MoneyRootLayout secondaryLayout;


    public AppDialogCouponBinding(@NonNull MoneyRootLayout primaryLayout, @NonNull MoneyRootLayout secondaryLayout) {
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return primaryLayout; // 返回 primaryLayout 的 View
    }

  @NonNull
  public static AppDialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.app_dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogCouponBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup; a missing secondaryLayout throws NullPointerException naming its
    // resource.
    id = R.id.secondaryLayout;
    MoneyRootLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
    if (secondaryLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast throws ClassCastException if the root element is not a MoneyRootLayout.
    return new AppDialogCouponBinding((MoneyRootLayout) rootView, secondaryLayout);
  }
}
