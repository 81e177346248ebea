/*
 * Passes each dialog click, with the dialog and the clicked button index, straight to the static
 * TJSplitWebView.a.
 */
package app.tapjoy.bridge;

import android.content.DialogInterface;

import com.tapjoy.TJSplitWebView;

public final class WebViewDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        TJSplitWebView.a(dialogInterface, n);
    }
}
