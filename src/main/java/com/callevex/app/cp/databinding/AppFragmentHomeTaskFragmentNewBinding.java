package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.app.cp.R;
import com.callevex.app.cp.view.LoadingLayout;

/**
 * Binds the views of app_fragment_home_task_fragment_new. Field types follow the layout, not the
 * names: tvName is an ImageView and tvTime a RecyclerView.
 */
public final class AppFragmentHomeTaskFragmentNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView tvName;

  @NonNull
  public final RecyclerView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView watchAd;

  @NonNull
  public final ImageView watchCpa;

  @NonNull
  public final TextView watchFinish;

  @NonNull
  public final LoadingLayout watchLottie;

  public AppFragmentHomeTaskFragmentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCoin, @NonNull TextView tvContent, @NonNull ImageView tvName,
      @NonNull RecyclerView tvTime, @NonNull TextView tvTip, @NonNull ImageView watchAd,
      @NonNull ImageView watchCpa, @NonNull TextView watchFinish,
      @NonNull LoadingLayout watchLottie) {
    this.rootView = rootView;
    this.tvCoin = tvCoin;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.watchAd = watchAd;
    this.watchCpa = watchCpa;
    this.watchFinish = watchFinish;
    this.watchLottie = watchLottie;
  }

  /**
   * Inflates the layout and binds all nine child views. Every view is required, so a layout
   * lacking any of them throws instead of returning a partial binding.
   */
  @NonNull
  public static AppFragmentHomeTaskFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params and the caller must add the
    // returned root itself.
    View rootView = inflater.inflate(R.layout.app_fragment_home_task_fragment_new, parent, false);
    int id;
    // Each step sets id before its lookup, so on a break id still names the view that was missing.
    // Checks run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      ImageView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      RecyclerView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.watchAd;
      ImageView watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      id = R.id.watchCpa;
      ImageView watchCpa = ViewBindings.findChildViewById(rootView, id);
      if (watchCpa == null) {
        break missingId;
      }

      id = R.id.watchFinish;
      TextView watchFinish = ViewBindings.findChildViewById(rootView, id);
      if (watchFinish == null) {
        break missingId;
      }

      id = R.id.watchLottie;
      LoadingLayout watchLottie = ViewBindings.findChildViewById(rootView, id);
      if (watchLottie == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new AppFragmentHomeTaskFragmentNewBinding((ConstraintLayout) rootView, tvCoin, tvContent,
          tvName, tvTime, tvTip, watchAd, watchCpa, watchFinish, watchLottie);
    }
    // Turns the numeric id into its resource name so the error message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
