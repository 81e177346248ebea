/*
 * Forwards info and error events, tagged with a fixed set of attributes, to the config taken from
 * the wrapped logger; createCall builds child loggers whose attributes accumulate along the chain.
 */
package io.privonor.core.net

internal class ContextLogger(ctx: NetworkLogger, extra: ExtraData) :
    NetworkLogger {
    private val attributes: ExtraData
    private val logger: HttpRequestBuilder

    init {
        // Entries are copied into a new ExtraData instead of keeping the caller's object.
        val clone = ExtraData()
        clone.getValues().putAll(extra.getValues())
        attributes = clone
        logger = ctx.getConfig()
    }

    override fun getConfig(): HttpRequestBuilder {
        return logger
    }

    override fun createCall(extra: ExtraData): ContextLogger {
        val fullExtra = ExtraData()
        // Inherited attributes are merged before the new ones.
        fullExtra.merge(attributes)
        fullExtra.merge(extra)
        return ContextLogger(logger, fullExtra)
    }

    override fun logInfo(tag: String, msg: String) {
        log(tag, msg, null, Level2.INFO)
    }

    override fun logError(tag: String, msg: String, tr: Throwable) {
        log(tag, msg, tr, Level2.ERROR)
    }

    fun log(tag: String, msg: String, tr: Throwable?, level: Level2) {
        logger.logEvent(tag, msg, tr, level, attributes.getValues())
    }
}
