/*
 * View contract extending NetErrorView that receives either the task record list or an integer
 * error code.
 */
package app.task.mvp;

import java.util.List;

import app.garmeza.NetErrorView;

import net.youmi.overseas.android.mvp.model.TaskRecordEntity;

public interface TaskRecordView extends NetErrorView {
  public void showTaskRecordListSuccess(List<TaskRecordEntity> response);
  public void showTaskRecordListError(int code);
}
