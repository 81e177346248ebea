/*
 * Click listener bound to one TJSplitWebView; an action of 0 forwards the clicked view to its b
 * method, and any other action forwards it to e.
 */
package app.tapjoy.bridge;

import android.view.View;

import com.tapjoy.TJSplitWebView;

public final class WebViewSecondaryClickListener implements View.OnClickListener {
    public final TJSplitWebView webView;
    public final int action;

    @Override // android.view.View.OnClickListener
    public void onClick(final View view) {
        switch (this.action) {
            case 0:
                this.webView.b(view);
                return;
            default:
                this.webView.e(view);
                return;
        }
    }

    /**
     * action is fixed per instance, so reaching both b and e takes two listeners, one built with 0
     * and one with any other value.
     */
    public WebViewSecondaryClickListener(final TJSplitWebView webView, final int action) {
        super();
        this.action = action;
        this.webView = webView;
    }
}
