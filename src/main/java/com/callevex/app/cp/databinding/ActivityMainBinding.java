/*
 * Binds the main screen layout: inflate builds it and bind looks up fourteen child views, throwing
 * NullPointerException with the resource name of the first one missing. The binding keeps fifteen
 * fields, the root plus those children. The five drop tabs are separate fields, not a list, so
 * code that walks them must name each one.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.app.cp.R;
import com.callevex.app.cp.view.DelayedClickImageView;
import com.callevex.app.cp.view.DelayedClickTextView;
import com.callevex.app.cp.view.DropTabVew;
import com.callevex.app.cp.view.HomeViewPager;
import com.callevex.app.cp.view.MainTabShadowLineView;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Fields are declared in alphabetical order, which differs from both the constructor's
     * parameter order and bind's lookup order; match by name when adding one.
     */
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView badgeImageTwo;
    /**
     * dropTabFive is looked up last, after tabShadowLine, though declared first among the tabs.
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
    /**
     * homeViewPager is the first lookup in bind, so a layout without it fails before any other
     * view is checked.
     */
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
    /**
     * The only field not found by id; bind casts its rootView argument into it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DelayedClickImageView searchButton;
    @NonNull
    public final MainTabShadowLineView tabShadowLine;

    /**
     * Several neighbouring parameters share a type (two DelayedClickTextViews, two badge
     * ImageViews, four DropTabVews in a row), so swapped arguments still compile; keep calls in
     * bind's lookup order.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootLayout, @NonNull HomeViewPager homeViewPager, @NonNull DelayedClickImageView searchButton, @NonNull ImageView viewBinding, @NonNull ImageView iconImage, @NonNull DelayedClickImageView menuButton, @NonNull DelayedClickTextView leftTabText, @NonNull DelayedClickTextView rightTabText, @NonNull ImageView badgeImage, @NonNull ImageView badgeImageTwo, @NonNull DropTabVew dropTabOne, @NonNull DropTabVew dropTabTwo, @NonNull DropTabVew dropTabThree, @NonNull DropTabVew dropTabFour, @NonNull MainTabShadowLineView tabShadowLine, @NonNull DropTabVew dropTabFive) {
        // Each field gets the parameter of the same name; the order of these assignments has no
        // effect.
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
        // Returns the ConstraintLayout passed as the first constructor argument.
        return rootLayout;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout params are not applied until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attaching happens separately so inflate always hands bind the
        // layout root, not parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in constructor order; on a break id still names the first missing view.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.homeViewPager;
            HomeViewPager homeViewPager = ViewBindings.findChildViewById(rootView, id);
            // findChildViewById returns null for an absent id; the break skips every later lookup.
            if (homeViewPager == null) {
                break missingId;
            }
            id = R.id.searchButton;
            DelayedClickImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.menuButton;
            DelayedClickImageView menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }
            id = R.id.leftTabText;
            DelayedClickTextView leftTabText = ViewBindings.findChildViewById(rootView, id);
            if (leftTabText == null) {
                break missingId;
            }
            id = R.id.rightTabText;
            DelayedClickTextView rightTabText = ViewBindings.findChildViewById(rootView, id);
            if (rightTabText == null) {
                break missingId;
            }
            id = R.id.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }
            // Example: a layout lacking badgeImageTwo passes the first seven lookups, breaks here
            // with id set to R.id.badgeImageTwo, and the message names that resource.
            id = R.id.badgeImageTwo;
            ImageView badgeImageTwo = ViewBindings.findChildViewById(rootView, id);
            if (badgeImageTwo == null) {
                break missingId;
            }
            // The four numbered drop tabs are checked One to Four here; Five follows tabShadowLine
            // below.
            id = R.id.dropTabOne;
            DropTabVew dropTabOne = ViewBindings.findChildViewById(rootView, id);
            if (dropTabOne == null) {
                break missingId;
            }
            id = R.id.dropTabTwo;
            DropTabVew dropTabTwo = ViewBindings.findChildViewById(rootView, id);
            if (dropTabTwo == null) {
                break missingId;
            }
            id = R.id.dropTabThree;
            DropTabVew dropTabThree = ViewBindings.findChildViewById(rootView, id);
            if (dropTabThree == null) {
                break missingId;
            }
            id = R.id.dropTabFour;
            DropTabVew dropTabFour = ViewBindings.findChildViewById(rootView, id);
            if (dropTabFour == null) {
                break missingId;
            }
            // The view under this id must be a MainTabShadowLineView or subclass; a plain View
            // here throws ClassCastException at this assignment.
            id = R.id.tabShadowLine;
            MainTabShadowLineView tabShadowLine = ViewBindings.findChildViewById(rootView, id);
            if (tabShadowLine == null) {
                break missingId;
            }
            id = R.id.dropTabFive;
            DropTabVew dropTabFive = ViewBindings.findChildViewById(rootView, id);
            if (dropTabFive == null) {
                break missingId;
            }
            // The constructor's fourth parameter (an ImageView it does not keep) has no view of
            // its own in the layout; iconImage fills it.
            return new ActivityMainBinding((ConstraintLayout) rootView, homeViewPager, searchButton, iconImage, iconImage, menuButton, leftTabText, rightTabText, badgeImage, badgeImageTwo, dropTabOne, dropTabTwo, dropTabThree, dropTabFour, tabShadowLine, dropTabFive);
        }
        // getResourceName gives the id's package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
