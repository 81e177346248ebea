// Stand-in for the YouMi SDK core: the offer-wall screen's presenter. The screen sends the config
// request itself; once the config and the wall's texts are shown, loadData loads the user's
// unfinished tasks, then (after the list's loading state has ended) the task records, one load at
// a time; the consumers hand each reply on.
package presenter;

import java.util.HashMap;

import api.ApiClient;
import app.garmeza.BasePresenter;
import app.task.mvp.TaskListView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import response.AdPointResponse;

public final class AdsPointsPresenter extends BasePresenter<TaskListView> {
    /** Replies of the running load still awaited; a load asked for meanwhile is not started again. */
    public int pendingLoads;

    public void onAttach() {
        checkNetwork();
        view.showConfigLoading();
    }

    public void loadData() {
        if (!isViewAttached() || pendingLoads > 0) {
            return;
        }
        checkNetwork();
        view.showTaskListLoading();
        HashMap<String, String> params = ApiClient.buildParams(null);
        pendingLoads = 2;
        request(ApiClient.getService().getUnfinishedTasks(params), params, 1);
    }

    /**
     * A reply of kind [kind] came (or failed): the load goes on with the records after the task
     * list; their reply reaches the main thread after the list's own callback has run.
     */
    void answered(int kind, HashMap<String, String> params) {
        if (kind == 1 || kind == 2) {
            pendingLoads--;
        }
        if (kind == 1) {
            request(ApiClient.getService().getTaskRecords(params), params, 2);
        }
    }

    private void request(Observable<AdPointResponse> call, HashMap<String, String> params, int kind) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LambdaObserver<Object>(
                new AdsPointsConsumerSuccess(this, params, kind), new AdsPointsConsumerError(this, params, kind),
                Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
}
