// Stand-in for the YouMi SDK core: hands a store, app or intent:// link to the app that takes it.
package utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentLauncher {
    private IntentLauncher() {
    }

    /** Starts the link's activity; false when the link is bad or no app takes it. */
    public static boolean openUrl(Context context, String url) {
        try {
            Intent intent = url.startsWith("intent://")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
