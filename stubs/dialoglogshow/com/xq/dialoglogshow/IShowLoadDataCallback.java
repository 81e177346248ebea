// Stand-in for com.xq.dialoglogshow's IShowLoadDataCallback (the in-app log overlay's data source;
// no registry serves the library). The app implements it (manager/LogShowManager.kt) and hands it
// to ShowLogManager.setDataCallback; the overlay calls it on the executor given to start().
package com.xq.dialoglogshow;

import com.xq.dialoglogshow.entity.BaseShowData;
import com.xq.dialoglogshow.entity.HttpLogData;
import com.xq.dialoglogshow.entity.PushData;

import java.util.ArrayList;

public interface IShowLoadDataCallback {
    String loadAllData();

    ArrayList<BaseShowData> loadKeyValue();

    ArrayList<BaseShowData> loadUserInfo();

    /** The HTTP calls whose time lies in [startTime, endTime), in milliseconds. */
    ArrayList<HttpLogData> loadHttpLog(long startTime, long endTime);

    ArrayList<BaseShowData> loadRestData();

    ArrayList<PushData> loadPush();
}
