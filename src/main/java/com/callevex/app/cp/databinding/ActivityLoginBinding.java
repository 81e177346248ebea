package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.DelayedClickImageView;
import com.callevex.app.cp.view.DelayedClickLinearLayout;
import com.callevex.app.cp.view.DelayedClickTextView;

/**
 * Login screen binding: account and password inputs, a login button, and three option slots
 * numbered Two to Four.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DelayedClickLinearLayout buttonLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final DelayedClickImageView backButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final DelayedClickImageView closeButton;
    /**
     * Each option slot is a button, an icon and a text; keep the three in step when adding or
     * removing a slot.
     */
    @NonNull
    public final DelayedClickImageView optionButtonTwo;
    @NonNull
    public final ImageView optionIconTwo;
    @NonNull
    public final TextView optionTextTwo;
    @NonNull
    public final DelayedClickImageView optionButtonThree;
    @NonNull
    public final ImageView optionIconThree;
    @NonNull
    public final TextView optionTextThree;
    @NonNull
    public final DelayedClickImageView optionButtonFour;
    @NonNull
    public final ImageView optionIconFour;
    @NonNull
    public final TextView optionTextFour;
    @NonNull
    public final DelayedClickTextView loginButton;
    /**
     * Account and password are both EditText, so they can be swapped without a compile error; the
     * account comes first.
     */
    @NonNull
    public final EditText accountInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final TextView footerText;

    /**
     * Many parameters share a type: five DelayedClickImageView, four ImageView and five TextView.
     * Their position alone decides which field each view fills.
     */
    public ActivityLoginBinding(@NonNull ConstraintLayout rootLayout, @NonNull DelayedClickLinearLayout buttonLayout, @NonNull ImageView logoImage,
            @NonNull DelayedClickImageView backButton, @NonNull ImageView iconImage, @NonNull TextView titleText,
            @NonNull DelayedClickImageView closeButton, @NonNull DelayedClickImageView optionButtonTwo, @NonNull ImageView optionIconTwo,
            @NonNull TextView optionTextTwo, @NonNull DelayedClickImageView optionButtonThree, @NonNull ImageView optionIconThree, @NonNull TextView optionTextThree,
            @NonNull DelayedClickImageView optionButtonFour, @NonNull ImageView optionIconFour, @NonNull TextView optionTextFour,
            @NonNull DelayedClickTextView loginButton, @NonNull EditText accountInput, @NonNull EditText passwordInput, @NonNull LinearLayout contentLayout,
            @NonNull ConstraintLayout topLayout, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.buttonLayout = buttonLayout;
        this.logoImage = logoImage;
        this.backButton = backButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.optionButtonTwo = optionButtonTwo;
        this.optionIconTwo = optionIconTwo;
        this.optionTextTwo = optionTextTwo;
        this.optionButtonThree = optionButtonThree;
        this.optionIconThree = optionIconThree;
        this.optionTextThree = optionTextThree;
        this.optionButtonFour = optionButtonFour;
        this.optionIconFour = optionIconFour;
        this.optionTextFour = optionTextFour;
        this.loginButton = loginButton;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.contentLayout = contentLayout;
        this.topLayout = topLayout;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The outer ConstraintLayout is the root, not topLayout, which has the same type.
        return rootLayout;
    }
}
