/*
 * Presenter for the ad-points task screen. Each request method checks the network, builds
 * parameters through ApiClient, runs the call on the io scheduler and delivers the result on the
 * Android main thread. Handlers treat code 0 as success and report other codes and transport
 * errors under an endpoint path. They touch the view only while it is still attached. The static
 * sendAdPointEvent needs no view and hands a completion event straight to the event dispatcher.
 */
package ads.points;

import com.google.gson.Gson;
import api.ApiClient;
import app.garmeza.BasePresenter;
import app.task.mvp.TaskAdPointView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.android.mvp.model.TaskDetailEntity;
import report.EventDispatcher;
import request.AdPointRequest;
import response.AdPointResponse;

/**
 * TaskAdPoint Presenter
 * @see TaskAdPointView
 */

public final class AdPointPresenter extends BasePresenter<TaskAdPointView> {
    /**
     * Observer of the latest requestAdPoints call; detachView disposes it and sets it back to
     * null. A second requestAdPoints overwrites the field.
     */
    public LambdaObserver subscription;

    /**
     * Builds an ad-point request with status fixed at 2 and dispatches it keyed by the offers-wall
     * SDK app key. userId must be a decimal long string: Long.parseLong throws
     * NumberFormatException on null, empty or non-numeric input such as "12a", before anything is
     * dispatched.
     */
    public static void sendAdPointEvent(String userId, long taskId, int adType, String deviceId,
                                        String packageName, String time) {
        AdPointRequest request = new AdPointRequest();
        request.userId = Long.parseLong(userId);
        request.taskId = taskId;
        request.adType = adType;
        request.status = 2;

        request.deviceId = deviceId;
        request.packageName = packageName;
        request.time = time;

        EventDispatcher.getInstance().dispatch(YoumiOffersWallSdk.getInstance().getAppKey(), request);
    }

    @Override
    public final void detachView() {
        // The superclass detach runs first. Disposing the stored observer then stops its
        // callbacks, and nulling it leaves the presenter ready for a later request.
        super.detachView();
        if (null != subscription) {
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * 发送请求到接口至Server获取玩广告成功的积分奖励
     */
    public final void requestAdPoints() {
        checkNetwork();
        // buildParams is passed null, so this post carries only what ApiClient adds on its own.
        HashMap<String ,String > params = ApiClient.buildParams(null);
        Observable<AdPointResponse> call = ApiClient.getApi().post(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The consumer is typed on Object and casts to AdPointResponse. Code 0 passes the data to
        // the view as GetAdSuccessEntity; any other code is reported under /v1/ad/success and
        // passed to getAdPointFail. A transport error is printed, reported with its message and
        // shown through getAdPointException.
        LambdaObserver observer = new LambdaObserver<>(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        AdPointResponse t = (AdPointResponse) o;
                        if (0 == t.getCode()) {

                            if (isViewAttached()) {
                                view.getAdPointSuccess((GetAdSuccessEntity) t.getData());
                            }
                        } else {
                            reportError("/v1/ad/success", "", formatError(t.getCode(),t.getMessage()));
                            if (isViewAttached()) {
                                view.getAdPointFail(t.getCode());
                            }
                        }
                    }
                }, e -> { e.printStackTrace(); reportError("/v1/ad/success", "", e.getMessage()); if (isViewAttached()) { view.getAdPointException(e.getMessage()); } }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The observer is kept only after subscribing, so detachView always sees the live call.
        call.subscribe(observer);
        subscription = observer;
    }

    /**
     * 发送Offer详情请求，获取Offer详情
     * @param offerId Offer id
     */
    public final void requestOfferDetail(long offerId) {
        checkNetwork();

        // The offer id is sent as a decimal string under oid. finalParams is captured by both
        // handlers, so a failure report carries the exact parameters as JSON.
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", String.valueOf(offerId));
        final HashMap<String, String> finalParams = ApiClient.buildParams(params);
        Observable<AdPointResponse> call = ApiClient.getApi().get(finalParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // A nonzero code is reported whether or not the view is attached. The view then gets the
        // TaskDetailEntity for code 0, or an empty state otherwise. A transport error is reported
        // and shown as a network error.
        LambdaObserver observer = new LambdaObserver<AdPointResponse>(t -> { if (t.getCode() != 0) { reportError("/v1/ads/detail", new Gson().toJson(finalParams), formatError(t.getCode(), t.getMessage())); } if (isViewAttached()) { if (t.getCode() == 0) view.showTaskDetail((TaskDetailEntity) t.getData()); else view.showEmptyState(); } },
                e -> { e.printStackTrace(); reportError("/v1/ads/detail", new Gson().toJson(finalParams), e.getMessage()); if (isViewAttached()) { view.showNetworkError(); } },
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
        call.subscribe(observer);
        // This observer goes into the inherited disposable field, not into subscription.
        disposable = observer;
    }

    /**
     * 发送Step请求
     * @param oid   Offer id
     * @param stepId    Step id
     */
    public final void requestStepStatus(long oid, long stepId) {
        checkNetwork();

        // Both ids go out as decimal strings, under oid and step_id.
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", String.valueOf(oid));
        params.put("step_id", String.valueOf(stepId));
        final HashMap<String, String> finalParams = ApiClient.buildParams(params);
        Observable<AdPointResponse> call = ApiClient.getApi().postStep(finalParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // On code 0 the view gets the refreshed TaskDetailEntity and is told to refresh its ad
        // points. A nonzero code is only reported and the view is not called. A transport error is
        // reported and leads to showAdPointLoading.
        LambdaObserver observer = new LambdaObserver<AdPointResponse>(t -> { if (t.getCode() != 0) { reportError("/v1/ads/step", new Gson().toJson(finalParams), formatError(t.getCode(), t.getMessage())); } else if (isViewAttached()) { view.showTaskDetail((TaskDetailEntity) t.getData()); view.refreshAdPoint(); } },
                e -> { e.printStackTrace(); reportError("/v1/ads/step", new Gson().toJson(finalParams), e.getMessage()); if (isViewAttached()) { view.showAdPointLoading(); } },
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
        call.subscribe(observer);
        disposable = observer;
    }
}
