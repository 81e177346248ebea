// Stand-in for the YouMi SDK core: when the permission tips close, opens the system's usage-access settings.
package callback;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;

public final class PermissionDismissListener implements DialogInterface.OnDismissListener {
    private final YoumiTaskDetailActivity activity;

    public PermissionDismissListener(YoumiTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
