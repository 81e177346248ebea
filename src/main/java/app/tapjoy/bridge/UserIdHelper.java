/*
 * Three static methods take a TJSetUserIDListener and, for two of them, a string. Each body is
 * empty, so every call returns without effect.
 */
package app.tapjoy.bridge;

import com.tapjoy.TJSetUserIDListener;

public final class UserIdHelper {
    public static void setUserId(final TJSetUserIDListener listener, final int n, final String s) {
    }
    
    public static void clearUserId(final TJSetUserIDListener listener) {
    }
    
    @Deprecated
    public static void setUserIdLegacy(final TJSetUserIDListener tjSetUserIDListener, final String s) {
    }
}
