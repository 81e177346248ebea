/*
 * Binds app_dialog_test_edittext: a FrameLayout root holding a ConstraintLayout, a
 * DelayedClickTextView, an inner FrameLayout and an EditText. inflate builds the views and passes
 * the root to bind. bind nests its lookups so that success returns from the innermost branch,
 * while any miss falls through to one shared throw. getRoot returns the root.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.app.cp.R;

import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppDialogTestEdittextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DelayedClickTextView actionText;

  @NonNull
  public final FrameLayout editFrame;

  @NonNull
  public final EditText inputEditText;

  /**
   * rootView and editFrame are both FrameLayout; swapping them compiles but makes getRoot return
   * the inner frame.
   */
  public AppDialogTestEdittextBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull DelayedClickTextView actionText,
      @NonNull FrameLayout editFrame, @NonNull EditText inputEditText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
    this.editFrame = editFrame;
    this.inputEditText = inputEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogTestEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout params are unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogTestEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.app_dialog_test_edittext, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogTestEdittextBinding bind(@NonNull View rootView) {
    // The order is actionText, contentLayout, editFrame, inputEditText. id is reassigned before
    // each lookup, so when a lookup fails it still holds that view's id for the throw below.
    int id = R.id.actionText;
    DelayedClickTextView actionText = ViewBindings.findChildViewById(rootView, id);
    if (actionText != null) {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout != null) {
        id = R.id.editFrame;
        FrameLayout editFrame = ViewBindings.findChildViewById(rootView, id);
        if (editFrame != null) {
          id = R.id.inputEditText;
          EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
          if (inputEditText != null) {
            return new AppDialogTestEdittextBinding((FrameLayout) rootView, contentLayout,
                actionText, editFrame, inputEditText);
          }
        }
      }
    }
    // Reached only on a miss. For example, if editFrame is absent, id is R.id.editFrame and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
