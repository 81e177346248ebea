/*
 * Captures a one-time snapshot of the device's hardware, memory, storage, screen, power and locale
 * state and serializes it as a JSON object. Every field is computed during construction, so values
 * such as free memory or battery level reflect that moment, not the time getJsonObject is called.
 * Screen, battery, charging and device-type values come from the provider, which is cast to
 * AppDataProvider; any other DataProvider makes construction throw ClassCastException.
 * getJsonObject only reads the stored fields, so repeated calls yield the same content.
 */
package io.privonor.core.net

import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import io.privonor.core.net.AppDataProvider
import io.privonor.core.net.DateUtils
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

internal class DeviceInfo(provider: DataProvider) : JsonObjectSupplier {
    val model: String? = Build.MODEL
    val brand: String? = Build.BRAND
    val modelName: String? = model
    val modelId: String? = Build.ID
    val cpuAbi: String? = Build.CPU_ABI
    val batteryLevel: Double? = (provider as AppDataProvider).batteryLevel
    val manufacturer: String? = Build.MANUFACTURER
    /**
     * Joins x and y with the letter x: a size of x=1080, y=2400 gives "1080x2400".
     */
    val screenResolution = (provider as AppDataProvider).screenSize.let { "${it.x}x${it.y}" }
    val screenHeight = (provider as AppDataProvider).screenSize.y
    val screenWidth = (provider as AppDataProvider).screenSize.x
    val online = true
    val charging = (provider as AppDataProvider).isCharging
    /**
     * True only when the build fingerprint contains the substring "generic".
     */
    val simulator = Build.FINGERPRINT.contains("generic")
    /**
     * These three are JVM heap figures for this process, not device RAM: totalMemory is the heap
     * currently allocated, freeMemory the unused part of it, and maxMemory the most the heap may
     * grow to.
     */
    val memorySize = Runtime.getRuntime().totalMemory()
    val freeMemory = Runtime.getRuntime().freeMemory()
    val usableMemory = Runtime.getRuntime().maxMemory()
    /**
     * Total bytes on the data partition as block count times block size in Long arithmetic; for
     * example 1,000,000 blocks of 4096 bytes give 4,096,000,000.
     */
    val storageSize: Long = (Environment.getDataDirectory().let { dataDirectory ->
        StatFs(dataDirectory.path)
    }.let { stat ->
        stat.blockCountLong *
            stat.blockSizeLong
    })
    /**
     * availableBlocksLong counts blocks usable by this app, which can be fewer than the
     * partition's free blocks.
     */
    val freeStorage: Long = (Environment.getDataDirectory().let { dataDirectory ->
        StatFs(dataDirectory.path)
    }.let { stat ->
        stat.availableBlocksLong *
            stat.blockSizeLong
    })
    /**
     * External figures are measured only when external storage is MEDIA_MOUNTED; otherwise they
     * stay null and getJsonObject leaves their keys out.
     */
    val externalStorageSize: Long? = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        Environment.getExternalStorageDirectory().let { extDirectory ->
            StatFs(extDirectory.path)
        }.let { stat ->
            stat.blockCountLong * stat.blockSizeLong
        }
    } else {
        null
    }
    val externalFreeStorage: Long? = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        Environment.getExternalStorageDirectory().let { extDirectory ->
            StatFs(extDirectory.path)
        }.let { stat ->
            stat.availableBlocksLong * stat.blockSizeLong
        }
    } else {
        null
    }
    /**
     * Boot moment is wall-clock now minus time since boot: now 1,000,000 ms and 400,000 ms elapsed
     * give 600,000 ms, so a wall-clock change after boot shifts the result.
     */
    val bootTime = DateUtils.formatTimeStamp(System.currentTimeMillis() - SystemClock.elapsedRealtime())
    val timezone = TimeZone.getDefault().id
    val language = Locale.getDefault().toString()
    val processorCount = Runtime.getRuntime().availableProcessors()
    val deviceType = (provider as AppDataProvider).deviceType

    /**
     * A null model leaves out the "name" key, because org.json's put removes a mapping when given
     * null.
     */
    override fun getJsonObject(): JSONObject
        = JSONObject()
            .put("name", model).apply {
                brand?.let { put("family", brand) }
                modelName?.let { put("model", modelName) }
                modelId?.let { put("model_id", modelId) }
                cpuAbi?.let { put("arch", cpuAbi) }
                batteryLevel?.let {
                    put("battery_level", batteryLevel)
                }
                manufacturer?.let { put("manufacturer", manufacturer) }
                screenResolution?.let { put("screen_resolution", screenResolution) }
                put("screen_height_pixels", screenHeight)
                put("screen_width_pixels", screenWidth)
                online?.let { put("online", online) }
                charging?.let { put("charging", charging) }
                simulator?.let { put("simulator", simulator) }
                memorySize?.let { put("memory_size", memorySize) }
                freeMemory?.let { put("free_memory", freeMemory) }
                usableMemory?.let { put("usable_memory", usableMemory) }
                storageSize?.let { put("storage_size", storageSize) }
                freeStorage?.let { put("free_storage", freeStorage) }
                externalStorageSize?.let { put("external_storage_size", externalStorageSize) }
                externalFreeStorage?.let { put("external_free_storage", externalFreeStorage) }
                bootTime?.let { put("boot_time", bootTime) }
                timezone?.let { put("timezone", timezone) }
                language?.let { put("language", language) }
                processorCount?.let { put("processor_count", processorCount) }
                deviceType?.let { put("device_type", deviceType) }
            }
}
