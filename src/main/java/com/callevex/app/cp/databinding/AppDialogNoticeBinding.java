/*
 * Binds app_dialog_notice: a ConstraintLayout root with two ImageView views and a
 * DelayedClickTextView. inflate builds the tree and hands the root to bind. bind looks up all
 * three by id, throws NullPointerException at the first one absent, and stores them through the
 * constructor. getRoot returns the root.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;
import com.callevex.app.cp.view.DelayedClickTextView;

public final class AppDialogNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageFirst;

  @NonNull
  public final ImageView iconImageSecond;

  @NonNull
  public final DelayedClickTextView noticeActionText;

  /**
   * iconImageFirst and iconImageSecond share a type, so argument order alone decides which field
   * holds which image.
   */
  public AppDialogNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageFirst, @NonNull ImageView iconImageSecond,
      @NonNull DelayedClickTextView noticeActionText) {
    this.rootView = rootView;
    this.iconImageFirst = iconImageFirst;
    this.iconImageSecond = iconImageSecond;
    this.noticeActionText = noticeActionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: root layout params are not resolved and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, which bind requires.
    View root = inflater.inflate(R.layout.app_dialog_notice, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogNoticeBinding bind(@NonNull View rootView) {
    int id;
    // If both images are missing, only iconImageFirst is named, because it is checked first.
    id = R.id.iconImageFirst;
    ImageView iconImageFirst = ViewBindings.findChildViewById(rootView, id);
    if (iconImageFirst == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.iconImageSecond;
    ImageView iconImageSecond = ViewBindings.findChildViewById(rootView, id);
    if (iconImageSecond == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.noticeActionText;
    DelayedClickTextView noticeActionText = ViewBindings.findChildViewById(rootView, id);
    if (noticeActionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new AppDialogNoticeBinding((ConstraintLayout) rootView, iconImageFirst, iconImageSecond, noticeActionText);
  }
}
