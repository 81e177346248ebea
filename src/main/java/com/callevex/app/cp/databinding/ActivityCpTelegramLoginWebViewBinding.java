package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that pairs the root frame with an inner container frame.
 */
public final class ActivityCpTelegramLoginWebViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout webViewContainer;

    /**
     * Both arguments are FrameLayout, so swapping them still compiles; the root comes first.
     */
    public ActivityCpTelegramLoginWebViewBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootLayout = frameLayout;
        this.webViewContainer = frameLayout2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
