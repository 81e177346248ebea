// Stand-in for the Privonor offer-wall SDK's entry (the SDK is served by no registry and its entry
// classes are not in the tree): it is initialised with the user id and shows a plain stand-in wall
// screen, PrivonorWallActivity.
package io.privonor.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class Privonor {
    private static volatile String userId;

    private Privonor() {
    }

    /** Initialises the SDK for the user; a missing user id leaves it not ready. */
    public static void initialise(Context context, String uid) {
        if (uid != null && !uid.isEmpty()) {
            userId = uid;
        }
    }

    public static boolean isReady() {
        return userId != null;
    }

    public static String getUserId() {
        return userId;
    }

    /** Shows the wall; false when the SDK is not ready. */
    public static boolean showOfferwall(Activity activity) {
        if (!isReady()) {
            return false;
        }
        activity.startActivity(new Intent(activity, PrivonorWallActivity.class));
        return true;
    }
}
