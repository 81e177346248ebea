/*
 * Dismisses the guide dialog and sets showGuideTask to false on the shared UserInfo singleton.
 */
package dialog;

import android.view.View;

import user.UserInfo;

public final class DismissClickListener implements View.OnClickListener {

    public final GuideTaskDialog dialog;

    public DismissClickListener(GuideTaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        UserInfo.getInstance().showGuideTask = false;
    }
}
