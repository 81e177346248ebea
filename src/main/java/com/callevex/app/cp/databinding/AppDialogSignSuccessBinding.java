package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.app.cp.R;

/**
 * Sign-in success dialog binding: the day, today's reward, tomorrow's reward and the close button.
 */
public final class AppDialogSignSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView tvSignDay;
    @NonNull
    public final TextView tvSignReward;
    @NonNull
    public final ImageView ivNextDayReward;
    @NonNull
    public final View nextDayRewardBg;
    @NonNull
    public final TextView tvNextDayTitle;
    @NonNull
    public final TextView tvNextDayReward;

    private AppDialogSignSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView tvSignDay, @NonNull TextView tvSignReward, @NonNull ImageView ivNextDayReward, @NonNull View nextDayRewardBg, @NonNull TextView tvNextDayTitle, @NonNull TextView tvNextDayReward) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.tvSignDay = tvSignDay;
        this.tvSignReward = tvSignReward;
        this.ivNextDayReward = ivNextDayReward;
        this.nextDayRewardBg = nextDayRewardBg;
        this.tvNextDayTitle = tvNextDayTitle;
        this.tvNextDayReward = tvNextDayReward;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppDialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_dialog_sign_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDialogSignSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.closeButton;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            break missingId;
        }
        id = R.id.tvSignDay;
        TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
        if (tvSignDay == null) {
            break missingId;
        }
        id = R.id.tvSignReward;
        TextView tvSignReward = ViewBindings.findChildViewById(rootView, id);
        if (tvSignReward == null) {
            break missingId;
        }
        id = R.id.ivNextDayReward;
        ImageView ivNextDayReward = ViewBindings.findChildViewById(rootView, id);
        if (ivNextDayReward == null) {
            break missingId;
        }
        id = R.id.nextDayRewardBg;
        View nextDayRewardBg = ViewBindings.findChildViewById(rootView, id);
        if (nextDayRewardBg == null) {
            break missingId;
        }
        id = R.id.tvNextDayTitle;
        TextView tvNextDayTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvNextDayTitle == null) {
            break missingId;
        }
        id = R.id.tvNextDayReward;
        TextView tvNextDayReward = ViewBindings.findChildViewById(rootView, id);
        if (tvNextDayReward == null) {
            break missingId;
        }
            return new AppDialogSignSuccessBinding((LinearLayout) rootView, closeButton, tvSignDay, tvSignReward, ivNextDayReward, nextDayRewardBg, tvNextDayTitle, tvNextDayReward);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
