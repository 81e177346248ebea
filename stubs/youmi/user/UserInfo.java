// Stand-in for the YouMi SDK core: the wall's user and display settings, one instance for the process
// (the detail screen's config.UserInfo is the same class).
package user;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.mvp.model.TranslateEntity;

public final class UserInfo {
    private static final UserInfo INSTANCE = new UserInfo();

    /** The application, taken from the SDK once it is initialised. */
    public Context context;
    /** The SDK user the wall was opened for; uid is the wall server's own id for that user. */
    public String userId, uid, thirdUid, gaid, appId, callbackTag;
    /** Shown after payouts; none until the wall's config names one. */
    public String pointUnit = "";
    public TranslateEntity translateEntity;
    public boolean showGuideTask = true;
    public boolean slideUpEnabled, openDeepLinkEnabled;
    // set from the wall's config (showConfig)
    public String titleBackgroundColor, titleTextColor, titleText;
    public String btnTextColor, btnBackgroundColor, btnCurrencyIcon;
    public String coinTextColor, coinBgColor;
    public boolean enableCollectDevSnap;
    public int collectInterval, dailyLimit, isCheckDebugging;

    private UserInfo() {
    }

    public static UserInfo getInstance() {
        YoumiOffersWallSdk sdk = YoumiOffersWallSdk.getInstance();
        if (INSTANCE.context == null) {
            INSTANCE.context = sdk.getApp();
        }
        if (INSTANCE.userId == null) {
            INSTANCE.userId = sdk.getUserId();
        }
        if (INSTANCE.appId == null) {
            INSTANCE.appId = sdk.getAppKey();
        }
        return INSTANCE;
    }

    public String getUserId() {
        return userId;
    }

    public String getAid() {
        return appId;
    }

    /** The advertising id when known, else the Android id. */
    public String getDeviceId() {
        if (!TextUtils.isEmpty(gaid) || context == null) {
            return gaid;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
