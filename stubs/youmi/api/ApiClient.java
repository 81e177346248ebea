// Stand-in for the YouMi SDK core: the wall's client. Requests go to the wall server's paths on the base
// URL of the setting cp.backend.url (system property) or CP_BACKEND_URL (environment), so that the
// stand-in backend can answer them; replies are the {code, message, data} envelope.
package api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.mvp.model.ConfigEntity;
import net.youmi.overseas.android.mvp.model.CrashLogEntity;
import net.youmi.overseas.android.mvp.model.ErrorRecordEntity;
import net.youmi.overseas.android.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.android.mvp.model.TaskDetailEntity;
import net.youmi.overseas.android.mvp.model.TaskEntity;
import net.youmi.overseas.android.mvp.model.TaskListEntity;
import net.youmi.overseas.android.mvp.model.TaskRecordEntity;
import net.youmi.overseas.android.utils.NetworkTypeEnum;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import response.AdPointResponse;

public final class ApiClient {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Service SERVICE = new Service();

    /** The application, once the SDK is initialised. */
    public static Context appContext = YoumiOffersWallSdk.getInstance().getApp();

    private ApiClient() {
    }

    public static Service getService() {
        return SERVICE;
    }

    public static Service getApi() {
        return SERVICE;
    }

    /** A copy of params with the common fields every wall request carries: app key, user and time. */
    public static HashMap<String, String> buildParams(Map<String, String> params) {
        HashMap<String, String> out = params == null ? new HashMap<>() : new HashMap<>(params);
        YoumiOffersWallSdk sdk = YoumiOffersWallSdk.getInstance();
        out.put("app_key", sdk.getAppKey() == null ? "" : sdk.getAppKey());
        out.put("user_id", sdk.getUserId() == null ? "" : sdk.getUserId());
        out.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
        return out;
    }

    public static NetworkTypeEnum getNetworkType(Context context) {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null || cm.getActiveNetwork() == null ? null
                : cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            return NetworkTypeEnum.NO_NETWORK;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkTypeEnum.WIFI;
        }
        if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkTypeEnum.UNKNOWN;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int type;
        try {
            type = tm == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : tm.getDataNetworkType();
        } catch (SecurityException e) {
            return NetworkTypeEnum.MOBILE;
        }
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS: case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA: case TelephonyManager.NETWORK_TYPE_1xRTT:
                return NetworkTypeEnum.MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS: case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSDPA: case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return NetworkTypeEnum.MOBILE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkTypeEnum.MOBILE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkTypeEnum.MOBILE_5G;
            default:
                return NetworkTypeEnum.MOBILE;
        }
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The wall server's calls; each runs when subscribed and emits the reply with data typed for the call. */
    public static final class Service {
        public Observable<AdPointResponse> withDeviceParams(Map<String, String> params) {
            return call("POST", "/v1/config", params, ConfigEntity.class);
        }

        public Observable<AdPointResponse> reportCheckResult(Map<String, String> params) {
            return call("POST", "/v1/dev/check", params, null);
        }

        public Observable<AdPointResponse> post(Map<String, String> params) {
            return call("POST", "/v1/ad/success", params, GetAdSuccessEntity.class);
        }

        public Observable<AdPointResponse> get(Map<String, String> params) {
            return call("GET", "/v1/ads/detail", params, TaskDetailEntity.class);
        }

        public Observable<AdPointResponse> postStep(Map<String, String> params) {
            return call("POST", "/v1/ads/step", params, TaskDetailEntity.class);
        }

        public Observable<AdPointResponse> getAds(Map<String, String> params) {
            return call("GET", "/v1/ads", params, new TypeToken<List<TaskEntity>>() { }.getType());
        }

        public Observable<AdPointResponse> getUnfinishedTasks(Map<String, String> params) {
            return call("GET", "/v1/ads/unfinished", params, TaskListEntity.class);
        }

        public Observable<AdPointResponse> getTaskRecords(Map<String, String> params) {
            return call("GET", "/v1/task_records", params, new TypeToken<List<TaskRecordEntity>>() { }.getType());
        }

        public Observable<AdPointResponse> notRecommendTask(Map<String, String> params) {
            return call("POST", "/v1/ads/not_recommend", params, null);
        }

        public Observable<AdPointResponse> postPageInfo(Map<String, String> params) {
            return call("POST", "/v1/dev/snap", params, null);
        }

        public Observable<AdPointResponse> postErrorRecord(ErrorRecordEntity record) {
            return call("POST", "/v1/error_record", record, null);
        }

        /** Crash logs, sent as {"logs": [...]}. */
        public Observable<AdPointResponse> postCrashLogs(List<CrashLogEntity> logs) {
            return call("POST", "/v1/crash_log", Collections.singletonMap("logs", logs), null);
        }

        private Observable<AdPointResponse> call(String method, String path, Object body, Type dataType) {
            return Observable.fromCallable(() -> {
                String base = System.getProperty("cp.backend.url", System.getenv("CP_BACKEND_URL"));
                HttpUrl url = base == null ? null : HttpUrl.parse(base.replaceAll("/+$", "") + path);
                if (url == null) {
                    throw new IOException("no wall server: set cp.backend.url or CP_BACKEND_URL");
                }
                Request.Builder request = new Request.Builder();
                if ("GET".equals(method)) {
                    HttpUrl.Builder withQuery = url.newBuilder();
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) body).entrySet()) {
                        withQuery.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                    request.url(withQuery.build());
                } else {
                    request.url(url).post(RequestBody.create(GSON.toJson(body), JSON));
                }
                try (Response response = HTTP.newCall(request.build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code() + " for " + path);
                    }
                    JsonObject json = GSON.fromJson(response.body().string(), JsonObject.class);
                    AdPointResponse reply = GSON.fromJson(json, AdPointResponse.class);
                    reply.setData(dataType == null || !json.has("data") ? null : GSON.fromJson(json.get("data"), dataType));
                    return reply;
                }
            });
        }
    }
}
