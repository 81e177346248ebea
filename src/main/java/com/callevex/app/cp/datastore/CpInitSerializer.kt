/*
 * Converts CpInitData to and from JSON with Gson for a DataStore. Reading never throws: empty,
 * unparsable or base-less content comes back as a fresh CpInitData. A failed write is logged and
 * then rethrown to the caller.
 */
package com.callevex.app.cp.datastore

import android.text.TextUtils
import androidx.datastore.core.Serializer
import com.google.gson.Gson
import com.callevex.app.cp.enpty.CpInitData
import java.io.InputStream
import java.io.OutputStream

object CpInitSerializer : Serializer<CpInitData> {

    override val defaultValue: CpInitData
        get() = CpInitData()

    override suspend fun readFrom(input: InputStream): CpInitData {
        try {
            val bytes = input.readBytes()
            val json = bytes.decodeToString()
            val data = Gson().fromJson(json, CpInitData::class.java)
            // A record with a null or empty base counts as missing, so "{}" parses but still
            // yields the default.
            if (data != null && !TextUtils.isEmpty(data.base)) {
                return data
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return CpInitData()
    }

    override suspend fun writeTo(t: CpInitData, output: OutputStream) {
        try {
            val json = Gson().toJson(t)
            output.write(json.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
