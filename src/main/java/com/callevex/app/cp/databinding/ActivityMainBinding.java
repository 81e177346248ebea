package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickImageView;
import com.callevex.app.cp.view.DelayedClickTextView;
import com.callevex.app.cp.view.DropTabVew;
import com.callevex.app.cp.view.HomeViewPager;
import com.callevex.app.cp.view.MainTabShadowLineView;

/**
 * Main screen binding with a home pager, two text tabs and five drop tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView badgeImageTwo;
    /**
     * The five drop tabs share one type; which tab is which comes only from constructor position.
     */
    @NonNull
    public final DropTabVew dropTabFive;
    @NonNull
    public final DropTabVew dropTabFour;
    @NonNull
    public final DropTabVew dropTabOne;
    @NonNull
    public final DropTabVew dropTabThree;
    @NonNull
    public final DropTabVew dropTabTwo;
    @NonNull
    public final HomeViewPager homeViewPager;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final DelayedClickTextView leftTabText;
    @NonNull
    public final DelayedClickImageView menuButton;
    @NonNull
    public final DelayedClickTextView rightTabText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DelayedClickImageView searchButton;
    @NonNull
    public final MainTabShadowLineView tabShadowLine;

    /**
     * The parameter order is not the field order. After the root come the pager, search button,
     * two images, menu, left and right tabs, badges, tabs One to Four, the shadow line, and
     * dropTabFive last.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootLayout, @NonNull HomeViewPager homeViewPager, @NonNull DelayedClickImageView searchButton, @NonNull ImageView viewBinding, @NonNull ImageView iconImage, @NonNull DelayedClickImageView menuButton, @NonNull DelayedClickTextView leftTabText, @NonNull DelayedClickTextView rightTabText, @NonNull ImageView badgeImage, @NonNull ImageView badgeImageTwo, @NonNull DropTabVew dropTabOne, @NonNull DropTabVew dropTabTwo, @NonNull DropTabVew dropTabThree, @NonNull DropTabVew dropTabFour, @NonNull MainTabShadowLineView tabShadowLine, @NonNull DropTabVew dropTabFive) {
        this.rootLayout = rootLayout;
        this.badgeImage = badgeImage;
        this.badgeImageTwo = badgeImageTwo;
        this.dropTabFive = dropTabFive;
        this.dropTabFour = dropTabFour;
        this.dropTabOne = dropTabOne;
        this.dropTabThree = dropTabThree;
        this.dropTabTwo = dropTabTwo;
        this.homeViewPager = homeViewPager;
        this.iconImage = iconImage;
        this.leftTabText = leftTabText;
        this.menuButton = menuButton;
        this.rightTabText = rightTabText;
        this.searchButton = searchButton;
        this.tabShadowLine = tabShadowLine;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
