/*
 * Binds app_dialog_gold_record: a ConstraintLayout root holding a LinearLayout, a LoadingLayout, a
 * RecyclerView, an inner ConstraintLayout, a UnitsConstraintLayout2 and two DelayedClickTextView
 * views. inflate builds the views from the layout and passes the root to bind. bind resolves all
 * seven children by id and stops with NullPointerException at the first one absent. Otherwise it
 * builds the binding, whose final fields then stay fixed. getRoot returns the outer
 * ConstraintLayout.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;
import com.callevex.app.cp.view.DelayedClickTextView;
import com.callevex.app.cp.view.LoadingLayout;
import com.callevex.app.cp.view.UnitsConstraintLayout2;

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
   * Assigns each view to its field without checks. delayedClickText and actionText share a type,
   * as do rootView and contentLayout, so those pairs can be swapped without a compile error.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogGoldRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogGoldRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.app_dialog_gold_record, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogGoldRecordBinding bind(@NonNull View rootView) {
    int id;
    // There are seven lookups in field order. For instance, a layout lacking both recyclerView and
    // actionText throws naming recyclerView, since it is checked third.
    id = R.id.listContainer;
    LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
    if (listContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loadingLayout;
    LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
    if (loadingLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // contentLayout is a ConstraintLayout found under the root. It is distinct from rootView,
    // which is never looked up by id.
    id = R.id.contentLayout;
    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.delayedClickText;
    DelayedClickTextView delayedClickText = ViewBindings.findChildViewById(rootView, id);
    if (delayedClickText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The generic lookup result is assigned to UnitsConstraintLayout2, so a view of an unrelated
    // class under this id throws ClassCastException rather than returning null.
    id = R.id.unitsLayout;
    UnitsConstraintLayout2 unitsLayout = ViewBindings.findChildViewById(rootView, id);
    if (unitsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.actionText;
    DelayedClickTextView actionText = ViewBindings.findChildViewById(rootView, id);
    if (actionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast comes last; a root that is not a ConstraintLayout passes all the lookups and
    // then throws ClassCastException.
    return new AppDialogGoldRecordBinding((ConstraintLayout) rootView, listContainer, loadingLayout, recyclerView, contentLayout, delayedClickText, unitsLayout, actionText);
  }
}
