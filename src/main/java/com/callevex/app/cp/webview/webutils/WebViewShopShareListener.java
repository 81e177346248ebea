/*
 * Handles an attribution result for shop sharing: on success it shares the URL as text, and
 * whether or not it succeeds, it schedules the loading indicator to close once the lifecycle owner
 * is resumed.
 */
package com.callevex.app.cp.webview.webutils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.callevex.app.cp.manager.AppManager;
import com.callevex.app.cp.manager.event.AdjustEventTracker;
import com.callevex.app.cp.utils.ShareUtils;

import kotlin.Unit;
import loading.LoadingHost;

/**
 * 点击分享
 */
public final class WebViewShopShareListener implements AdjustEventTracker.AttributionCallback {

    public final WebViewShopUtils shopUtils;

    public WebViewShopShareListener(WebViewShopUtils shopUtils) {
        this.shopUtils = shopUtils;
    }

    @Override
    public void onResult(String url, boolean success) {
        if (success) {
            // The third and fourth shareText arguments are fixed at false and true, as in the
            // invite listener.
            ShareUtils.INSTANCE.shareText(AppManager.getContext(), url, false, true);
        }

        // launchWhenResumed holds the follow-up until the owner is at least resumed.
        // It closes the loading dialog that setNoCallback showed.
        final LifecycleOwner owner = shopUtils.getLifecycleOwner();
        LifecycleOwnerKt.getLifecycleScope(owner)
                .launchWhenResumed((scope, continuation) -> {
                    // The close only happens when the owner implements LoadingHost; any other
                    // owner is left as it is.
                    if (owner instanceof LoadingHost) {
                        ((LoadingHost) owner).closeLoading();
                    }
                    return Unit.INSTANCE;
                });
    }

}
