/*
 * Reads the build channel from the app manifest's meta-data and opens web links in an external
 * viewer; both methods are static and share no state.
 */
package app.display;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.callevex.app.base.BaseContext;
import com.callevex.app.base.topfun.StringTopKt;

/**
 * 这里可以获取项目相关信息
 */
public final class AppHelper {

    /**
     * 获取渠道名字
     *
     * @param context context
     * @return channelName
     */
    public static String getChannelName(Context context) {
        String channel = "test";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                // A string value wins; if it is empty or absent, an integer under the same key is
                // tried, since numeric meta-data is stored as an int. Example: an int value of
                // 1005 yields "1005", while 0, a missing key or any exception (such as absent
                // meta-data) keeps "test".
                String name = applicationInfo.metaData.getString("CP_APP_CHANNEL");
                if (!TextUtils.isEmpty(name)) {
                    channel = name;
                } else {
                    channel = applicationInfo.metaData.getInt("CP_APP_CHANNEL") != 0 ? applicationInfo.metaData.getInt("CP_APP_CHANNEL") + "" : channel;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }


    /**
     * 打开第三方链接
     *
     * @param link url
     */
    public static void openLink(String link) {
        if (TextUtils.isEmpty(link)) {
            StringTopKt.showToast("link is empty");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Needed when the starting context is not an Activity; without it startActivity can
            // throw.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(link));
            BaseContext.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            StringTopKt.showToast("browser not found");
        }
    }
}
