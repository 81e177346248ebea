/*
 * Row holder that finds its icon ImageView and title TextView in the item view once, at
 * construction.
 */
package com.callevex.app.cp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callevex.app.cp.R;

public final class ShareTextViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultType;
    public final ImageView imageView;
    public final TextView textView;

    static {
        defaultType = 0;
    }

    public ShareTextViewHolder(View view) {
        super(view);
        // findViewById returns null for an id absent from the item view, leaving the field null; a
        // view of another class under that id throws ClassCastException at the cast.
        this.imageView = (ImageView) this.itemView.findViewById(R.id.item_share_text_image_icon);
        this.textView = (TextView) this.itemView.findViewById(R.id.item_share_text_text_title);
    }
}
