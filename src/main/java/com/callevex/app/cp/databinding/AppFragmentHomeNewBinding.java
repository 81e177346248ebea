package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.callevex.app.cp.view.RectImageView;

/**
 * The root is the FrameLayout. coordinatorLayout, appBar and collapsingToolbar are separate final
 * fields, and getRoot never returns any of them.
 */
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
   * Takes eleven arguments. avatarImage and iconImage are both ImageView, and the two banners are
   * both RectImageView, so swapped arguments compile and point fields at the other view of the
   * pair.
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

}
