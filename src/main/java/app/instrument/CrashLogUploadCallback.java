/*
 * Handles the server reply to a single-file crash-log upload: a zero code deletes that file by
 * name, any other code keeps it.
 */
package app.instrument;

import api.ApiClient;

import io.reactivex.functions.Consumer;
import response.AdPointResponse;

public final class CrashLogUploadCallback implements Consumer {

    public final String fileName;

    public CrashLogUploadCallback(String string) {
        fileName = string;
    }

    @Override
    public void accept(Object response) throws Exception {
        //上传成功，删除文件
        if (((AdPointResponse) response).getCode() == 0) {
            ApiClient.log("InstrumentUtility", "upload crash success");
            CrashLogUploader.deleteCrashLog(fileName);
        } else {
            ApiClient.log("InstrumentUtility", "upload crash fail");
        }
        // Both paths end the shared upload subscription and clear it so the next upload starts
        // fresh.
        CrashLogUploader.uploadObserver.dispose();
        CrashLogUploader.uploadObserver = null;
    }
}
