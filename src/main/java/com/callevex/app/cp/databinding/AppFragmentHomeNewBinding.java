/*
 * Binds app_fragment_home_new: a FrameLayout root with ten required children, namely an
 * AppBarLayout, a CollapsingToolbarLayout, a CoordinatorLayout, a TabLayout, a ViewPager2, a
 * TextView, two ImageView and two RectImageView views. inflate builds the tree and hands its root
 * to bind. bind runs its lookups inside a labeled block: any miss breaks to one shared throw, and
 * only full success reaches the return inside the block. getRoot returns the FrameLayout.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.callevex.app.cp.R;
import com.callevex.app.cp.view.RectImageView;

public final class AppFragmentHomeNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RectImageView bannerImageFirst;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RectImageView bannerImageSecond;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Stores each view as given. avatarImage and iconImage are both ImageView and the banners are
   * both RectImageView, so those pairs can be swapped without a compile error.
   */
  public AppFragmentHomeNewBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView avatarImage, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ViewPager2 viewPager, @NonNull RectImageView bannerImageFirst,
      @NonNull TextView titleText, @NonNull RectImageView bannerImageSecond,
      @NonNull TabLayout tabLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatarImage = avatarImage;
    this.collapsingToolbar = collapsingToolbar;
    this.viewPager = viewPager;
    this.bannerImageFirst = bannerImageFirst;
    this.titleText = titleText;
    this.bannerImageSecond = bannerImageSecond;
    this.tabLayout = tabLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }


  @NonNull
  public static AppFragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root's layout params are unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root, which bind needs; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.app_fragment_home_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child view is required: the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static AppFragmentHomeNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so after a break id names the view that was not found.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        // break skips the remaining lookups and goes to the throw after the block.
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.bannerImageFirst;
      RectImageView bannerImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageFirst == null) {
        break missingId;
      }

      // titleText sits between the two banners in the lookup order, so if titleText and
      // bannerImageSecond are both missing, titleText is the one reported.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bannerImageSecond;
      RectImageView bannerImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageSecond == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // iconImage is checked last, so its absence is reported only when all nine earlier views
      // were found.
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This is the only exit that avoids the throw. The root cast raises ClassCastException if
      // the root is not a FrameLayout.
      return new AppFragmentHomeNewBinding((FrameLayout) rootView, appBar, avatarImage, collapsingToolbar, viewPager, bannerImageFirst, titleText, bannerImageSecond, tabLayout, coordinatorLayout, iconImage);
    }

    // Reached only through a break; getResourceName turns the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
