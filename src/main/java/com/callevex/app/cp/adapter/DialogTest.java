/*
 * Row holder that finds the title TextView once, at construction, so binding code can set text
 * without repeated lookups.
 */
package com.callevex.app.cp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callevex.app.cp.R;

public final class DialogTest extends RecyclerView.ViewHolder {
    public final TextView textView;

    public DialogTest(View view) {
        super(view);
        this.textView = view.findViewById(R.id.item_dialog_text_title);
    }
}
