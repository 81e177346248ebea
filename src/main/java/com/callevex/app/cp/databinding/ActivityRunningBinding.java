/*
 * Binds the running-list screen: bind checks six children one by one and throws at the first
 * missing id, then casts the root to ConstraintLayout. Each lookup throws on its own, so the
 * message is built right where the missing view is found. The binding holds the root, start and
 * stop buttons, a RecyclerView, a SwipeRefreshLayout, a back button and a text view.
 */
package com.callevex.app.cp.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.callevex.app.cp.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

import com.callevex.app.cp.view.DelayedClickImageView;
import com.callevex.app.cp.view.DelayedClickTextView;

public final class ActivityRunningBinding implements ViewBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final DelayedClickImageView backButton;

    /**
     * recyclerView and refreshLayout are each found by id on their own; the binding does not tie
     * one to the other.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * startButton and stopButton share a type, so the constructor would accept them swapped; bind
     * passes start before stop.
     */
    @NonNull
    public final DelayedClickTextView startButton;
    @NonNull
    public final DelayedClickTextView stopButton;

    /**
     * Public, so bind's checks can be bypassed by calling it directly; parameter order differs
     * from field order, with rootLayout first and emptyText last.
     */
    public ActivityRunningBinding(@NonNull ConstraintLayout rootLayout, @NonNull DelayedClickTextView startButton, @NonNull DelayedClickTextView stopButton, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull DelayedClickImageView backButton, @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;  // 这里使用传入的 rootLayout 参数
        this.emptyText = emptyText;  // 使用传入的 emptyText 参数
        this.backButton = backButton;  // 使用传入的 backButton 参数，类型为 DelayedClickImageView
        this.recyclerView = recyclerView;  // 使用传入的 recyclerView 参数
        this.refreshLayout = refreshLayout;  // 使用传入的 refreshLayout 参数
        this.startButton = startButton;  // 使用传入的 startButton 参数
        this.stopButton = stopButton;  // 使用传入的 stopButton 参数
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;  // 返回根布局
    }

    @NonNull
    public static ActivityRunningBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is detached and its XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root for bind.
        View root = inflater.inflate(R.layout.activity_running, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRunningBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup reassigns id and checks at once, so the first absent view throws and the
        // rest are not looked up.
        id = R.id.startButton;
        DelayedClickTextView startButton = ViewBindings.findChildViewById(rootView, id);
        if (startButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.stopButton;
        DelayedClickTextView stopButton = ViewBindings.findChildViewById(rootView, id);
        // Example: if the layout has startButton but no stopButton, this throws with stopButton's
        // resource name and recyclerView is never searched.
        if (stopButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.refreshLayout;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.backButton;
        DelayedClickImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.emptyText;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Casting rootView to ConstraintLayout throws ClassCastException for any other root type,
        // and only after all six children were found.
        return new ActivityRunningBinding((ConstraintLayout) rootView, startButton, stopButton, recyclerView, refreshLayout, backButton, emptyText);
    }
}
