package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.callevex.app.cp.view.ScratchOffViewManual;

public final class AppDialogTestMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScratchOffViewManual scratchOffView;

  @NonNull
  public final TextView footerText;

  /**
   * titleText and footerText are both TextView. Only their positions in the argument list tell
   * them apart at compile time.
   */
  public AppDialogTestMsgBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messageRecyclerView, @NonNull TextView titleText,
      @NonNull ScratchOffViewManual scratchOffView, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.messageRecyclerView = messageRecyclerView;
    this.titleText = titleText;
    this.scratchOffView = scratchOffView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
