package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickTextView;

/**
 * Medal dialog binding: an image, a title, a divider and a confirm button.
 */
public final class AppCpDialogMedalBinding implements ViewBinding {
    @NonNull
    public final DelayedClickTextView confirmButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView medalImage;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /**
     * The divider is a plain View and comes last. The medal image comes before the title.
     */
    public AppCpDialogMedalBinding(@NonNull FrameLayout frameLayout, @NonNull DelayedClickTextView confirmButton, @NonNull ImageView medalImage, @NonNull TextView titleText, @NonNull View dividerView) {
        this.rootLayout = frameLayout;
        this.confirmButton = confirmButton;
        this.medalImage = medalImage;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
