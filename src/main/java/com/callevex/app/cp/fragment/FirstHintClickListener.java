/*
 * Click handler that ignores the clicked view and shows the first_hint string resource as a toast,
 * using the context that AppManager returns.
 */
package com.callevex.app.cp.fragment;

import android.view.View;

import com.callevex.app.R;
import com.callevex.app.base.topfun.StringTopKt;
import com.callevex.app.cp.manager.AppManager;

public final class FirstHintClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        final String string = AppManager.getContext().getString(R.string.first_hint);
        StringTopKt.showToast(string);
    }
}
