package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.app.cp.R;

/**
 * Binding of the Mine tab (layout app_fragment_mine). The fields keep the short names CpMineFragment
 * uses; the comment on each names the layout id it is bound to. The rows i, j, k, m, n, p, q, r and u
 * open the tab's pages (see CpMineFragment.setListener).
 */
public final class AppFragmentMineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /** KYC state badge: selected once verified. (id kycStateIcon) */
    @NonNull
    public final ImageView b;

    /** App version; a click checks for updates, a long press opens the test dialog. (id versionText) */
    @NonNull
    public final TextView c;

    /** Coin balance, counted up by CpMineFragment's animator. (id balanceText) */
    @NonNull
    public final TextView d;

    /** Coins earned in total, counted up with the balance. (id totalText) */
    @NonNull
    public final TextView e;

    /** The user's avatar. (id avatarImage) */
    @NonNull
    public final ImageView f;

    /** Promotion image from init data; gone when there is none. (id oksImage) */
    @NonNull
    public final ImageView g;

    /** Pull to refresh the user info. (id refreshLayout) */
    @NonNull
    public final SwipeRefreshLayout h;

    /** (id extraRow) */
    @NonNull
    public final LinearLayout i;

    /** (id myRewardRow) */
    @NonNull
    public final LinearLayout j;

    /** (id settingRow) */
    @NonNull
    public final LinearLayout k;

    /** The user's name. (id nameText) */
    @NonNull
    public final TextView l;

    /** (id privacyRow) */
    @NonNull
    public final LinearLayout m;

    /** (id invitationRecordRow) */
    @NonNull
    public final LinearLayout n;

    /** KYC state text; its click depends on the state. (id kycStateText) */
    @NonNull
    public final TextView o;

    /** (id levelRow) */
    @NonNull
    public final LinearLayout p;

    /** (id supportRow) */
    @NonNull
    public final LinearLayout q;

    /** (id termsRow) */
    @NonNull
    public final LinearLayout r;

    /** "ID: " and the user id. (id idText) */
    @NonNull
    public final TextView s;

    /** Level badge; its background level follows the user level. (id levelBadgeLayout) */
    @NonNull
    public final LinearLayout t;

    /** (id recordRow) */
    @NonNull
    public final LinearLayout u;

    /** What the next level gives; gone at the top level. (id levelNextText) */
    @NonNull
    public final TextView v;

    /** Level name inside the badge. (id levelBadgeText) */
    @NonNull
    public final TextView w;

    /** Level icon; its drawable level follows the user level. (id levelIcon) */
    @NonNull
    public final ImageView x;

    /** (id levelProgressLayout) */
    @NonNull
    public final LinearLayout y;

    /** (id levelMaxText) */
    @NonNull
    public final TextView z;

    /** Level name under the user name. (id levelTitleText) */
    @NonNull
    public final TextView A;

    private AppFragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ImageView b, @NonNull TextView c, @NonNull TextView d, @NonNull TextView e, @NonNull ImageView f, @NonNull ImageView g, @NonNull SwipeRefreshLayout h, @NonNull LinearLayout i, @NonNull LinearLayout j, @NonNull LinearLayout k, @NonNull TextView l, @NonNull LinearLayout m, @NonNull LinearLayout n, @NonNull TextView o, @NonNull LinearLayout p, @NonNull LinearLayout q, @NonNull LinearLayout r, @NonNull TextView s, @NonNull LinearLayout t, @NonNull LinearLayout u, @NonNull TextView v, @NonNull TextView w, @NonNull ImageView x, @NonNull LinearLayout y, @NonNull TextView z, @NonNull TextView A) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppFragmentMineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.kycStateIcon;
            ImageView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.versionText;
            TextView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.balanceText;
            TextView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.totalText;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.avatarImage;
            ImageView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.oksImage;
            ImageView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SwipeRefreshLayout h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.extraRow;
            LinearLayout i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            id = R.id.myRewardRow;
            LinearLayout j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.settingRow;
            LinearLayout k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }
            id = R.id.privacyRow;
            LinearLayout m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }
            id = R.id.invitationRecordRow;
            LinearLayout n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }
            id = R.id.kycStateText;
            TextView o = ViewBindings.findChildViewById(rootView, id);
            if (o == null) {
                break missingId;
            }
            id = R.id.levelRow;
            LinearLayout p = ViewBindings.findChildViewById(rootView, id);
            if (p == null) {
                break missingId;
            }
            id = R.id.supportRow;
            LinearLayout q = ViewBindings.findChildViewById(rootView, id);
            if (q == null) {
                break missingId;
            }
            id = R.id.termsRow;
            LinearLayout r = ViewBindings.findChildViewById(rootView, id);
            if (r == null) {
                break missingId;
            }
            id = R.id.idText;
            TextView s = ViewBindings.findChildViewById(rootView, id);
            if (s == null) {
                break missingId;
            }
            id = R.id.levelBadgeLayout;
            LinearLayout t = ViewBindings.findChildViewById(rootView, id);
            if (t == null) {
                break missingId;
            }
            id = R.id.recordRow;
            LinearLayout u = ViewBindings.findChildViewById(rootView, id);
            if (u == null) {
                break missingId;
            }
            id = R.id.levelNextText;
            TextView v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }
            id = R.id.levelBadgeText;
            TextView w = ViewBindings.findChildViewById(rootView, id);
            if (w == null) {
                break missingId;
            }
            id = R.id.levelIcon;
            ImageView x = ViewBindings.findChildViewById(rootView, id);
            if (x == null) {
                break missingId;
            }
            id = R.id.levelProgressLayout;
            LinearLayout y = ViewBindings.findChildViewById(rootView, id);
            if (y == null) {
                break missingId;
            }
            id = R.id.levelMaxText;
            TextView z = ViewBindings.findChildViewById(rootView, id);
            if (z == null) {
                break missingId;
            }
            id = R.id.levelTitleText;
            TextView A = ViewBindings.findChildViewById(rootView, id);
            if (A == null) {
                break missingId;
            }
            return new AppFragmentMineBinding((FrameLayout) rootView, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
