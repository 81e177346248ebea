package com.callevex.app.cp.webview.webutils;

import androidx.lifecycle.LifecycleOwnerKt;

import com.callevex.app.cp.manager.AppManager;
import com.callevex.app.cp.manager.event.AdjustEventTracker;
import com.callevex.app.cp.utils.ShareUtils;

public final class WebViewInviteShareListener implements AdjustEventTracker.AttributionCallback {

    public final WebViewInviteUtils inviteUtils;

    public WebViewInviteShareListener(WebViewInviteUtils inviteUtils) {
        this.inviteUtils = inviteUtils;
    }

    @Override
    public void onResult(String url, boolean success) {
        // The share sheet opens only on success; the follow-up below runs either way.
        if (success) {
            ShareUtils.instance.shareText(AppManager.getContext(), url, false, true);
        }

        // launchWhenResumed holds the follow-up until the owner is at least resumed.
        LifecycleOwnerKt.getLifecycleScope(inviteUtils.lifecycleOwner)
                .launchWhenResumed(new WebViewInviteUtils$shareApp$1$1$1$1(inviteUtils, null));
    }

}
