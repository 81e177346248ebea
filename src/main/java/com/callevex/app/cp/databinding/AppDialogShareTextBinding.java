/*
 * Binds app_dialog_share_text: a LinearLayout root with a RecyclerView and two TextView views.
 * inflate creates the views and calls bind. bind looks up each child by id, throws
 * NullPointerException at the first one missing, and builds the binding from the found views.
 * getRoot returns the LinearLayout.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;

public final class AppDialogShareTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * firstText and secondText share a type, so swapping them compiles without any error.
   */
  public AppDialogShareTextBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogShareTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root's layout_ attributes are unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogShareTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind.
    View root = inflater.inflate(R.layout.app_dialog_share_text, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogShareTextBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is checked first, then firstText, then secondText; only the first missing one
    // is reported.
    id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.firstText;
    TextView firstText = ViewBindings.findChildViewById(rootView, id);
    if (firstText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.secondText;
    TextView secondText = ViewBindings.findChildViewById(rootView, id);
    if (secondText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new AppDialogShareTextBinding((LinearLayout) rootView, recyclerView, firstText, secondText);
  }
}
