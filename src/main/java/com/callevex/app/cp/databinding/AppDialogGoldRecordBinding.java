package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;
import com.callevex.app.cp.view.LoadingLayout;
import com.callevex.app.cp.view.UnitsConstraintLayout2;

/**
 * The root and contentLayout are both ConstraintLayout, and delayedClickText and actionText are
 * both DelayedClickTextView. Either pair can be swapped in the constructor without a compile
 * error.
 */
public final class AppDialogGoldRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DelayedClickTextView delayedClickText;

  @NonNull
  public final UnitsConstraintLayout2 unitsLayout;

  @NonNull
  public final DelayedClickTextView actionText;

  /**
   * Arguments must follow the parameter list exactly, because only the declared types are checked,
   * not the names.
   */
  public AppDialogGoldRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull LoadingLayout loadingLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull DelayedClickTextView delayedClickText, @NonNull UnitsConstraintLayout2 unitsLayout,
      @NonNull DelayedClickTextView actionText) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.delayedClickText = delayedClickText;
    this.unitsLayout = unitsLayout;
    this.actionText = actionText;
  }

  /**
   * Returns the outer rootView, not contentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
