package com.callevex.app.cp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.MoneyRootLayout;

/**
 * Coupon dialog binding over two MoneyRootLayout views.
 */
public final class AppDialogCouponBinding implements ViewBinding {
    @NonNull
    public final MoneyRootLayout primaryLayout;
    @NonNull
    public final MoneyRootLayout secondaryLayout;


    /**
     * Both parameters share a type; the first becomes the root.
     */
    public AppDialogCouponBinding(@NonNull MoneyRootLayout primaryLayout, @NonNull MoneyRootLayout secondaryLayout) {
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return primaryLayout; // 返回 primaryLayout 的 View
    }
}
