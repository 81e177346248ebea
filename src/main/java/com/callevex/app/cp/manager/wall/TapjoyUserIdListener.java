/*
 * Tapjoy user-id listener that also acts as a LevelLogger, writing java.util.logging levels to
 * Android Log under the constructor string. On success it logs that string; the two-argument
 * failure is logged as an error, and the string-only failure is passed to UserIdHelper.
 */
package com.callevex.app.cp.manager.wall;

import android.util.Log;

import com.tapjoy.TJSetUserIDListener;

import app.tapjoy.bridge.UserIdHelper;

import java.util.logging.Level;

import logger.LevelLogger;

import logging.AppLog;

public final class TapjoyUserIdListener implements TJSetUserIDListener, LevelLogger {
    public final String logTag;

    public TapjoyUserIdListener(String logTag) {
        this.logTag = logTag;
    }

    /**
     * Maps by intValue thresholds: FINEST and FINER become VERBOSE, FINE and CONFIG become DEBUG,
     * INFO stays INFO, WARNING becomes WARN, and SEVERE and above become ERROR. For example,
     * CONFIG is 700, which is below INFO's 800 but not below FINE's 500.
     */
    public static int toAndroidLogLevel(Level level) {
        int levelValue = level.intValue();
        if (levelValue < Level.INFO.intValue()) {
            if (levelValue < Level.FINE.intValue()) {
                return Log.VERBOSE;
            }
            return Log.DEBUG;
        }
        if (levelValue < Level.WARNING.intValue()) {
            return Log.INFO;
        }
        if (levelValue < Level.SEVERE.intValue()) {
            return Log.WARN;
        }
        return Log.ERROR;
    }

    @Override
    public void log(Level level, String message) {
        // OFF is skipped; without this check its maximal value would be logged as ERROR.
        if (level != Level.OFF) {
            Log.println(toAndroidLogLevel(level), logTag, message);
        }
    }

    @Override
    public void log(Level level, String message, Throwable error) {
        if (level != Level.OFF) {
            Log.println(toAndroidLogLevel(level), logTag,
                    message +"\n" + Log.getStackTraceString(error));
        }
    }

    @Override
    public void onSetUserIDFailure(String userID) {
        UserIdHelper.setUserIdLegacy(this, userID);
    }

    @Override
    public void onSetUserIDSuccess() {
        AppLog.info("TapJoyManager-onSetUserIDSuccess userId: " + logTag);
    }

    @Override
    public void onSetUserIDFailure(int code, String message) {
        AppLog.error("TapJoyManager-onSetUserIDFailure code: "+code +", message: "+message);
    }
}
