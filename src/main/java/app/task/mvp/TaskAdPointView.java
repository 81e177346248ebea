package app.task.mvp;

import app.garmeza.NetErrorView;

import net.youmi.overseas.android.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.android.mvp.model.TaskDetailEntity;

/**
 * Callbacks for loading ad points. Callers of refreshAdPoint must handle any checked Exception it
 * throws.
 */
public interface TaskAdPointView extends NetErrorView {
  /**
   * 刷新广告
   */
  void refreshAdPoint() throws Exception;

  /**
   * 显示广告任务详情
   * @param mTaskDetail 任务详细信息
   */
  void showTaskDetail(TaskDetailEntity mTaskDetail);

  /**
   * 广告为空时处理
   */
  void showEmptyState();

  /**
   * 显示网络差的情况
   */
  void showNetworkError();

  /**
   * 显示获取广告时的加载状态
   */
  void showAdPointLoading();

  /**
   * 隐藏获取广告时的加载状态
   */
  void hideAdPointLoading();

  /**
   * 获取广告失败信息
   * @param code 失败代码
   */
  void getAdPointFail(int code);

  /**
   * 获取广告成功信息
   * @param response 成功实体
   */
  void getAdPointSuccess(GetAdSuccessEntity response);

  /**
   * 获取广告异常错误
   * @param message 错误信息
   */
  void getAdPointException(String message);
}
