/*
 * Static helpers around the Adjust SDK: they send events whose names are remapped through
 * EventManager's alias map, read and clear stored attribution values, and build a share link.
 * adjustContext gates both the alias step and the share link. Errors are printed and swallowed,
 * except in isOrganicInstall, which rethrows them unchanged.
 */
package com.callevex.app.cp.manager.event;

import android.util.Base64;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.callevex.app.cp.manager.EventManager;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class AdjustEventTracker {

    public static AdjustManager adjustContext = AdjustManager.INSTANCE;

    /**
     * Does nothing unless original is true; it then overwrites the stored master id with an empty
     * string and prints any failure.
     */
    public static void clearMasterId(boolean original) {
        if (original) {
            try {
                AdjustForKotlinUtils.INSTANCE.saveStringForStore("ADJUST_MASTER_ID", "");
            } catch (Exception exception) {
                try {
                    exception.printStackTrace();
                } catch (Exception printException) {
                    printException.printStackTrace();
                }
            }
        }
    }

    public static void trackEvent(String name) {
        try {
            // The null-to-empty and alias steps run only when adjustContext is set; otherwise the
            // name reaches AdjustEvent exactly as given.
            if (adjustContext != null) {
                final LinkedHashMap aliases = EventManager.eventAliases;
                if (name == null) {
                    name = "";
                }

                if (EventManager.eventAliases.containsKey(
                        name
                )) {
                    Object alias = EventManager.eventAliases.get(
                            name
                    );
                    if (alias != null) {
                        // A non-String alias throws ClassCastException here; it is caught and
                        // printed, so no event is sent.
                        name = (String) alias;
                    }
                }
            }

            Adjust.trackEvent(new AdjustEvent(name));
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public static boolean isOrganicInstall() {
        try {
            return AdjustForKotlinUtils.INSTANCE.getBooleanForDataStore("Adjust_Organic_installation");
        } catch (Throwable throwable) {
            // Any throwable, checked or not, reaches the caller as is.
            throw sneakyThrow(throwable);
        }
    }

    public static void sendShareLink(String uid, String uname,
                                     AttributionCallback callback) {
        try {
            JSONObject json = new JSONObject();
            json.put("uid", uid);
            json.put("uname", uname);
            String label;
            if (adjustContext == null) {
                callback.onResult("AttributionManager.sCallEventName = null",
                        false);
            } else {
                byte
                        [] bytes = json.toString().getBytes();
                try {
                    // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING, which gives a single-line
                    // label usable in a query string; on failure, label stays null.
                    label = Base64.encodeToString(bytes, 11);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    label = null;
                }

                String shareBasicLink = "https://app" +
                        ".adjust.com/TRACKER_TOKEN?deep_link" +
                        "=luckyplay%3A%2F%2Fapp" +
                        ".start&campaign=sahreactivity&adgroup=sharead&label="
                        +  label;
                // Reported as success even if encoding failed, in which case the link ends with
                // the text null.
                callback.onResult(shareBasicLink, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(e.getLocalizedMessage(), false);
        }
    }

    public static String getMasterId() {
        // Prefixing with an empty string turns a null stored value into the text null.
        return "" + AdjustForKotlinUtils.INSTANCE.getStringForStore("ADJUST_MASTER_ID");
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface AttributionCallback {
        /**
         * The first argument carries the link on success and an error message on failure.
         */
        void onResult(
                String shareBasicLink,
                boolean isSuccess
        );
    }
}
