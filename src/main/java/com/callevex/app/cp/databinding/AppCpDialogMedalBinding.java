/*
 * Binds a dialog layout whose FrameLayout root holds a confirm button, an image, a title text and
 * a divider view. bind looks the four children up in order and throws NullPointerException naming
 * the first absent id.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;
import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppCpDialogMedalBinding implements ViewBinding {
    @NonNull
    public final DelayedClickTextView confirmButton;
    /**
     * Typed as plain View, so any widget class under that id satisfies the lookup.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView medalImage;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /**
     * The root parameter is named frameLayout but stored as rootLayout; the other arguments follow
     * bind's lookup order.
     */
    public AppCpDialogMedalBinding(@NonNull FrameLayout frameLayout, @NonNull DelayedClickTextView confirmButton, @NonNull ImageView medalImage, @NonNull TextView titleText, @NonNull View dividerView) {
        this.rootLayout = frameLayout;
        this.confirmButton = confirmButton;
        this.medalImage = medalImage;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static AppCpDialogMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCpDialogMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.app_cp_dialog_medal, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCpDialogMedalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup throws at once; the remaining ids are not searched.
    id = R.id.confirmButton;
    DelayedClickTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
    if (confirmButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.medalImage;
    ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
    if (medalImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.titleText;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    // Example: if confirmButton and medalImage are found but titleText is not, this throws naming
    // titleText and dividerView is never looked up.
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.dividerView;
    View dividerView = ViewBindings.findChildViewById(rootView, id);
    if (dividerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a FrameLayout throws ClassCastException here, after all four children
    // were found.
    return new AppCpDialogMedalBinding((FrameLayout) rootView, confirmButton, medalImage, titleText, dividerView);
  }
}
