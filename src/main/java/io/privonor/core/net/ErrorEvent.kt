/*
 * Assembles an error report for one event: the constructor fixes an id, a timestamp in seconds,
 * SDK data, user data and device, OS and app context taken from the provider, plus an optional
 * cause chain and message, and getJsonObject serializes them. Only debug_meta is rebuilt on each
 * serialization; everything else is set at construction, so repeated calls reuse the same event
 * id. The provider must be an AppDataProvider, since the build-id tag is read through a cast.
 */
package io.privonor.core.net

import io.privonor.core.net.AppDataProvider
import io.privonor.sdk.internal.SdkLogger
import java.util.UUID
import org.json.JSONObject

internal class ErrorEvent(
    provider: DataProvider,
    private val level: Level?,
    message: Message2?,
    throwable: Throwable?,
    private val platform: String
) : JsonObjectSupplier {

    private val eventId: UUID
    private val timestamp: Long
    private val sdk: SdkVersionInfo
    private val logger: String?
    private val release: String
    private val tags = HashMap<String, String?>()
    private val serverName = "https://prod.errors.example"
    private val environment = "production"
    private val user: UserInfo
    private val contexts: DeviceOsAppInfo

    private var exception: ExceptionChain? = null
    private val message: Message2?

    init {
        // Serialized without hyphens, so the id becomes 32 hexadecimal characters.
        eventId = UUID.randomUUID()
        // Whole seconds since the epoch; integer division drops the milliseconds, so 12,345 ms
        // becomes 12.
        timestamp = System.currentTimeMillis() / 1000
        sdk = SdkVersionInfo()
        logger = SdkLogger::class.java.canonicalName
        release = "3.3.0"
        user = UserInfo(provider)
        contexts = DeviceOsAppInfo(provider)

        // With no throwable the "exception" key is left out of the JSON.
        if (throwable != null) {
            exception = ExceptionChain(throwable)
        }
        this.message = message

        tags["platform"] = platform
        tags["app.build_id"] = (provider as AppDataProvider).buildId
    }

    override fun getJsonObject(): JSONObject
        {
            val data = JSONObject()
                .put("event_id", eventId.toString().replace("-", ""))
                .put("timestamp", timestamp)
                .put("debug_meta", BuildInfoJson().jsonObject)
                .put("platform", platform)
            if (level != null) {
                data.put("level", level.toString())
            }
            if (!JsonUtils.isFieldEmpty(logger)) {
                data.put("logger", logger)
            }
            if (!JsonUtils.isFieldEmpty(null)) {
                data.put("transaction", null)
            }
            if (!JsonUtils.isFieldEmpty(serverName)) {
                data.put("server_name", serverName)
            }
            if (!JsonUtils.isFieldEmpty(release)) {
                data.put("release", release)
            }
            if (!JsonUtils.isFieldEmpty(null)) {
                data.put("dist", null)
            }
            // Tags are converted through JsonUtils.toJsonObject, which stores each value as its
            // toString text.
            if (tags.isNotEmpty()) {
                data.put("tags", JsonUtils.toJsonObject(tags))
            }
            if (!JsonUtils.isFieldEmpty(environment)) {
                data.put("environment", environment)
            }
            data.put("sdk", sdk.jsonObject)
            if (exception != null) {
                data.put("exception", exception!!.jsonObject)
            }
            if (message != null) {
                data.put("message", message.jsonObject)
            }
            data.put("user", user.jsonObject)
            data.put("contexts", contexts.jsonObject)
            return data
        }
}
