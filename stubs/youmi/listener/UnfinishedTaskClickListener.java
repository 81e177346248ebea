// Stand-in for the YouMi SDK core: a row of the unfinished-task dialog; it closes the dialog and opens
// the task's detail screen to go on with it.
package listener;

import android.view.View;

import net.youmi.overseas.android.mvp.model.TaskEntity;
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;
import net.youmi.overseas.android.ui.adapter.UnfinishedTaskAdapter;

public final class UnfinishedTaskClickListener implements View.OnClickListener {
    public final UnfinishedTaskAdapter adapter;
    public final TaskEntity task;

    public UnfinishedTaskClickListener(UnfinishedTaskAdapter adapter, TaskEntity task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.dismiss();
        YoumiTaskDetailActivity.launch(adapter.listener.activity, task.getId(), 1);
    }
}
