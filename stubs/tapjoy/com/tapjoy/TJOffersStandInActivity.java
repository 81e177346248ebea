// Stand-in for the Tapjoy offer-wall SDK (no registry here serves it); this is not the vendor's code.
// The screen TJPlacement.showContent starts in place of the real offer wall: a line of text naming
// the user and placement, and a close button. When it finishes, the placement reports
// onContentDismiss. Declare it in the app manifest.
package com.tapjoy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class TJOffersStandInActivity extends Activity {

    static final String EXTRA_USER_ID = "com.tapjoy.standin.USER_ID";
    static final String EXTRA_PLACEMENT = "com.tapjoy.standin.PLACEMENT";
    static final String EXTRA_TOKEN = "com.tapjoy.standin.TOKEN";

    /** Placements whose content is on screen, by the token passed in the intent. */
    private static final Map<String, TJPlacement> SHOWING = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_TOKEN = new AtomicLong();

    static String register(TJPlacement placement) {
        String token = String.valueOf(NEXT_TOKEN.incrementAndGet());
        SHOWING.put(token, placement);
        return token;
    }

    static void unregister(String token) {
        if (token != null) {
            SHOWING.remove(token);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String userId = intent.getStringExtra(EXTRA_USER_ID);
        String placement = intent.getStringExtra(EXTRA_PLACEMENT);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Offer wall (stand-in) for " + (userId == null ? "" : userId)
                + " / " + (placement == null ? "" : placement));
        root.addView(text, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(close, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recreation (rotation) keeps the placement; only a real close dismisses it.
        if (isFinishing()) {
            TJPlacement placement = SHOWING.remove(String.valueOf(getIntent().getStringExtra(EXTRA_TOKEN)));
            if (placement != null) {
                placement.contentDismissed();
            }
        }
    }
}
