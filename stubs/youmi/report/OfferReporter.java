// Stand-in for the YouMi SDK core: reports that a user went to an offer's app, once per user and package (kept in RecordCache).
package report;

import android.util.Log;

import cache.RecordCache;

public final class OfferReporter {
    public static final OfferReporter instance = new OfferReporter();

    public void report(String userId, String packageName, String taskId, long offerId, long stepId, int step) {
        String record = "task=" + taskId + " oid=" + offerId + " step_id=" + stepId + " step=" + step;
        RecordCache.put(userId, packageName, record);
        Log.i("youmiGarmeZa", "offer report " + userId + " " + packageName + ": " + record);
    }
}
