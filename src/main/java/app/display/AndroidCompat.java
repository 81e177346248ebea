/*
 * Static one-line wrappers, each building or configuring a single platform or Material component
 * object, so callers reach these APIs through one stateless final class.
 */
package app.display;

import android.app.job.JobInfo;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;
import android.text.TextPaint;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class AndroidCompat {
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        // Passing true flags the job as important while the app is in the foreground; the builder
        // is changed in place and nothing is returned.
        builder.setImportantWhileForeground(true);
    }

    public static void clearPostProcessor(ImageDecoder decoder) {
        decoder.setPostProcessor(null);
    }

    public static void resetOutlineSpotShadowColor(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }
}
