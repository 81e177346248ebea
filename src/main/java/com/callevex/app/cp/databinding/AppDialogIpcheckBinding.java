/*
 * A ViewBinding with no fields, inflate or bind; only getRoot is implemented.
 */
package com.callevex.app.cp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppDialogIpcheckBinding implements ViewBinding {

  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
