package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;

/**
 * Binding with a frame root and one confirm button.
 */
public final class AppDialogDiwaliBinding implements ViewBinding {
    @NonNull
    public final DelayedClickTextView confirmButton;
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The types differ, so the argument order is checked at compile time.
     */
    public AppDialogDiwaliBinding(@NonNull FrameLayout frameLayout, @NonNull DelayedClickTextView confirmButton) {
        this.rootLayout = frameLayout;  // 根视图为 FrameLayout
        this.confirmButton = confirmButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;  // 返回根布局，类型为 FrameLayout
    }
}
