package app.garmeza;

import android.text.TextUtils;

import io.reactivex.internal.observers.LambdaObserver;

import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.mvp.model.ErrorRecordEntity;
import net.youmi.overseas.android.utils.NetworkTypeEnum;

import api.ApiClient;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import response.AdPointResponse;
import user.UserInfo;

public class BasePresenter<V extends NetErrorView> {
    public V view;
    public LambdaObserver disposable;

    public static String formatError(int code, String str) {
        return "errCode = " + code + "，msg = " + str;
    }

    public void detachView() {
        this.view = null;
        LambdaObserver disposable2 = this.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
            this.disposable = null;
        }
    }

    public final void checkNetwork() {
        if (ApiClient.getNetworkType(YoumiOffersWallSdk.getInstance().getApp()) == NetworkTypeEnum.NO_NETWORK && isViewAttached()) {
            this.view.showNetErrDialog();
        }
    }

    public final void reportError(String str, String str2, String str3) {
        try {
            long appId = 0;
            long userId = !TextUtils.isEmpty(UserInfo.getInstance().getUserId()) ? Long.parseLong(UserInfo.getInstance().getUserId()) : 0;
            if (!TextUtils.isEmpty(UserInfo.getInstance().appId)) {
                appId = Long.parseLong(UserInfo.getInstance().appId);
            }
            ErrorRecordEntity errorRecordEntity = new ErrorRecordEntity(userId, appId, str, str2, str3);
            Observable<AdPointResponse> single = ApiClient.getService().postErrorRecord(errorRecordEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            LambdaObserver observer = new LambdaObserver<AdPointResponse>(Functions.emptyConsumer(), Throwable::printStackTrace, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            single.subscribe(observer);
            this.disposable = observer;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** An offer tapped in the list: it opens only with a network, so the check runs first. */
    public void onTaskClick() {
        checkNetwork();
    }

    public final boolean isViewAttached() {
        return this.view != null;
    }
}
