/*
 * Binds app_dialog_test_msg: a LinearLayout root with a RecyclerView, two TextView views and a
 * ScratchOffViewManual. inflate creates the views and passes the root to bind. bind looks up each
 * of the four children by id and throws NullPointerException naming the first absent one.
 * Otherwise it stores them through the constructor. getRoot returns the LinearLayout.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.app.cp.R;
import com.callevex.app.cp.view.ScratchOffViewManual;

public final class AppDialogTestMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScratchOffViewManual scratchOffView;

  @NonNull
  public final TextView footerText;

  /**
   * titleText and footerText share a type, so swapping them compiles but puts each view into the
   * other field.
   */
  public AppDialogTestMsgBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messageRecyclerView, @NonNull TextView titleText,
      @NonNull ScratchOffViewManual scratchOffView, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.messageRecyclerView = messageRecyclerView;
    this.titleText = titleText;
    this.scratchOffView = scratchOffView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogTestMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root's layout params are unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogTestMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false, so the call returns the layout root.
    View root = inflater.inflate(R.layout.app_dialog_test_msg, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogTestMsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. For example, with scratchOffView and footerText both missing,
    // the message names scratchOffView.
    id = R.id.messageRecyclerView;
    RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (messageRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.titleText;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The lookup result is assigned to ScratchOffViewManual, so a view of an unrelated class under
    // this id fails with ClassCastException rather than being skipped.
    id = R.id.scratchOffView;
    ScratchOffViewManual scratchOffView = ViewBindings.findChildViewById(rootView, id);
    if (scratchOffView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.footerText;
    TextView footerText = ViewBindings.findChildViewById(rootView, id);
    if (footerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException here if the root is not a LinearLayout.
    return new AppDialogTestMsgBinding((LinearLayout) rootView, messageRecyclerView, titleText, scratchOffView, footerText);
  }
}
