/*
 * Holds the FrameLayout root of app_fragment_shop together with the descendant FrameLayout found
 * under the refreshLayout id. inflate produces the root and hands it to bind, the single place
 * where the lookup and the failure on a missing child happen.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppFragmentShopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout refreshLayout;

  public AppFragmentShopBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static AppFragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppFragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while leaving attachment off lets the inflater build matching layout
        // params. Attachment, if requested, happens afterwards through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.app_fragment_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppFragmentShopBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.refreshLayout;
            // The search covers descendants only, so the root itself cannot serve as refreshLayout
            // even if it carries that id.
            FrameLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            return new AppFragmentShopBinding((FrameLayout) rootView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
