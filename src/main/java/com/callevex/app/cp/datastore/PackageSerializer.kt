/*
 * Holds a JSONObject in a DataStore as plain JSON text. Any read failure or empty input gives an
 * empty JSONObject. Write failures are printed and then propagated.
 */
package com.callevex.app.cp.datastore

import android.text.TextUtils
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import org.json.JSONObject

object PackageSerializer : Serializer<JSONObject> {

    override val defaultValue: JSONObject
        get() = JSONObject()

    override suspend fun readFrom(input: InputStream): JSONObject {
        try {
            val bytes = input.readBytes()
            val json = bytes.decodeToString()
            // Parsing runs only on non-empty text. Malformed text throws inside the try and is
            // replaced by an empty object.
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
