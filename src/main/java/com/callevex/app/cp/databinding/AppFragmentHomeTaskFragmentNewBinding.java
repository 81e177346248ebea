/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes its nine required
 * children as final fields. Callers either use one of the three inflate overloads, which all
 * funnel into the three-argument form, or pass an already inflated root to bind. bind looks up
 * each child by id in a fixed order and builds the instance only when every one is found. getRoot
 * then returns that same root view.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.app.cp.R;
import com.callevex.app.cp.view.LoadingLayout;

/**
 * Binds the views of app_fragment_home_task_fragment_new: the offer list, its loading layout, the
 * empty/error block (icon, title, subtitle) and the running-offers badge (rightIcon with its count
 * text, background and arrow).
 */
public final class AppFragmentHomeTaskFragmentNewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind itself, not a child found by id, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView runningCountBg;

  @NonNull
  public final TextView runningCountText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView runningArrow;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LoadingLayout loadingLayout;

  public AppFragmentHomeTaskFragmentNewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView runningCountBg, @NonNull TextView runningCountText, @NonNull ImageView icon,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText, @NonNull ImageView runningArrow,
      @NonNull ImageView rightIcon, @NonNull TextView titleText,
      @NonNull LoadingLayout loadingLayout) {
    this.rootLayout = rootLayout;
    this.runningCountBg = runningCountBg;
    this.runningCountText = runningCountText;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.runningArrow = runningArrow;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public static AppFragmentHomeTaskFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not applied until the view is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeTaskFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static AppFragmentHomeTaskFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the root is then added by hand. A true flag with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.app_fragment_home_task_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds all nine child views. Every view is required, so a layout lacking any of them throws
   * instead of returning a partial binding.
   */
  @NonNull
  public static AppFragmentHomeTaskFragmentNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // naming the first missing view in this order. If both titleText and loadingLayout were
    // absent, only titleText is reported, because the search stops there.
    missingId: {
      id = R.id.runningCountBg;
      // findChildViewById searches the root's descendants and skips the root itself, so a root
      // that carries one of these ids does not satisfy the lookup.
      TextView runningCountBg = ViewBindings.findChildViewById(rootView, id);
      if (runningCountBg == null) {
        break missingId;
      }

      id = R.id.runningCountText;
      TextView runningCountText = ViewBindings.findChildViewById(rootView, id);
      if (runningCountText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.runningArrow;
      ImageView runningArrow = ViewBindings.findChildViewById(rootView, id);
      if (runningArrow == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Casts the given root, so a root that is not a ConstraintLayout throws ClassCastException
      // here, after every child was found.
      return new AppFragmentHomeTaskFragmentNewBinding((ConstraintLayout) rootView, runningCountBg,
          runningCountText, icon, recyclerView, subtitleText, runningArrow, rightIcon, titleText,
          loadingLayout);
    }
    // Turns the recorded numeric id into its full resource name for the message, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
