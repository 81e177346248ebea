// Stand-in for the YouMi SDK core: on return to the detail screen, closes the requesting dialog once the points request has ended.
package callback;

import io.reactivex.functions.Consumer;
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;

public final class ResumeConsumer implements Consumer<Long> {
    private final YoumiTaskDetailActivity activity;

    public ResumeConsumer(YoumiTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long tick) {
        if (activity.presenter.subscription != null && !activity.presenter.subscription.isDisposed()) {
            return;
        }
        if (activity.pointDialog != null && activity.pointDialog.isShowing()) {
            activity.pointDialog.dismiss();
        }
        if (activity.resumeIntervalSubscriber != null) {
            activity.resumeIntervalSubscriber.dispose();
            activity.resumeIntervalSubscriber = null;
        }
    }
}
