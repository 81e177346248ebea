// Stand-in for the YouMi SDK core: the wall screen's actions. Index 0 (the close icon) leaves the
// wall; 1 (the customer-service entry) opens the service page.
package listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.youmi.overseas.android.base.YoumiWebActivity;
import net.youmi.overseas.android.ui.activity.YoumiGarmeZaActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final YoumiGarmeZaActivity activity;
    public final int index;

    public ActionClickListener(YoumiGarmeZaActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0) {
            activity.finish();
        } else {
            openPage(activity, activity.serviceUrl, activity.serviceNavText);
        }
    }

    /** Opens url in the wall's web screen, titled as its drawer entry. */
    static void openPage(Activity activity, String url, TextView entry) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        activity.startActivity(new Intent(activity, YoumiWebActivity.class)
                .putExtra("url", url).putExtra("title", entry.getText().toString()));
    }
}
