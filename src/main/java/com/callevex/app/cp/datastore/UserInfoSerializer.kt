/*
 * Converts CpUserInfoData to and from Gson JSON for a DataStore, with null standing for no user.
 * Reading returns null for empty, unparsable or uid-less content. Writing a null value writes no
 * bytes, and that empty content reads back as null.
 */
package com.callevex.app.cp.datastore

import android.text.TextUtils
import androidx.datastore.core.Serializer
import com.google.gson.Gson
import com.callevex.app.cp.enpty.CpUserInfoData
import java.io.InputStream
import java.io.OutputStream

object UserInfoSerializer : Serializer<CpUserInfoData?> {

    override val defaultValue: CpUserInfoData?
        get() = null

    override suspend fun readFrom(input: InputStream): CpUserInfoData? {
        try {
            val bytes = input.readBytes()
            val json = bytes.decodeToString()
            val data = Gson().fromJson(json, CpUserInfoData::class.java)
            // A null or empty uid rejects the whole record, so only records with a uid are
            // returned.
            if (data != null && !TextUtils.isEmpty(data.uid)) {
                return data
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override suspend fun writeTo(t: CpUserInfoData?, output: OutputStream) {
        try {
            // When t is null, nothing is written to output.
            t?.let {
                val json = Gson().toJson(t)
                output.write(json.toByteArray())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
