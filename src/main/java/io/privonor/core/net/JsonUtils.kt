/*
 * Converts Kotlin collections and maps into org.json arrays and objects, recursing into nested
 * maps and collections and asking supplier objects for their own JSON form. Integers stay
 * integral, floats widen to doubles, and anything unmatched, null included, is stored as its
 * toString text.
 */
package io.privonor.core.net

import org.json.JSONArray
import org.json.JSONObject

internal object JsonUtils {
    /**
     * Element order follows the collection's iteration order, so a HashSet yields no fixed order.
     */
    fun toJsonArray(collection: Collection<*>): JSONArray =
        JSONArray().apply {
            collection.forEach {
                when (it) {
                    is Map<*, *> -> put(toJsonObject(it))
                    is Collection<*> -> put(toJsonArray(it))
                    is JsonObjectSupplier -> put(it.jsonObject)
                    is JsonArraySupplier -> put(it.jsonArray)
                    is JSONObject, is JSONArray -> put(it)
                    is Int -> put(it.toInt())
                    is Long -> put(it.toLong())
                    is Boolean -> put(it)
                    is Float -> put(it.toDouble())
                    is Double -> put(it.toDouble())
                    else -> put(it.toString())
                }
            }
        }

    fun toJsonObject(map: Map<*, *>): JSONObject =
        JSONObject().apply {
            map.forEach { (key, value) ->
                run {
                    // Keys are stringified, so distinct keys with equal text, such as 1 and "1",
                    // collide and the one iterated last wins.
                    val keyString = key.toString()
                    // Collection values become arrays here, and any other value not matched below
                    // is stored as its toString() text.
                    when (value) {
                        is Map<*, *> -> put(keyString, toJsonObject(value))
                        is Collection<*> -> put(keyString, toJsonArray(value))
                        is JsonObjectSupplier -> put(keyString, value.jsonObject)
                        is JsonArraySupplier -> put(keyString, value.jsonArray)
                        is JSONObject, is JSONArray -> put(keyString, value)
                        is Int -> put(keyString, value.toInt())
                        is Long -> put(keyString, value.toLong())
                        is Boolean -> put(keyString, value)
                        is Float -> put(keyString, value.toDouble())
                        is Double -> put(keyString, value.toDouble())
                        else -> put(keyString, value.toString())
                    }
                }
            }
        }

    /**
     * True for null and for an empty string; a string of spaces counts as non-empty.
     */
    fun isFieldEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
