// Stands in for the YouMi SDK core's event dispatcher: keeps each ad-point event under its app key and logs it.
package report;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import request.AdPointRequest;

public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();
    public final List<String> sent = new ArrayList<>();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void dispatch(String appKey, AdPointRequest request) {
        String event = appKey + " " + new Gson().toJson(request);
        sent.add(event);
        Log.i("youmiGarmeZa", "ad point event: " + event);
    }
}
