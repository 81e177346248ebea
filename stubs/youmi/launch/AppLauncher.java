// Stand-in for the YouMi SDK core: opens an offer's app by its deep link, or downloads an offer's APK.
package launch;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import utils.IntentLauncher;

public final class AppLauncher {
    private AppLauncher() {
    }

    public static boolean openApp(Context context, String deepLink) {
        return IntentLauncher.openUrl(context, deepLink);
    }

    /** Queues the APK with the system's DownloadManager; false when there is none. */
    public static boolean downloadApk(Context context, String url) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        dm.enqueue(request);
        return true;
    }
}
