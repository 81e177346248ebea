package io.privonor.core.net

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

internal object AppMetadata {

    /**
     * get a String value from the application meta data
     *
     * @param key the key
     * @return the String value or null if the value is not found
     */
    fun getMetaDataString(context: Context, key: String?): String? {
        val manager = context.packageManager
        // API 33 and later need the ApplicationInfoFlags overload, and older levels use the
        // int-flag call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            manager.getApplicationInfo(context.packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
        } else {
            @Suppress("DEPRECATION")
            manager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        }.metaData?.getString(key)
    }
}
