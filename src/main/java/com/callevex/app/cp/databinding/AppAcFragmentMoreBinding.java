/*
 * Binds a fragment layout made of a RecyclerView and a header ImageView under a ConstraintLayout
 * root. bind checks the list first, then the header, and a break out of the labeled block reports
 * whichever was missing.
 */
package com.callevex.app.cp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.callevex.app.cp.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class AppAcFragmentMoreBinding implements ViewBinding {
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Public constructor; its argument order (root, list, header) is the order bind passes them.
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

    @NonNull
    public static AppAcFragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppAcFragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root, not parent, comes back for bind.
        View root = inflater.inflate(R.layout.app_ac_fragment_more, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppAcFragmentMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.headerImage;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            // Example: if recyclerView exists but headerImage does not, the break leaves id at
            // R.id.headerImage and the exception names it.
            if (headerImage == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new AppAcFragmentMoreBinding((ConstraintLayout) rootView, recyclerView, headerImage);
        }
        // getResourceName yields the id's package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
