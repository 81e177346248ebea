/*
 * Binds the app_dialog_double_reward layout to typed fields: a ConstraintLayout root, one
 * DelayedClickTextView, four MyScrollRecyclerView lists and two TextViews. Callers either call
 * inflate, which builds the view tree from the layout and hands its root to bind, or call bind
 * directly on a tree they already have. bind resolves every child by id and throws on the first
 * one that is absent. Otherwise it passes the found views to the constructor, which stores each in
 * a final field. getRoot returns the stored root so the caller can place it.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;
import com.callevex.app.cp.view.DelayedClickTextView;
import com.callevex.app.cp.view.MyScrollRecyclerView;

public final class AppDialogDoubleRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DelayedClickTextView confirmButton;

  @NonNull
  public final MyScrollRecyclerView scrollFirst;

  @NonNull
  public final MyScrollRecyclerView scrollSecond;

  @NonNull
  public final MyScrollRecyclerView scrollThird;

  @NonNull
  public final MyScrollRecyclerView scrollFourth;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Stores the views as given; no lookup or check happens here. Callers passing views directly
   * must match each one to its field, because the four MyScrollRecyclerView parameters can be
   * swapped without a compile error.
   */
  public AppDialogDoubleRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DelayedClickTextView confirmButton,
      @NonNull MyScrollRecyclerView scrollFirst,
      @NonNull MyScrollRecyclerView scrollSecond,
      @NonNull MyScrollRecyclerView scrollThird,
      @NonNull MyScrollRecyclerView scrollFourth, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.scrollFirst = scrollFirst;
    this.scrollSecond = scrollSecond;
    this.scrollThird = scrollThird;
    this.scrollFourth = scrollFourth;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogDoubleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives LayoutInflater no container to build layout
    // params from, so the root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogDoubleRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, so LayoutInflater returns the layout's root
    // rather than parent. When parent is not null, it only supplies layout params for that root.
    View root = inflater.inflate(R.layout.app_dialog_double_reward, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by LayoutInflater; with attachToParent true and parent
      // null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogDoubleRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so the first absent id wins: if scrollSecond and titleText are
    // both missing, the message names only scrollSecond.
    id = R.id.confirmButton;
    DelayedClickTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
    if (confirmButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.scrollFirst;
    MyScrollRecyclerView scrollFirst = ViewBindings.findChildViewById(rootView, id);
    if (scrollFirst == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.scrollSecond;
    MyScrollRecyclerView scrollSecond = ViewBindings.findChildViewById(rootView, id);
    if (scrollSecond == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.scrollThird;
    MyScrollRecyclerView scrollThird = ViewBindings.findChildViewById(rootView, id);
    if (scrollThird == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.scrollFourth;
    MyScrollRecyclerView scrollFourth = ViewBindings.findChildViewById(rootView, id);
    if (scrollFourth == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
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
    // The cast runs only after every lookup succeeds. A layout whose root is not a
    // ConstraintLayout gets past all the checks and fails here with ClassCastException.
    return new AppDialogDoubleRewardBinding((ConstraintLayout) rootView, confirmButton, scrollFirst, scrollSecond, scrollThird, scrollFourth, titleText, messageText);
  }
}
