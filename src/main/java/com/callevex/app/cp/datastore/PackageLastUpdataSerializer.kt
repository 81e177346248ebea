/*
 * Stores a JSONObject for a DataStore as its toString text. Empty or malformed content reads back
 * as an empty JSONObject instead of throwing. Write errors are logged and rethrown.
 */
package com.callevex.app.cp.datastore

import android.text.TextUtils
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import org.json.JSONObject

object PackageLastUpdataSerializer : Serializer<JSONObject> {

    override val defaultValue: JSONObject
        get() = JSONObject()

    override suspend fun readFrom(input: InputStream): JSONObject {
        try {
            val bytes = input.readBytes()
            val json = bytes.decodeToString()
            // Empty content, such as a file that was never written, skips parsing. Text that is
            // not a JSON object makes JSONObject throw, and the read ends in the empty result.
            if (!TextUtils.isEmpty(json)) {
                return JSONObject(json)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return JSONObject()
    }

    override suspend fun writeTo(t: JSONObject, output: OutputStream) {
        try {
            val json = t.toString()
            output.write(json.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
