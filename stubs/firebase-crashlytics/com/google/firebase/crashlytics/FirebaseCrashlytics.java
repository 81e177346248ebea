// Stand-in for Firebase Crashlytics' FirebaseCrashlytics, which no registry here serves. It reports
// nothing: it keeps in memory what the app hands it so tests can read it.
package com.google.firebase.crashlytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /** The user id last given to setUserId, or null. */
    public volatile String userId;

    /** Every custom key set, with its last value. */
    public final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<>());

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }
}
