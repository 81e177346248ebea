package app.task.mvp;

import java.util.List;

import app.garmeza.NetErrorView;

import net.youmi.overseas.android.mvp.model.ConfigEntity;
import net.youmi.overseas.android.mvp.model.TaskListEntity;
import net.youmi.overseas.android.mvp.model.TaskRecordEntity;
import net.youmi.overseas.android.mvp.model.TranslateEntity;

/**
 * Task list loading and config loading use separate show/hide pairs, so each load path should hide
 * the indicator it showed.
 */
public interface TaskListView extends NetErrorView {
  /**
   * 展示任务列表
   */
  public void showTaskList(TaskListEntity response);

  /**
   * 展示未定义异常错误
   * @param code 错误码
   * @param message 错误信息
   */
  public void showError(int code, String message);

  /**
   * 展示弹窗提示
   * @param message 消息内容
   */
  public void showMessage(String message);

  /**
   * 展示 Toast 提示
   * @param message 消息内容
   */
  public void showToast(String message);

  /**
   * 展示任务记录
   * @param response 任务记录列表
   */
  public void showTaskRecords(List<TaskRecordEntity> response);

  /**
   * 显示加载中状态
   */
  public void showTaskListLoading();

  /**
   * 隐藏加载中状态
   */
  public void hideTaskListLoading();

  /**
   * 任务列表为空时处理
   */
  public void showEmptyTaskList();

  /**
   * 检测网络连接
   */
  public void recheckNetwork();

  /**
   * 显示重试
   */
  public void showRetry();

  /**
   * 显示配置信息
   * @param response 任务配置信息
   */
  public void showConfig(ConfigEntity response);

  /**
   * 显示翻译信息
   * @param response 翻译信息
   */
  public void showTranslation(TranslateEntity response);

  /**
   * 显示配置加载中
   */
  public void showConfigLoading();

  /**
   * 隐藏配置加载中
   */
  public void hideConfigLoading();

  /**
   * 显示错误码错误
   * @param code 错误码
   */
  public void showErrorCode(int code);
}
