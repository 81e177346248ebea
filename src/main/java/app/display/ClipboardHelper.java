/*
 * Copies plain text to the system clipboard; if the clipboard service is unavailable or any step
 * throws, nothing is copied and the error is only printed.
 */
package app.display;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardHelper {

    public static void copyToClipboard(String data, Context context) {
        try {
            final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (null != clipboard) {
                final ClipData clip = ClipData.newPlainText("text", data);
                clipboard.setPrimaryClip(clip);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
