// Stands in for the YouMi SDK core's event dispatcher (the wall screen's event.EventDispatcher is the
// same class): keeps each ad-point event under its app key until an EventDispatchTask, run on its
// executor, hands the pending ones on (here: to the log and the sent list).
package report;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import request.AdPointRequest;

public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final List<String> pending = new ArrayList<>();
    public final List<String> sent = new ArrayList<>();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void dispatch(String appKey, AdPointRequest request) {
        pending.add(appKey + " " + new Gson().toJson(request));
    }

    synchronized void flush() {
        for (String event : pending) {
            Log.i("youmiGarmeZa", "ad point event: " + event);
        }
        sent.addAll(pending);
        pending.clear();
    }
}
