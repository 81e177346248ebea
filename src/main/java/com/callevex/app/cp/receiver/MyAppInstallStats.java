/*
 * Broadcast receiver for package changes that strips the package: prefix from the intent data and
 * reports newly added packages to the static installListener, if one is set.
 */
package com.callevex.app.cp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import logging.AppLog;

public class MyAppInstallStats extends BroadcastReceiver {
    public static MyAppInstallStats instance;
    public static IntentFilter intentFilter;
    public static InstallListener installListener;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // getData() must be non-null here, or this line throws before any check runs.
        String dataString = intent.getData().toString();
        AppLog.info("收到安装成功app的广播-》" + dataString);
        if (TextUtils.isEmpty(dataString)) {
            return;
        }
        if (!dataString.startsWith("package")) {
            return;
        }
        // Example: data package:com.example.app becomes com.example.app.
        String replaceFirst = dataString.replaceFirst("package:", "");
        // Only PACKAGE_ADDED reaches the listener; replaced and removed packages are parsed but
        // produce no callback.
        if (action.equals("android.intent.action.PACKAGE_ADDED")) {  // 安装
            if (installListener != null) {
                installListener.onPackageInstalled(replaceFirst);
            }
        } else if (action.equals("android.intent.action.PACKAGE_REPLACED")) { // 替换

        } else if (action.equals("android.intent.action.PACKAGE_REMOVED")) {  // 删除

        }
    }

    public interface InstallListener {
        /**
         * @param packageName 安装的应用包名
         */
        void onPackageInstalled(String packageName);
    }

}
