// Stand-in for the YouMi offer-wall SDK's entry class (the SDK core is served by no registry): it
// keeps the application and app key it is initialised with, and opens the wall screen that the
// tree holds (YoumiGarmeZaActivity) for the given user. Its start sends the crash logs a run before left
// (net.youmi.overseas.android.instrument.InstrumentData), all in one upload.
package net.youmi.overseas.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import api.ApiClient;
import app.instrument.CrashLogFileFilter;
import app.instrument.CrashLogUploader;
import net.youmi.overseas.android.instrument.InstrumentData;
import net.youmi.overseas.android.mvp.model.CrashLogEntity;

public final class YoumiOffersWallSdk {
    private static final YoumiOffersWallSdk INSTANCE = new YoumiOffersWallSdk();
    private static final String WALL = "net.youmi.overseas.android.ui.activity.YoumiGarmeZaActivity";

    private Application app;
    private String appKey;
    private String userId;

    private YoumiOffersWallSdk() {
    }

    public static YoumiOffersWallSdk getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appKey) {
        this.app = application;
        this.appKey = appKey;
        ApiClient.appContext = application;
        File dir = CrashLogUploader.getCrashLogDir();
        File[] logs = dir == null ? null : dir.listFiles(new CrashLogFileFilter());
        if (logs == null) return;
        ArrayList<File> files = new ArrayList<>();
        ArrayList<CrashLogEntity> entities = new ArrayList<>();
        for (File log : logs) {
            InstrumentData data = new InstrumentData(log); // an unreadable file is removed here
            if (data.callstack == null || data.timestamp == null) continue;
            CrashLogEntity entity = new CrashLogEntity();
            entity.setCode(data.code);
            entity.setResult(data.toString());
            entity.setTimestamp(data.timestamp);
            entities.add(entity);
            files.add(log);
        }
        CrashLogUploader.uploadCrashLogs(files.toArray(new File[0]), entities);
    }

    public static Application getApp() {
        return INSTANCE.app;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUserId() {
        return userId;
    }

    /** Opens the offer wall for the user; nothing opens before init. */
    public void startGarmeZa(Activity activity, String userId) {
        if (app == null) {
            Log.w("YoumiOffersWallSdk", "startGarmeZa before init");
            return;
        }
        this.userId = userId;
        activity.startActivity(new Intent().setClassName(activity, WALL));
    }
}
