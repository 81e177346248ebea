package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Built only through the constructor; getRoot returns rootView, never refreshLayout.
 */
public final class AppFragmentInviteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout refreshLayout;

  public AppFragmentInviteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
