/*
 * View contract extending NetErrorView. Its callbacks receive anti-cheating data as a string, the
 * ad point result as a failure code, success entity or exception message, and the task list or its
 * error.
 */
package app.task.mvp;

import java.util.List;

import app.garmeza.NetErrorView;

import net.youmi.overseas.android.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.android.mvp.model.TaskEntity;

public interface AdPointAntiCheatView extends NetErrorView {
  public void loadAntiCheating(String data);
  public void getAdPointFail(int code);
  public void getAdPointSuccess(GetAdSuccessEntity response);
  public void getAdPointException(String message);
  public void showTaskListError(int code, String msg);
  public void showTaskListSuccess(List<TaskEntity> mTasks);
}
