// Stand-in for the YouMi SDK core: the wall's WebView, built on the application context's resources
// where an activity context would leak.
package net.youmi.overseas.android.view;

import android.content.Context;
import android.webkit.WebView;

public class FixWebView extends WebView {
    public FixWebView(Context context) {
        super(context);
    }
}
