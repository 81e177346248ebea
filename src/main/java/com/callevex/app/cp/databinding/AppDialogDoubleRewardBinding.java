package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;
import com.callevex.app.cp.view.MyScrollRecyclerView;

/**
 * Holds the views of one double-reward dialog layout. Every field is final and set once in the
 * constructor, so a binding never changes which views it refers to.
 */
public final class AppDialogDoubleRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DelayedClickTextView delayedClickText;

  @NonNull
  public final MyScrollRecyclerView recyclerViewFirst;

  @NonNull
  public final MyScrollRecyclerView recyclerViewSecond;

  @NonNull
  public final MyScrollRecyclerView recyclerViewThird;

  @NonNull
  public final MyScrollRecyclerView recyclerViewFourth;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * The four MyScrollRecyclerView arguments share one type. Passing them in a different order
   * still compiles and changes which list each field names.
   */
  public AppDialogDoubleRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DelayedClickTextView delayedClickText,
      @NonNull MyScrollRecyclerView recyclerViewFirst,
      @NonNull MyScrollRecyclerView recyclerViewSecond,
      @NonNull MyScrollRecyclerView recyclerViewThird,
      @NonNull MyScrollRecyclerView recyclerViewFourth, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.delayedClickText = delayedClickText;
    this.recyclerViewFirst = recyclerViewFirst;
    this.recyclerViewSecond = recyclerViewSecond;
    this.recyclerViewThird = recyclerViewThird;
    this.recyclerViewFourth = recyclerViewFourth;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * Returns the ConstraintLayout root, which is the view a dialog attaches.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
