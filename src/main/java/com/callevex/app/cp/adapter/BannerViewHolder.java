/*
 * Holds one ImageView that is both the item view and the field the banner adapter loads images and
 * clicks into.
 */
package com.callevex.app.cp.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public BannerViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
