/*
 * Click listener bound to one TJSplitWebView; an action of 0 forwards the clicked view to its a
 * method, and any other action forwards it to d.
 */
package app.tapjoy.bridge;

import android.view.View;

import com.tapjoy.TJSplitWebView;

public final class WebViewPrimaryClickListener implements View.OnClickListener {
    public final TJSplitWebView webView;
    public final int action;

    @Override
    public void onClick(final View view) {
        switch (this.action) {
            case 0:
                this.webView.a(view);
                return;
            default:
                this.webView.d(view);
                return;
        }
    }

    /**
     * action is fixed per instance, so two listeners are needed to reach both methods.
     */
    public WebViewPrimaryClickListener(final TJSplitWebView webView, final int action) {
        super();
        this.action = action;
        this.webView = webView;
    }
}
