/*
 * Handles the confirm button of the unfinished-task dialog. It always dismisses the dialog. Only
 * when the dialog has a listener and its recommend view is selected does it call notRecommendTask
 * on an IO thread. Results are routed on the main thread to the presenter's success and error
 * consumers, and the observer is stored as the presenter's disposable.
 */
package dialog;

import android.view.View;

import api.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import presenter.AdsPointsConsumerError;
import presenter.AdsPointsConsumerSuccess;
import presenter.AdsPointsPresenter;

public final class SubmitClickListener implements View.OnClickListener {
    public final UnfinishedTaskDialog dialog;

    public SubmitClickListener(UnfinishedTaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // If either condition fails, for example the view is unselected, the click only closes the
        // dialog.
        if (dialog.listener != null && dialog.recommendView.isSelected()) {
            AdsPointsPresenter presenter = dialog.listener.outer.presenter;
            // The same params map is passed to the request and to both consumers.
            HashMap<String, String> params = ApiClient.buildParams(null);
            Observable observable = ApiClient.getService().notRecommendTask(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            AdsPointsConsumerSuccess consumer = new AdsPointsConsumerSuccess(presenter, params, 5);
            AdsPointsConsumerError errorConsumer = new AdsPointsConsumerError(presenter, params, 6);
            LambdaObserver observer = new LambdaObserver<>(consumer, errorConsumer,
                    Functions.EMPTY_ACTION, Functions.emptyConsumer());
            observable.subscribe(observer);
            presenter.disposable = observer;
        }
    }
}
