/*
 * Opens private SharedPreferences under the Facebook access token manager's file name, through the
 * SDK's application context.
 */
package app.callbacks

import android.content.Context
import android.content.SharedPreferences

class AccessTokenStore {
    val prefs: SharedPreferences = com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences(
        "com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE
    )
}
