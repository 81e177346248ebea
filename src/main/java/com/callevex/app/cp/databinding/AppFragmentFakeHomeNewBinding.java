package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.callevex.app.cp.view.RectImageView;

/**
 * Mirrors AppFragmentHomeNewBinding but without titleText and iconImage. The root is a FrameLayout
 * separate from coordinatorLayout, and getRoot returns the FrameLayout.
 */
public final class AppFragmentFakeHomeNewBinding implements ViewBinding {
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
  public final RectImageView bannerImageSecond;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * bannerImageFirst and bannerImageSecond share RectImageView. Swapping them compiles, so the
   * argument order must follow the parameter list.
   */
  public AppFragmentFakeHomeNewBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView avatarImage, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ViewPager2 viewPager, @NonNull RectImageView bannerImageFirst,
      @NonNull RectImageView bannerImageSecond, @NonNull TabLayout tabLayout,
      @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatarImage = avatarImage;
    this.collapsingToolbar = collapsingToolbar;
    this.viewPager = viewPager;
    this.bannerImageFirst = bannerImageFirst;
    this.bannerImageSecond = bannerImageSecond;
    this.tabLayout = tabLayout;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
