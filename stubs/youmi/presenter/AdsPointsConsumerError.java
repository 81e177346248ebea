// Stand-in for the YouMi SDK core: a wall request that failed (no answer): reported under its path
// (kinds as AdsPointsConsumerSuccess; 6 the "don't recommend" request); the config's failure shows
// the -501 error, a task load's the retry.
package presenter;

import com.google.gson.Gson;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

public final class AdsPointsConsumerError implements Consumer<Throwable> {
    public final AdsPointsPresenter presenter;
    public final HashMap<String, String> params;
    public final int kind;

    public AdsPointsConsumerError(AdsPointsPresenter presenter, HashMap<String, String> params, int kind) {
        this.presenter = presenter;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable e) {
        e.printStackTrace();
        presenter.reportError(AdsPointsConsumerSuccess.PATHS[kind], new Gson().toJson(params), e.getMessage());
        presenter.answered(kind, params);
        if (!presenter.isViewAttached()) {
            return;
        }
        if (kind == 0) {
            presenter.view.showErrorCode(-501);
        } else if (kind == 1 || kind == 2) {
            presenter.view.showRetry();
        }
    }
}
