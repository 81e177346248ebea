package app.garmeza;

import android.text.TextUtils;

import io.reactivex.internal.observers.LambdaObserver;

import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.mvp.model.ErrorRecordEntity;
import net.youmi.overseas.android.utils.NetworkTypeEnum;

import api.ApiClient;
import consumers.ResultConsumer;
import handlers.RxCallbacks;
import app.instrument.ComponentDispatcher;
import rx.ApiSingle;
import user.UserInfo;

public class BasePresenter<V extends NetErrorView> {
    public V view;
    public q8.b_2 disposable;

    public static String formatError(int code, String str) {
        return "errCode = " + code + "，msg = " + str;
    }

    public void detachView() {
        this.view = null;
        q8.b_2 disposable2 = this.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
            this.disposable = null;
        }
    }

    public final void checkNetwork() {
        if (ApiClient.getNetworkType(YoumiOffersWallSdk.getApp()) == NetworkTypeEnum.NO_NETWORK && isViewAttached()) {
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
            ApiSingle single = ApiClient.getService().postErrorRecord(errorRecordEntity).subscribeOn(x8.a_2.b).observeOn(p8.a_2.a());
            LambdaObserver observer = new LambdaObserver<>(new ResultConsumer(3), new ComponentDispatcher(2), RxCallbacks.NO_OP_ACTION, RxCallbacks.NO_OP_CONSUMER);
            single.subscribe(observer);
            this.disposable = observer;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isViewAttached() {
        return this.view != null;
    }
}
