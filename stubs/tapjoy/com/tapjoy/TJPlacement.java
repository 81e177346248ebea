// Stand-in for the Tapjoy offer-wall SDK (no registry here serves it); this is not the vendor's code.
// One named placement. requestContent "loads" at once when Tapjoy is connected; showContent starts
// TJOffersStandInActivity, and closing that screen reports onContentDismiss. Listener calls are
// posted to the main thread.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class TJPlacement {

    private final String name;
    private final TJPlacementListener listener;
    private volatile boolean contentAvailable;
    private volatile boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    /**
     * Connected: onRequestSuccess (content available), then onContentReady (content ready).
     * Not connected: onRequestFailure.
     */
    public void requestContent() {
        Tapjoy.runOnMain(() -> {
            if (!Tapjoy.isConnected()) {
                if (listener != null) {
                    listener.onRequestFailure(this, new TJError(-1, "Tapjoy is not connected"));
                }
                return;
            }
            contentAvailable = true;
            if (listener != null) {
                listener.onRequestSuccess(this);
            }
            contentReady = true;
            if (listener != null) {
                listener.onContentReady(this);
            }
        });
    }

    /**
     * Shows ready content once: starts the stand-in wall from the activity given to
     * Tapjoy.setActivity (or from the connect context, as a new task), then reports onContentShow.
     * Content that is not ready, or no place to start from, only logs.
     */
    public void showContent() {
        Tapjoy.runOnMain(() -> {
            if (!contentReady) {
                Log.w(Tapjoy.TAG, "showContent: content of " + name + " is not ready");
                return;
            }
            Activity activity = Tapjoy.getActivity();
            Context from = activity != null ? activity : Tapjoy.getContext();
            if (from == null) {
                Log.w(Tapjoy.TAG, "showContent: no activity or context to start from");
                return;
            }
            String token = TJOffersStandInActivity.register(this);
            Intent intent = new Intent(from, TJOffersStandInActivity.class)
                    .putExtra(TJOffersStandInActivity.EXTRA_USER_ID, Tapjoy.getUserId())
                    .putExtra(TJOffersStandInActivity.EXTRA_PLACEMENT, name)
                    .putExtra(TJOffersStandInActivity.EXTRA_TOKEN, token);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                from.startActivity(intent);
            } catch (RuntimeException e) {
                // For instance ActivityNotFoundException when the manifest lacks the activity.
                TJOffersStandInActivity.unregister(token);
                Log.e(Tapjoy.TAG, "showContent: could not start the stand-in wall", e);
                return;
            }
            // Shown content is used up; a new requestContent makes it ready again.
            contentReady = false;
            contentAvailable = false;
            if (listener != null) {
                listener.onContentShow(this);
            }
        });
    }

    /** Called by TJOffersStandInActivity, on the main thread, when the wall closes. */
    void contentDismissed() {
        if (listener != null) {
            listener.onContentDismiss(this);
        }
    }
}
