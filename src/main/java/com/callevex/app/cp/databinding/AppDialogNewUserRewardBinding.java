package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.app.cp.R;
import com.callevex.app.cp.view.DelayedClickTextView;

/**
 * New-user reward dialog binding: icon, title, the coin amount, a message and the claim button.
 */
public final class AppDialogNewUserRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final DelayedClickTextView confirmButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final TextView titleText;

    private AppDialogNewUserRewardBinding(@NonNull ConstraintLayout rootView, @NonNull DelayedClickTextView confirmButton, @NonNull ImageView iconImage, @NonNull TextView messageText, @NonNull TextView rewardText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.rewardText = rewardText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppDialogNewUserRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogNewUserRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_dialog_new_user_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDialogNewUserRewardBinding bind(@NonNull View rootView) {
        int id = R.id.confirmButton;
        DelayedClickTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = R.id.messageText;
                TextView messageText = ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    id = R.id.rewardText;
                    TextView rewardText = ViewBindings.findChildViewById(rootView, id);
                    if (rewardText != null) {
                        id = R.id.titleText;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            return new AppDialogNewUserRewardBinding((ConstraintLayout) rootView, confirmButton, iconImage, messageText, rewardText, titleText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
