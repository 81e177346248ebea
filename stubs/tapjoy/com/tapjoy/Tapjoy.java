// Stand-in for the Tapjoy offer-wall SDK (no registry here serves it); this is not the vendor's code.
// It talks to no server: connect records the key and flags and reports success, setUserID keeps the
// id, and placements are served by TJPlacement, which shows TJOffersStandInActivity as the "wall".
// Every listener is called on the main thread, posted (never from inside the caller's own call).
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public final class Tapjoy {

    static final String TAG = "TapjoyStandIn";

    private static final String OPTION_USER_ID = "TJC_OPTION_USER_ID";
    private static final String OPTION_ENABLE_LOGGING = "TJC_OPTION_ENABLE_LOGGING";

    private static Handler mainHandler;

    private static volatile Context appContext;
    private static volatile String sdkKey;
    private static volatile Map<String, Object> connectFlags = new HashMap<>();
    private static volatile boolean connected;
    private static volatile boolean loggingEnabled;
    private static volatile String userId;
    private static volatile WeakReference<Activity> activityRef = new WeakReference<>(null);

    private Tapjoy() {
    }

    public static String getVersion() {
        return "stand-in";
    }

    /**
     * Records the key and flags (TJC_OPTION_USER_ID becomes the user id when it is a non-empty
     * string) and reports onConnectSuccess; a null context or empty key reports onConnectFailure.
     */
    public static void connect(Context context, String key, Hashtable<String, ?> flags,
            final TJConnectListener listener) {
        if (context == null || key == null || key.isEmpty()) {
            final String why = context == null ? "context is null" : "SDK key is empty";
            runOnMain(() -> {
                if (listener != null) {
                    listener.onConnectFailure(1, why);
                }
            });
            return;
        }
        final Context application = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        final Map<String, Object> copy = new HashMap<>();
        if (flags != null) {
            copy.putAll(flags);
        }
        runOnMain(() -> {
            appContext = application;
            sdkKey = key;
            connectFlags = copy;
            loggingEnabled = Boolean.TRUE.equals(copy.get(OPTION_ENABLE_LOGGING));
            Object flagUserId = copy.get(OPTION_USER_ID);
            if (flagUserId instanceof String && !((String) flagUserId).isEmpty()) {
                userId = (String) flagUserId;
            }
            connected = true;
            log("connected with key " + key);
            if (listener != null) {
                listener.onConnectSuccess();
            }
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    /** Keeps the id and reports success; a null or empty id reports onSetUserIDFailure(code, message). */
    public static void setUserID(final String id, final TJSetUserIDListener listener) {
        runOnMain(() -> {
            if (id == null || id.isEmpty()) {
                if (listener != null) {
                    listener.onSetUserIDFailure(2, "user id is empty");
                }
                return;
            }
            userId = id;
            log("user id " + id);
            if (listener != null) {
                listener.onSetUserIDSuccess();
            }
        });
    }

    /** The activity that placements start their content from (held weakly); null clears it. */
    public static void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }

    static String getUserId() {
        return userId;
    }

    static Context getContext() {
        return appContext;
    }

    /** The activity given to setActivity, unless it is gone or finishing. */
    static Activity getActivity() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    static void runOnMain(Runnable runnable) {
        Handler handler;
        synchronized (Tapjoy.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(runnable);
    }

    static void log(String message) {
        if (loggingEnabled) {
            Log.d(TAG, message);
        }
    }
}
