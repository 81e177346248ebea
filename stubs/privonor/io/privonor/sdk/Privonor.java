// Stand-in for the Privonor offer-wall SDK's entry (the SDK is served by no registry and its entry
// classes are not in the tree). initialise starts the SDK core given in io/privonor/core/net: the init
// state (PlaytimeInitState) goes to loading, the init call goes through HttpClient to the SDK's server
// (the cp.privonor.url / CP_PRIVONOR_URL base when set), and its result, through ResultDispatcher and
// SdkResultsHandler, ends the state as initialised or, with an error report (ErrorEvent), in error.
// Once initialised, showOfferwall opens a plain stand-in wall screen, PrivonorWallActivity.
package io.privonor.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.privonor.core.net.ExecutorPools;
import io.privonor.core.net.HttpClient;
import io.privonor.core.net.HttpException2;
import io.privonor.core.net.HttpRequest;
import io.privonor.core.net.HttpRequestBuilder;
import io.privonor.core.net.HttpResult;
import io.privonor.core.net.PlaytimeInitState;
import io.privonor.core.net.ResultDispatcher;
import io.privonor.sdk.internal.SdkDataProvider;
import io.privonor.sdk.internal.SdkLogger;
import io.privonor.sdk.internal.SdkResultsHandler;

import java.io.IOException;
import java.util.HashMap;

public final class Privonor {
    private static volatile String userId;

    private Privonor() {
    }

    /** Initialises the SDK for the user; a missing user id, or an init already loading, starts nothing. */
    public static void initialise(Context context, String uid) {
        if (uid == null || uid.isEmpty() || PlaytimeInitState.isLoading) {
            return;
        }
        userId = uid;
        SdkDataProvider data = new SdkDataProvider(new SdkDataProvider.AppData(context.getApplicationContext()));
        data.getAppData().getPreferences().edit().putString("f", uid).apply();
        SdkLogger.logger = new HttpRequestBuilder(data);
        PlaytimeInitState.isLoading = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", uid);
        HttpRequest request = new HttpRequest("GET", server() + "/privonor/init/v1", null, params);
        ResultDispatcher results = new ResultDispatcher(new SdkResultsHandler.ResultsCallback(new SdkResultsHandler(), "init", null));
        ExecutorPools.cpuExecutor.execute(() -> {
            HttpResult result;
            try {
                result = HttpClient.execute(request);
            } catch (IOException e) {
                result = new HttpResult(702, null, new HttpException2("HTTP request failed", e, 702));
            }
            results.onResult(result);
        });
    }

    private static String server() {
        String base = System.getProperty("cp.privonor.url", System.getenv("CP_PRIVONOR_URL"));
        return base == null || base.isEmpty() ? "https://sdk.privonor.example" : base;
    }

    public static boolean isReady() {
        return PlaytimeInitState.isInitialised;
    }

    public static String getUserId() {
        return userId;
    }

    /** Shows the wall; false when the SDK is not ready. */
    public static boolean showOfferwall(Activity activity) {
        if (!isReady()) {
            return false;
        }
        activity.startActivity(new Intent(activity, PrivonorWallActivity.class));
        return true;
    }
}
