/*
 * Records the operating system name, release, build id, kernel version and root status at
 * construction and serializes only the values that are present and non-empty.
 */
package io.privonor.core.net

import android.os.Build
import io.privonor.core.net.AppDataProvider
import org.json.JSONObject

internal class OsInfo(provider: DataProvider) : JsonObjectSupplier {
    val name = "Android"
    val version: String = Build.VERSION.RELEASE
    val build: String = Build.ID
    /**
     * Reading the os.version property may throw, for example a SecurityException; that case or an
     * absent property leaves kernel_version out.
     */
    val kernelVersion: String? = try {
        System.getProperty("os.version")
    } catch (ignored: Exception) {
        null
    }
    /**
     * Requires the provider to be an AppDataProvider; a null result omits the rooted key.
     */
    val rooted: Boolean? = (provider as AppDataProvider).isRooted

    override fun getJsonObject(): JSONObject
        {
            val data = JSONObject()
            if (name.isNotEmpty()) {
                data.put("name", name)
            }
            if (version.isNotEmpty()) {
                data.put("version", version)
            }
            if (build.isNotEmpty()) {
                data.put("build", build)
            }
            if (!kernelVersion.isNullOrEmpty()) {
                data.put("kernel_version", kernelVersion)
            }
            rooted?.let { data.put("rooted", rooted) }
            return data
        }
}
