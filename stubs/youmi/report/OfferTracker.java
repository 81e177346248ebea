// Stand-in for the YouMi SDK core: queues the installs and opens of offers' apps, with how long each must be played, until flush.
package report;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class OfferTracker {
    public static final OfferTracker instance = new OfferTracker();
    public final List<String> pending = new ArrayList<>();
    public final List<String> flushed = new ArrayList<>();

    public synchronized void recordInstall(String userId, String packageName, int durationMs, String taskId, long offerId, long stepId, int step) {
        pending.add("install " + userId + " " + packageName + " " + durationMs + "ms task=" + taskId + " oid=" + offerId + " step_id=" + stepId + " step=" + step);
    }

    public synchronized void recordOpen(String userId, String packageName, int durationMs, String taskId, long offerId, long stepId, int step) {
        pending.add("open " + userId + " " + packageName + " " + durationMs + "ms task=" + taskId + " oid=" + offerId + " step_id=" + stepId + " step=" + step);
    }

    public static void flush() {
        synchronized (instance) {
            for (String entry : instance.pending) {
                Log.i("youmiGarmeZa", "offer track " + entry);
            }
            instance.flushed.addAll(instance.pending);
            instance.pending.clear();
        }
    }
}
