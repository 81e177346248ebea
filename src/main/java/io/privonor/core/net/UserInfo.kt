/*
 * Gathers the user id and username from the SDK's preferences, plus any extras, into one JSON
 * object; constructing it with anything but an SdkDataProvider throws.
 */
package io.privonor.core.net

import io.privonor.sdk.internal.SdkDataProvider
import org.json.JSONObject

class UserInfo(dataProvider: DataProvider) : JsonObjectSupplier {
    val id: String?
    val username: String?
    val extras: MutableMap<String, String> = HashMap()

    init {
        dataProvider as SdkDataProvider
        val appData = dataProvider.appData
        val preferences = appData.getPreferences()
        // A ClassCastException from getString is printed and replaced by "unknown", the same value
        // given as the default.
        id = try {
            preferences.getString("f", "unknown")
        } catch (e: ClassCastException) {
            e.printStackTrace()
            "unknown"
        }
        val userPreferences = appData.getPreferences()
        username = try {
            userPreferences.getString("c", "unknown")
        } catch (e: ClassCastException) {
            e.printStackTrace()
            "unknown"
        }
    }

    override fun getJsonObject(): JSONObject {
        val result = JSONObject()
            .put("id", id)
            .put("username", username)
        // Extras are put last, so a key named id or username replaces the value above.
        for ((key, value) in extras) {
            result.put(key, value)
        }
        return result
    }
}
