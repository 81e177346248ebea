// Stand-in for the YouMi SDK core: each second, shows on the do-task button how long until the step may be clicked again; at zero, reloads the detail.
package callback;

import java.util.Locale;

import io.reactivex.functions.Consumer;
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;

public final class CountdownConsumer implements Consumer<Long> {
    private final YoumiTaskDetailActivity activity;
    private final long interval;

    public CountdownConsumer(YoumiTaskDetailActivity activity, long interval) {
        this.activity = activity;
        this.interval = interval;
    }

    @Override
    public void accept(Long tick) {
        long left = interval - tick - 1;
        if (left > 0) {
            activity.doTaskView.setText(String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
            return;
        }
        if (activity.clickIntervalSubscriber != null) {
            activity.clickIntervalSubscriber.dispose();
            activity.clickIntervalSubscriber = null;
        }
        activity.presenter.requestOfferDetail(activity.offerId);
    }
}
