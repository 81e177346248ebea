package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;
import com.callevex.app.cp.view.MyScrollRecyclerView;

/**
 * Binding for a FrameLayout-rooted layout with three recycler views, a delayed-click text and a
 * text switcher. All fields are final and assigned once.
 */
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
   * The three MyScrollRecyclerView arguments look alike to the compiler, so their order alone
   * decides which field holds which list.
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

}
