/*
 * Binds app_dialog_fullwindow: a ConstraintLayout root holding an ImageView, a Switch and two
 * DelayedClickTextView buttons. inflate builds the tree and delegates to bind. bind fetches each
 * child by id and throws NullPointerException naming the first absent one. Otherwise it builds the
 * binding with the views in constructor order. getRoot hands back the root for display.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;
import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppDialogFullwindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DelayedClickTextView confirmButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DelayedClickTextView closeButton;

  @NonNull
  public final Switch toggleSwitch;

  /**
   * Parameters run icon, switch, action, cancel, which differs from the field order. confirmButton
   * and closeButton share a type, so swapping them compiles and swaps the views the fields name.
   */
  public AppDialogFullwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull Switch toggleSwitch,
      @NonNull DelayedClickTextView confirmButton, @NonNull DelayedClickTextView closeButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.iconImage = iconImage;
    this.closeButton = closeButton;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogFullwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogFullwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root; parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.app_dialog_fullwindow, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogFullwindowBinding bind(@NonNull View rootView) {
    int id;
    // Checks run icon, switch, confirm, close, matching the constructor's parameter order. The
    // message carries the full resource name from getResourceName for the first id not found.
    id = R.id.iconImage;
    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
    if (iconImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.toggleSwitch;
    Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
    if (toggleSwitch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.confirmButton;
    DelayedClickTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
    if (confirmButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.closeButton;
    DelayedClickTextView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // confirmButton and closeButton go in third and fourth. The root cast throws
    // ClassCastException if the layout's root is not a ConstraintLayout.
    return new AppDialogFullwindowBinding((ConstraintLayout) rootView, iconImage, toggleSwitch, confirmButton, closeButton);
  }
}
