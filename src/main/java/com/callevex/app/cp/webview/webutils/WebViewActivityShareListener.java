/*
 * Handles an attribution result for sharing from the web view activity. On success it shares the
 * returned URL as text. In every case it queues closing of the loading dialog until the lifecycle
 * owner is resumed. The show flag is passed inverted as the third shareText argument.
 */
package com.callevex.app.cp.webview.webutils;

import androidx.lifecycle.LifecycleOwnerKt;

import com.callevex.app.cp.manager.AppManager;
import com.callevex.app.cp.manager.event.AdjustEventTracker;
import com.callevex.app.cp.utils.ShareUtils;

import kotlin.Unit;

public final class WebViewActivityShareListener implements AdjustEventTracker.AttributionCallback {

    public final boolean show;
    public final WebViewActivityUtils activityUtils;

    public WebViewActivityShareListener(WebViewActivityUtils activityUtils, boolean show) {
        this.show = show;
        this.activityUtils = activityUtils;
    }

    @Override
    public void onResult(String url, boolean success) {
        if (success) {
            // A failed result shares nothing, yet the close below still runs, so the loading
            // dialog does not stay open.
            ShareUtils.INSTANCE.shareText(AppManager.getContext(), url, !show, true);
        }

        // launchWhenResumed holds the follow-up until the owner is at least resumed.
        // It closes the loading dialog that setNoCallback showed.
        LifecycleOwnerKt.getLifecycleScope(activityUtils.getLifecycleOwner())
                .launchWhenResumed((scope, continuation) -> {
                    // Closing is done through ShareAppCloseLoading, which is built around the same
                    // activityUtils.
                    new ShareAppCloseLoading(activityUtils).invoke();
                    return Unit.INSTANCE;
                });
    }

}
