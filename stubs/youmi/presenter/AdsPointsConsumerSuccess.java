// Stand-in for the YouMi SDK core: hands a wall reply to the screen. Kind 0 the config (with its page
// links and texts), 1 the unfinished tasks, 2 the task records, 5 the "don't recommend" answer. A
// reply with a non-zero code is reported under its path and shown as an error.
package presenter;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import net.youmi.overseas.android.mvp.model.ConfigEntity;
import net.youmi.overseas.android.mvp.model.TaskListEntity;
import net.youmi.overseas.android.mvp.model.TaskRecordEntity;

import app.garmeza.BasePresenter;
import io.reactivex.functions.Consumer;
import response.AdPointResponse;
import user.UserInfo;

public final class AdsPointsConsumerSuccess implements Consumer<Object> {
    static final String[] PATHS = {"/v1/config", "/v1/ads/unfinished", "/v1/task_records", "", "", "/v1/ads/not_recommend", "/v1/ads/not_recommend"};

    public final AdsPointsPresenter presenter;
    public final HashMap<String, String> params;
    public final int kind;

    public AdsPointsConsumerSuccess(AdsPointsPresenter presenter, HashMap<String, String> params, int kind) {
        this.presenter = presenter;
        this.params = params;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object value) {
        AdPointResponse response = (AdPointResponse) value;
        presenter.answered(kind, params);
        if (response.getCode() != 0) {
            presenter.reportError(PATHS[kind], new Gson().toJson(params), BasePresenter.formatError(response.getCode(), response.getMessage()));
            if (presenter.isViewAttached() && kind != 5) {
                presenter.view.showError(response.getCode(), response.getMessage());
            }
            return;
        }
        if (!presenter.isViewAttached()) {
            return;
        }
        if (kind == 0) {
            ConfigEntity config = (ConfigEntity) response.getData();
            presenter.view.showConfig(config);
            presenter.view.showToast(config.getAgreementUrl());
            presenter.view.showMessage(config.getServiceUrl());
            UserInfo.getInstance().translateEntity = config.getTranslate();
            presenter.view.showTranslation(config.getTranslate());
            presenter.view.hideConfigLoading();
        } else if (kind == 1) {
            presenter.view.hideTaskListLoading();
            TaskListEntity tasks = (TaskListEntity) response.getData();
            presenter.view.showTaskList(tasks);
            if (tasks.getTaskEntityList() == null || tasks.getTaskEntityList().isEmpty()) {
                presenter.view.showEmptyTaskList();
            }
        } else if (kind == 2) {
            presenter.view.showTaskRecords((List<TaskRecordEntity>) response.getData());
        }
    }
}
