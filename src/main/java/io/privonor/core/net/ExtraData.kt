package io.privonor.core.net

/**
 * A class containing extra data as key/value pairs.
 */
class ExtraData {
    /**
     * Every value is stored as a string, keyed by a non-empty name.
     */
    private val values = HashMap<String, String>()

    /**
     * Merge the values from [newFields] into this instance, overwriting existing key/value pairs.
     * @param newFields the new fields to merge with.
     */
    fun merge(newFields: ExtraData) {
        // Entries from newFields replace existing entries that have the same key.
        for ((key, value) in newFields.values) {
            put(value, key)
        }
    }

    /**
     * Put a key/value pair into this ExtraData.
     * If the key is empty, no extra will be stored.
     * @param value the value to put
     * @param key the key under which the value should be stored.
     */
    fun put(value: Any?, key: String) {
        if (key.isNotEmpty()) {
            // A null value is stored as the string "null".
            values[key] = value.toString()
        }
    }

    /**
     * Returns the internal map itself, so changes made by the caller change this instance.
     */
    fun getValues(): HashMap<String, String> {
        return values
    }
}
