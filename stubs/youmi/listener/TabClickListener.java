// Stand-in for the YouMi SDK core: the wall screen's drawer clicks. Index 0 (the menu icon) opens the
// drawer; 1 (the record entry) shows the task-record tab.
package listener;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentTransaction;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.ui.activity.YoumiGarmeZaActivity;
import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordFragment;

public final class TabClickListener implements View.OnClickListener {
    public final YoumiGarmeZaActivity activity;
    public final int index;

    public TabClickListener(YoumiGarmeZaActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0) {
            activity.drawerLayout.openDrawer(GravityCompat.START);
            return;
        }
        activity.selectTab(1);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (activity.taskRecordFragment == null) {
            activity.taskRecordFragment = new YoumiUserTaskRecordFragment();
            transaction.add(R.id.fl_content, activity.taskRecordFragment);
        }
        if (activity.adsListFragment != null) {
            transaction.hide(activity.adsListFragment);
        }
        transaction.show(activity.taskRecordFragment).commit();
        activity.drawerLayout.closeDrawers();
    }
}
