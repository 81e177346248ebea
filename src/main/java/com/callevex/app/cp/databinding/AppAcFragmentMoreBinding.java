package com.callevex.app.cp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Screen binding with a header image above a list.
 */
public final class AppAcFragmentMoreBinding implements ViewBinding {
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The list comes before the header image.
     */
    public AppAcFragmentMoreBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull ImageView headerImage) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.headerImage = headerImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
