/*
 * Watches a search field of DialogHttpLogCp and, after each edit, asks the dialog's adapter to
 * redraw its whole list. Non-empty text and empty or null text both end in notifyDataSetChanged.
 * Nothing happens while the adapter is null.
 */
package com.callevex.app.cp.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

public final class HttpLogSearchWatcher implements TextWatcher {
    public final DialogHttpLogCp dialog;

    public HttpLogSearchWatcher(DialogHttpLogCp dialogHttpLogCp) {
        this.dialog = dialogHttpLogCp;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        DialogHttpLogCp logDialog = this.dialog;
        boolean hasText = true;
        // hasText stays true only for non-null, non-empty text, and the empty case is handled by
        // the second block below.
        if (editable != null && !TextUtils.isEmpty(editable)) {
            RecyclerView.Adapter adapter = logDialog.adapter;
            if (adapter != null) {
                editable.toString();
                adapter.notifyDataSetChanged();
            }
        } else {
            hasText = false;
        }
        if (!hasText) {
            RecyclerView.Adapter adapter2 = logDialog.adapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
        }
    }
}
