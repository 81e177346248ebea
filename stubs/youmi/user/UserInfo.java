// Stand-in for the YouMi SDK core: the wall's user and display settings, one instance for the process.
package user;

import android.content.Context;

import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.mvp.model.TranslateEntity;

public final class UserInfo {
    private static final UserInfo INSTANCE = new UserInfo();

    /** The application, taken from the SDK once it is initialised. */
    public Context context;
    public TranslateEntity translateEntity;
    public boolean showGuideTask = true;
    public boolean slideUpEnabled;
    public String coinIconUrl, coinTextColor, coinBgColor;

    private UserInfo() {
    }

    public static UserInfo getInstance() {
        if (INSTANCE.context == null) {
            INSTANCE.context = YoumiOffersWallSdk.getInstance().getApp();
        }
        return INSTANCE;
    }
}
