// Stand-in for the YouMi SDK core: the wall screen's drawer clicks. Index 0 (the task entry) shows the
// offer list again; 1 (the agreement entry) opens the agreement page.
package listener;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import net.youmi.overseas.android.ui.activity.YoumiGarmeZaActivity;

public final class NavClickListener implements View.OnClickListener {
    public final YoumiGarmeZaActivity activity;
    public final int index;

    public NavClickListener(YoumiGarmeZaActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 1) {
            ActionClickListener.openPage(activity, activity.agreementUrl, activity.agreementNavText);
            return;
        }
        activity.selectTab(0);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (activity.taskRecordFragment != null) {
            transaction.hide(activity.taskRecordFragment);
        }
        if (activity.adsListFragment != null) {
            transaction.show(activity.adsListFragment);
        }
        transaction.commit();
        activity.drawerLayout.closeDrawers();
    }
}
