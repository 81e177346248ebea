/*
 * Crash and error report built in one of three ways: from a reason and stack string, from a
 * Throwable, or by reading back a cached JSON file. toString serializes it to JSON. saveAndUpload
 * writes that JSON to a file in CrashLogUploader's crash-log directory, then posts it with device
 * and user details through ApiClient.postCrashLogs. CrashLogUploadCallback receives the file name.
 * CrashLogUploader.uploadObserver holds the one pending crash upload and is disposed before each
 * new one.
 */
package net.youmi.overseas.android.instrument;

import app.instrument.CrashLogUploadCallback;
import app.instrument.CrashLogUploader;
import app.instrument.UploadErrorLogger;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import utils.DeviceUtils;

import io.reactivex.internal.observers.LambdaObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.mvp.model.CrashLogEntity;

import api.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.functions.Functions;

import io.reactivex.schedulers.Schedulers;

import user.UserInfo;

public final class InstrumentData {
    // 崩溃可以获取的信息
    public int code;
    @Nullable // json优化 null的不打入
    public String appVersion;
    @Nullable
    public String reason; // 错误原因
    @Nullable
    public String callstack; // 错误栈
    /**
     * Seconds since the epoch, boxed so that null can mean no time. The File constructor leaves it
     * null when the file is unreadable, and saveAndUpload then refuses to send.
     */
    public Long timestamp;
    @Nullable
    public String type;
    /**
     * Derived from the timestamp: a timestamp of 1234 gives youmi_crash_log_1234.json. Two reports
     * made in the same second get the same name.
     */
    public final String fileName; // 本地缓存文件名

