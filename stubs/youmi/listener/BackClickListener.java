// Stand-in for the YouMi SDK core: the detail screen's back button closes it (the int is the merged listener's kind, which has one use here).
package listener;

import android.view.View;

import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;

public final class BackClickListener implements View.OnClickListener {
    private final YoumiTaskDetailActivity activity;

    public BackClickListener(YoumiTaskDetailActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
