/*
 * Manages crash-log files in a cache subfolder: it finds the folder, reads a file to text, deletes
 * a log by name and posts a batch of entries to the server. The static uploadObserver tracks the
 * one upload in flight; a new upload disposes the old one, and the reply handlers dispose and
 * clear it.
 */
package app.instrument;

import android.content.Context;

import androidx.annotation.Nullable;

import api.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import response.AdPointResponse;

import net.youmi.overseas.android.mvp.model.CrashLogEntity;

/**
 * 读取本地文件，向服务器上传日志，删除文件
 */
public final class CrashLogUploader {

    /**
     * Shared with CrashLogUploadCallback; null means no upload is pending.
     */
    public static LambdaObserver uploadObserver;

    @Nullable
    public static File getCrashLogDir() {
        Context context = ApiClient.appContext;
        // Without an application context set on ApiClient there is no folder, and callers get
        // null; a folder that cannot be created also gives null.
        if (context == null) return null;
        File filesDir = context.getCacheDir();
        File dir = new File(filesDir, "youmi_instrument");
        if (dir.exists() || dir.mkdirs()) {
            return dir;
        }
        return null;
    }

    public static String readStreamToString(FileInputStream inputStream) throws IOException {
        InputStream is = null;
        InputStreamReader inputStreamReader = null;
        try {
            is = new BufferedInputStream(inputStream);
            // No charset is given, so bytes are decoded with the platform default charset.
            inputStreamReader = new InputStreamReader(is);
            StringBuilder strBuffer = new StringBuilder();
            char[] bufferChar = new char[2048];
            int readLen;
            // Reads up to 2048 chars at a time until -1 marks the end; an empty file gives an
            // empty string.
            while ((readLen = inputStreamReader.read(bufferChar)) != -1) {
                strBuffer.append(bufferChar, 0, readLen);
            }

            return strBuffer.toString();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignore) {
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    /**
     * 删除崩溃日志文件
     *
     * @param logName name
     */
    public static void deleteCrashLog(@Nullable String logName) {
        ApiClient.log("InstrumentUtility", "deleteFile " + logName);
        File logDir = getCrashLogDir();
        // A missing folder or null name makes this a no-op apart from the log line; the result of
        // delete is ignored.
        if (logDir != null && logName != null) {
            File logFile = new File(logDir, logName);
            logFile.delete();
        }
    }

    public static void uploadCrashLogs(File[] files, ArrayList<CrashLogEntity> crashLogEntities) {
        // An empty batch sends nothing and leaves any pending upload running.
        if (crashLogEntities.size() == 0) return;
        try {
            if (uploadObserver != null) {
                // Only one upload is tracked at a time, so an earlier pending request is cancelled
                // before a new one starts.
                uploadObserver.dispose();
                uploadObserver = null;
            }
            // The request runs on the IO scheduler and its reply is handled on the main thread.
            Observable<AdPointResponse> request = ApiClient.getService().postCrashLogs(crashLogEntities).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            LambdaObserver observer = new LambdaObserver<>(
                    new Consumer() {
                        @Override
                        public void accept(Object response) throws Exception {
                            if (((AdPointResponse) response).getCode() == 0) {
                                ApiClient.log("InstrumentUtility", "upload crash success");
                            }
                            uploadObserver.dispose();
                            uploadObserver = null;

                            // Every file passed in is deleted once the server accepts the upload with
                            // code zero. On a non-zero code or an error the files stay for a later attempt.
                            if (((AdPointResponse) response).getCode() != 0) return;
                            for (File file : files) {
                                file.delete();
                            }
                        }
                    },
                    Throwable::printStackTrace,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
            );
            request.subscribe(observer);
            // The field is set only after subscribing; the success handler reads it to dispose the
            // subscription.
            uploadObserver = observer;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
