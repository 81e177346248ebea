/*
 * Flattens a throwable and its chain of causes into a JSON list of entries, outermost exception
 * first, each entry holding module, type, message and stack trace.
 */
package io.privonor.core.net

import java.util.ArrayDeque
import org.json.JSONObject

internal class ExceptionChain(exception: Throwable) : JsonObjectSupplier {
    private val exceptions: ArrayDeque<ExceptionEntry> = ArrayDeque()

    init {
        var ex: Throwable? = exception
        // Tracks visited throwables so that a cause chain looping back on itself ends instead of
        // repeating forever, and each throwable appears once.
        val processed: MutableSet<Throwable> = HashSet()
        while (ex != null && !processed.contains(ex)) {
            exceptions.add(ExceptionEntry(ex))
            processed.add(ex)
            ex = ex.cause
        }
    }

    override fun getJsonObject(): JSONObject
        = JSONObject().put("values", JsonUtils.toJsonArray(exceptions))

    private class ExceptionEntry(exception: Throwable) : JsonObjectSupplier {
        private val module: String?
        private val type: String
        private val value: String?
        private val stacktrace: StackTraceInfo

        // Splits the class name at dots: "java.lang.IllegalStateException" gives module
        // "java.lang" and type "IllegalStateException"; a class with no package gives an empty
        // module, which getJsonObject then omits.
        init {
                // package part becomes the module, simple class name the type
                val (first, second) = exception.javaClass.name.split(Regex("\\."))
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                    .let { it.dropLast(1) to it.last() }
                module = first.joinToString(separator = ".")
                type = second
            value = exception.message
            stacktrace = StackTraceInfo(exception)
        }

        override fun getJsonObject(): JSONObject
            = JSONObject()
                .put("type", type)
                .put("value", value)
                .put("stacktrace", stacktrace.jsonObject).apply {
                    if (!module.isNullOrEmpty()) {
                        put("module", module)
                    }
                }
    }
}
