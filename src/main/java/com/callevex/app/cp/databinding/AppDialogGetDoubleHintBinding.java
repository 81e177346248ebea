/*
 * Binds app_dialog_get_double_hint, whose root is a FrameLayout, exposing three
 * MyScrollRecyclerView lists, a DelayedClickTextView and a TextSwitcher. inflate turns the layout
 * into views and passes the root to bind. bind finds each required child by id in a fixed order
 * and throws NullPointerException on the first one absent. Only then does the constructor run,
 * storing the views in final fields. getRoot returns the FrameLayout.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;
import com.callevex.app.cp.view.DelayedClickTextView;
import com.callevex.app.cp.view.MyScrollRecyclerView;

public final class AppDialogGetDoubleHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MyScrollRecyclerView recyclerViewFirst;

  @NonNull
  public final MyScrollRecyclerView recyclerViewSecond;

  @NonNull
  public final MyScrollRecyclerView recyclerViewThird;

  @NonNull
  public final DelayedClickTextView delayedClickText;

  @NonNull
  public final TextSwitcher textSwitcher;

  /**
   * Plain field assignment with no checks. The three list parameters share a type, so their order
   * decides which list each field names.
   */
  public AppDialogGetDoubleHintBinding(@NonNull FrameLayout rootView,
      @NonNull MyScrollRecyclerView recyclerViewFirst,
      @NonNull MyScrollRecyclerView recyclerViewSecond,
      @NonNull MyScrollRecyclerView recyclerViewThird,
      @NonNull DelayedClickTextView delayedClickText, @NonNull TextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.recyclerViewFirst = recyclerViewFirst;
    this.recyclerViewSecond = recyclerViewSecond;
    this.recyclerViewThird = recyclerViewThird;
    this.delayedClickText = delayedClickText;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogGetDoubleHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogGetDoubleHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is never asked to attach; with attachToRoot false it returns the inflated
    // root itself, which bind needs.
    View root = inflater.inflate(R.layout.app_dialog_get_double_hint, parent, false);
    if (attachToParent) {
      // Attaching is manual; parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogGetDoubleHintBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is the three lists, then the clickable text, then the switcher; only the
    // earliest missing id is reported.
    id = R.id.recyclerViewFirst;
    MyScrollRecyclerView recyclerViewFirst = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewFirst == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.recyclerViewSecond;
    MyScrollRecyclerView recyclerViewSecond = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewSecond == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.recyclerViewThird;
    MyScrollRecyclerView recyclerViewThird = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewThird == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.delayedClickText;
    DelayedClickTextView delayedClickText = ViewBindings.findChildViewById(rootView, id);
    if (delayedClickText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.textSwitcher;
    TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
    if (textSwitcher == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Casting to FrameLayout fails with ClassCastException if the layout root is another type,
    // even after all children were found.
    return new AppDialogGetDoubleHintBinding((FrameLayout) rootView, recyclerViewFirst, recyclerViewSecond, recyclerViewThird, delayedClickText, textSwitcher);
  }
}
