/*
 * Inflates or wraps the web login layout and checks that its web view holder frame exists, failing
 * fast with the missing id's resource name. Both inflate overloads end in bind, the one place
 * where the lookup and the root cast happen.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.callevex.app.cp.R;

/**
 * Web login screen binding: the root frame and the frame that holds the web view.
 */
public final class ActivityCpTelegramLoginWebViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout webLoginWv;

    /**
     * Private, so instances come only from bind, after its lookup has passed.
     */
    private ActivityCpTelegramLoginWebViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout webLoginWv) {
        this.rootView = rootView;
        this.webLoginWv = webLoginWv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCpTelegramLoginWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCpTelegramLoginWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not handed to the inflater; parent only supplies layout params, and
        // attaching is done below after inflation, so the layout root is what reaches bind.
        View root = inflater.inflate(R.layout.activity_cp_telegram_login_web_view, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCpTelegramLoginWebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.webLoginWv;
            FrameLayout webLoginWv = ViewBindings.findChildViewById(rootView, id);
            if (webLoginWv == null) {
                break missingId;
            }
            // The root is cast to FrameLayout; a layout with any other root type throws
            // ClassCastException here.
            return new ActivityCpTelegramLoginWebViewBinding((FrameLayout) rootView, webLoginWv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