    /**
     * Takes reason and stack as ready strings. appVersion stays null when there is no app context
     * or the package lookup fails.
     */
    public InstrumentData(String reason, String callStack, Type type) {
        this.code = 2;

        Context context = ApiClient.appContext;
        if (context != null) {
            try {
                String packageName = context.getPackageName();
                appVersion = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /*
         *
         * 崩溃原因
         * */
        this.reason = reason;
        /*
         *
         * 崩溃函数调用栈信息
         * */
        this.callstack = callStack;

        // 崩溃时间
        this.timestamp = System.currentTimeMillis() / 1000L;
        // 错误类型
        this.type = type.toString();

        this.fileName = "youmi_crash_log_" + this.timestamp + ".json";
    }

    public InstrumentData(File file) {
        // Only the name is kept. The file is reopened by that name inside the crash-log directory,
        // whatever directory the given File came from.
        this.fileName = file.getName();

        File dir = CrashLogUploader.getCrashLogDir();
        JSONObject json = null;
        if (dir != null && fileName != null) {
            File f = new File(dir, fileName);
            try {
                FileInputStream fis = new FileInputStream(f);
                String jsonString = CrashLogUploader.readStreamToString(fis);
                json = new JSONObject(jsonString);
            } catch (Exception e) {
                // 文件不存在或者读取jsonObject异常，都将这个文件删除
                CrashLogUploader.deleteCrashLog(fileName);
            }
        }
        // When the file could not be read, every field but fileName stays null and code stays 0,
        // so saveAndUpload returns early on the null callstack.
        if (json != null) {
            code = json.optInt("code", 1);
            appVersion = json.optString("app_version", null);
            reason = json.optString("reason", null);
            callstack = json.optString("callstack", null);
            // optLong falls back to 0, so a file without a timestamp still passes saveAndUpload's
            // null check.
            timestamp = json.optLong("timestamp", 0L);
            type = json.optString("type", null);
        }
    }

    // 关键逻辑
    public InstrumentData(int code, Throwable throwable, Type type) {
        // Builds the report from a Throwable. The version name is read into a local first and
        // assigned after the stack walk.
        this.code = code;

        Context context = ApiClient.appContext;
        String readVersionName = null;
        if (context != null) {
            try {
                String packageName = context.getPackageName();
                readVersionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Holds the previous link of the cause chain, so the loop stops when getCause returns the
        // same object.
        Throwable theThrow = null;

        // 加cause（可以定位第一异常）
        if (throwable != null) {

            /*
             *
             * 崩溃原因
             * */
            if (throwable.getCause() == null) {
                this.reason = throwable.toString();
            } else {
                // Only one level deep: for a RuntimeException wrapping an IOException, reason is
                // the IOException's text.
                this.reason = throwable.getCause().toString();
            }

            /*
             *
             * 崩溃函数调用栈信息
             * */
            JSONArray jsonArray = new JSONArray();
            // Appends each throwable's frames into one flat JSON array of strings. For an
            // exception with one cause, the outer frames come first, then the cause's.
            while (throwable != null && throwable != theThrow) {
                theThrow = throwable;

                StackTraceElement[] stackTraceElementArrays = throwable.getStackTrace();

                for (StackTraceElement stackTraceElement : stackTraceElementArrays) {
                    jsonArray.put(stackTraceElement.toString());
                }

                throwable = throwable.getCause();
            }
            // With a null throwable, callstack stays null and saveAndUpload sends nothing.
            this.callstack = jsonArray.toString();
        }

        // 应用版本号 versionName
        this.appVersion = readVersionName;

        // 崩溃时间
        this.timestamp = System.currentTimeMillis() / 1000L;
        // 错误类型
        this.type = type.toString();

        this.fileName = "youmi_crash_log_" + this.timestamp + ".json";
    }

    /**
     * toString gives the constant's name; the constructors store that string in type, and it is
     * serialized under "type".
     */
    public enum Type {
        CrashReport,
        CrashShield,
        ThreadCheck,
        AnrReport;

        @Override
        public String toString() {
            switch (this) {
                case CrashReport:
                    return "CrashReport";
                case CrashShield:
                    return "CrashShield";
                case ThreadCheck:
                    return "ThreadCheck";
                case AnrReport:
                    return "AnrReport";
                default:
                    return "Unknown";
            }
        }
    }

    public final void saveAndUpload() {

        // Each missing field is logged separately before returning.
        if (callstack == null || timestamp == null) {
            // timestamp or callstack data invalid
            if (callstack == null) {
                ApiClient.log("InstrumentData ", "stackTrace null");
            }
            if (timestamp == null) {
                ApiClient.log("InstrumentData ", "timestamp null");
            }
            return;
        }

        // The same JSON text is cached and uploaded. It is written first, so the cached copy
        // exists even if the request fails.
        writeFile(fileName, this.toString());
        upload(fileName, this.code, this.toString());
    }

    // 写文件
    private void writeFile(String fileName, String content) {
        // 放入文件缓存
        ApiClient.log("InstrumentUtility", "writeFile " + content);
        File dir = CrashLogUploader.getCrashLogDir();
        // Write failures are swallowed; the upload then proceeds without a cached copy.
        if (dir != null && fileName != null && content != null) {
            File f = new File(dir, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(f);
                try {
                    fos.write(content.getBytes());
                } finally {
                    fos.close();
                }
            } catch (Exception e) {
                // 写入失败忽略
            }
        }
    }

    // 上传
    private void upload(String fileName, int code, String content) {
        ApiClient.log("InstrumentUtility", "code = " + code + ", content = " + content);
        // toString returns null on a JSON error, and isEmpty treats that as empty.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            // The observer field is static on CrashLogUploader, so this cancels a crash upload
            // still in flight from any InstrumentData.
            if (CrashLogUploader.uploadObserver != null) {
                CrashLogUploader.uploadObserver.dispose();
                CrashLogUploader.uploadObserver = null;
            }
            CrashLogEntity params = new CrashLogEntity();
            params.setCode(code);
            if (UserInfo.getInstance() != null) {
                // A missing aid or uid becomes 0. Non-numeric text throws and lands in the catch
                // below, so no request is sent.
                params.setAid(TextUtils.isEmpty(UserInfo.getInstance().getAid()) ? 0L : Long.parseLong(UserInfo.getInstance().getAid()));
                params.setUid(TextUtils.isEmpty(UserInfo.getInstance().uid) ? 0L : Long.parseLong(UserInfo.getInstance().uid));
                params.setGaid(UserInfo.getInstance().gaid);
            } else {
                params.setAid(0L);
                params.setUid(0L);
            }
            params.setAndroid_id(DeviceUtils.getAndroidId(YoumiOffersWallSdk.getApp()));
            params.setResult(content);
            params.setBrand(Build.BRAND);
            params.setModel(Build.MODEL);
            params.setDevice_name(DeviceUtils.getDeviceName(null));
            params.setLang(Locale.getDefault().getLanguage());
            params.setDevice_country(Locale.getDefault().getCountry());
            params.setTimezone(TimeZone.getDefault().getID());
            params.setDisk(DeviceUtils.getDiskSize());
            params.setOsv(String.valueOf(Build.VERSION.SDK_INT));
            params.setSdk_version("2.7.6");
            // The timestamp is parsed back out of the JSON content and is 0 when absent.
            params.setTimestamp(new JSONObject(content).optLong("timestamp"));
            ApiClient.log("InstrumentUtility", params.toString());
            ArrayList<CrashLogEntity> list = new ArrayList<>();
            list.add(params);
            // CrashLogUploadCallback is given fileName for the success case; UploadErrorLogger
            // handles failures.
            LambdaObserver observer = new LambdaObserver<>(new CrashLogUploadCallback(fileName), new UploadErrorLogger(), Functions.EMPTY_ACTION, Functions.emptyConsumer());
            ApiClient.getService()
                    .postCrashLogs(list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
            CrashLogUploader.uploadObserver = observer;
        } catch (Exception e) {
            ApiClient.log("InstrumentUtility", "upload crash throwable e " + e.getMessage());
            e.printStackTrace();
        }
    }

    // 导出为 JSON 字符串
    @Nullable
    @Override
    public String toString() {
        // Null fields are left out. OS version and model come from Build when this runs, not when
        // the crash happened.
        try {
            JSONObject json = new JSONObject();
            json.put("code", code);
            json.put("device_os_version", Build.VERSION.RELEASE);
            json.put("device_model", Build.MODEL);
            if (appVersion != null) {
                json.put("app_version", appVersion);
            }
            if (timestamp != null) {
                json.put("timestamp", timestamp);
            }
            if (reason != null) {
                json.put("reason", reason);
            }
            if (callstack != null) {
                json.put("callstack", callstack);
            }
            if (type != null) {
                json.put("type", type);
            }
            return json.toString();
        } catch (JSONException e) {
            // Callers receive null only when building the JSON throws.
            return null;
        }
    }
}
