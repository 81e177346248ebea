/*
 * Binds the login screen layout: inflate builds the view tree and passes its root to bind, which
 * looks up twenty-one child views by id in a fixed order and stops at the first one missing. The
 * root itself becomes rootLayout, so the binding holds twenty-two views, all final and set once in
 * the constructor. A missing child raises NullPointerException naming its resource; a root that is
 * not a ConstraintLayout raises ClassCastException.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;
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

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The layout's root view, not a child looked up by id; bind casts its rootView argument into
     * this field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Declared as DelayedClickLinearLayout, so the view under this id must be that class or a
     * subclass; the generic lookup result is cast to the declared type on assignment.
     */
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
     * Option rows are numbered Two, Three and Four; each has a button, an icon and a text, bound
     * as three separate fields.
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
     * The binding exposes the two inputs as EditText and reads or changes none of their content.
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

    public ActivityLoginBinding(@NonNull ConstraintLayout rootLayout, @NonNull DelayedClickLinearLayout buttonLayout, @NonNull ImageView logoImage,
            @NonNull DelayedClickImageView backButton, @NonNull ImageView iconImage, @NonNull TextView titleText,
            @NonNull DelayedClickImageView closeButton, @NonNull DelayedClickImageView optionButtonTwo, @NonNull ImageView optionIconTwo,
            @NonNull TextView optionTextTwo, @NonNull DelayedClickImageView optionButtonThree, @NonNull ImageView optionIconThree, @NonNull TextView optionTextThree,
            @NonNull DelayedClickImageView optionButtonFour, @NonNull ImageView optionIconFour, @NonNull TextView optionTextFour,
            @NonNull DelayedClickTextView loginButton, @NonNull EditText accountInput, @NonNull EditText passwordInput, @NonNull LinearLayout contentLayout,
            @NonNull ConstraintLayout topLayout, @NonNull TextView footerText) {
        // Each argument is stored as given into the field of the same name; bind passes them in
        // its lookup order.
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
        // Returns rootLayout, the same object bind received as rootView.
        return rootLayout;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the returned root is detached
        // and its XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the inflater returns the layout's root; parent, when
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // parent.addView runs only when attachToParent is true, and then parent must not be
            // null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id before its lookup, so on a break id names exactly the view that
            // was not found, and later ids are never checked.
            id = R.id.buttonLayout;
            DelayedClickLinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            // findChildViewById returns null when no view under the root has that id, the only
            // case that leaves the block early.
            if (buttonLayout == null) {
                break missingId;
            }
            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            // A view found with the right id but a different class fails with ClassCastException
            // on this assignment, not with the missing-view message.
            id = R.id.backButton;
            DelayedClickImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            // Example: if titleText is absent, buttonLayout through iconImage pass, the break
            // leaves id at R.id.titleText, and the message ends with that resource's name.
            if (titleText == null) {
                break missingId;
            }
            id = R.id.closeButton;
            DelayedClickImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // The three option rows are checked button, icon, text in turn, nine lookups in all.
            id = R.id.optionButtonTwo;
            DelayedClickImageView optionButtonTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionButtonTwo == null) {
                break missingId;
            }
            id = R.id.optionIconTwo;
            ImageView optionIconTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionIconTwo == null) {
                break missingId;
            }
            id = R.id.optionTextTwo;
            TextView optionTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionTextTwo == null) {
                break missingId;
            }
            id = R.id.optionButtonThree;
            DelayedClickImageView optionButtonThree = ViewBindings.findChildViewById(rootView, id);
            if (optionButtonThree == null) {
                break missingId;
            }
            id = R.id.optionIconThree;
            ImageView optionIconThree = ViewBindings.findChildViewById(rootView, id);
            if (optionIconThree == null) {
                break missingId;
            }
            id = R.id.optionTextThree;
            TextView optionTextThree = ViewBindings.findChildViewById(rootView, id);
            if (optionTextThree == null) {
                break missingId;
            }
            id = R.id.optionButtonFour;
            DelayedClickImageView optionButtonFour = ViewBindings.findChildViewById(rootView, id);
            if (optionButtonFour == null) {
                break missingId;
            }
            id = R.id.optionIconFour;
            ImageView optionIconFour = ViewBindings.findChildViewById(rootView, id);
            if (optionIconFour == null) {
                break missingId;
            }
            id = R.id.optionTextFour;
            TextView optionTextFour = ViewBindings.findChildViewById(rootView, id);
            if (optionTextFour == null) {
                break missingId;
            }
            id = R.id.loginButton;
            DelayedClickTextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }
            // Both inputs are required; a layout without either throws before any binding exists.
            id = R.id.accountInput;
            EditText accountInput = ViewBindings.findChildViewById(rootView, id);
            if (accountInput == null) {
                break missingId;
            }
            id = R.id.passwordInput;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.topLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order; rootView becomes rootLayout by a
            // cast that throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityLoginBinding((ConstraintLayout) rootView, buttonLayout, logoImage, backButton, iconImage, titleText, closeButton, optionButtonTwo, optionIconTwo, optionTextTwo, optionButtonThree, optionIconThree, optionTextThree, optionButtonFour, optionIconFour, optionTextFour, loginButton, accountInput, passwordInput, contentLayout, topLayout, footerText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
