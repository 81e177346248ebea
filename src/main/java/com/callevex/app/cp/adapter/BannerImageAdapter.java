/*
 * Turns each HomeBanner into a full-size ImageView that Coil fills asynchronously with a
 * rounded-corner picture, and gives that view a click listener built from the banner and the
 * owning CpHomeFragment. onCreateHolder builds a bare page view and onBindView fills it for one
 * banner.
 */
package com.callevex.app.cp.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import com.callevex.app.base.topfun.DimensionUtils;
import com.callevex.app.cp.enpty.HomeBanner;
import com.callevex.app.cp.fragment.BannerClickListener;
import com.callevex.app.cp.fragment.CpHomeFragment;
import com.youth.banner.adapter.BannerAdapter;

/**
 * Shows each HomeBanner as a rounded image and hands taps to BannerClickListener, which routes
 * them by banner type through the home fragment.
 */
public final class BannerImageAdapter extends BannerAdapter<HomeBanner, BannerViewHolder> {
    @Override
    public final int getItemCount() {
        return super.getItemCount();
    }

    private final CpHomeFragment fragment;

    public BannerImageAdapter(CpHomeFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public final BannerViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        ImageView imageView = new ImageView(viewGroup.getContext());
        // Horizontal padding of 16 dp, converted to pixels, insets the picture from the page
        // edges.
        imageView.setPadding(DimensionUtils.dpToPx(16f), 0, DimensionUtils.dpToPx(16f), 0);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so each image fills
        // its page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new BannerViewHolder(imageView);
    }

    @Override
    public final void onBindView(BannerViewHolder bannerViewHolder, HomeBanner homeBanner, int i, int i2) {
        if (bannerViewHolder != null && bannerViewHolder.imageView != null) {
            // A null banner gives a null image source instead of skipping the request.
            String img = homeBanner != null ? homeBanner.getImg() : null;
            ImageLoader imageLoader = Coil.imageLoader(bannerViewHolder.imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(bannerViewHolder.imageView.getContext());
            builder.data(img);
            builder.target(bannerViewHolder.imageView);
            // All four corners get the same 12 dp radius, converted to pixels for the current
            // screen density.
            builder.transformations(new RoundedCornersTransformation(DimensionUtils.dpToPxFloat(12f), DimensionUtils.dpToPxFloat(12f), DimensionUtils.dpToPxFloat(12f), DimensionUtils.dpToPxFloat(12f)));
            // enqueue returns at once; the picture reaches the target view when loading finishes.
            imageLoader.enqueue(builder.build());
        }
        if (bannerViewHolder != null && bannerViewHolder.imageView != null) {
            // The listener is replaced on every bind, so a reused view reports the banner it shows
            // now, even when homeBanner is null.
            bannerViewHolder.imageView.setOnClickListener(new BannerClickListener(homeBanner, fragment));
        }
    }
}
