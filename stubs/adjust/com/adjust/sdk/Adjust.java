// Stand-in for the Adjust attribution SDK's entry point (com.adjust.sdk.Adjust), which no registry
// here serves. It attributes nothing and sends nothing: it keeps what the app hands it so tests can
// read it, and hands back plain results.
package com.adjust.sdk;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Adjust {

    /** Every event given to trackEvent, in order. Tests read (and may clear) it. */
    public static final List<AdjustEvent> trackedEvents = new CopyOnWriteArrayList<>();

    /** The config last given to initSdk, or null. Tests read it. */
    public static volatile AdjustConfig config;

    private static String adid;

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        if (event != null) {
            trackedEvents.add(event);
        }
    }

    /** The device's adid: made once (32 random hex digits) and then always the same. */
    public static synchronized String getAdid() {
        if (adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
        }
        return adid;
    }

    /** Hands the adid to the listener at once, on the calling thread. */
    public static void getAdid(OnAdidReadListener listener) {
        if (listener != null) {
            listener.onAdidRead(getAdid());
        }
    }

    /**
     * TEST HOOK, not an SDK member: hands the attribution to the listener of the config given to
     * initSdk, as the SDK would when attribution arrives. Returns false if no listener is registered.
     */
    public static boolean deliverAttribution(AdjustAttribution attribution) {
        AdjustConfig current = config;
        OnAttributionChangedListener listener =
                current == null ? null : current.getOnAttributionChangedListener();
        if (listener == null) {
            return false;
        }
        listener.onAttributionChanged(attribution);
        return true;
    }

    /** TEST HOOK, not an SDK member: forgets the config, the tracked events and the adid. */
    public static synchronized void reset() {
        config = null;
        trackedEvents.clear();
        adid = null;
    }
}
