/*
 * A RecyclerView holder whose item view is a single TextView supplied by the caller; it adds no
 * fields of its own.
 */
package com.callevex.app.cp.view;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WheelViewHolder extends RecyclerView.ViewHolder {

    public WheelViewHolder(TextView textView) {
        super(textView);
    }
}
