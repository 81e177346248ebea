/*
 * A ViewBinding class whose only member is getRoot, and it stores and inflates no views.
 */
package com.callevex.app.cp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TestAppLoginDialogBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
