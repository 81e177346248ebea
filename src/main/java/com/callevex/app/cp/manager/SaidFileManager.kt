package com.callevex.app.cp.manager

import android.content.Context
import android.os.Environment
import com.callevex.app.cp.enpty.CpUserInfoData
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.AppLog
import org.json.JSONObject

/**
 * The "said": a random device id that the login requests send as "sdaid". It is written once
 * to a small JSON file in shared storage, so it outlives an uninstall and the backend can tell
 * a reinstall on the same device. The file is
 * `<Documents>/.<packageName>/said.json`, with a copy in the app's own external files dir as a
 * fallback when shared storage cannot be used (no storage permission, scoped storage):
 *
 *     {"said":"<uuid>","gaid":"<google ad id>","uid":"<user id>","time":<ms of last write>}
 *
 * Only "said" is required; "gaid" and "uid" record who used it last.
 */
object SaidFileManager {
    private const val FILE_NAME = "said.json"
    private const val KEY_SAID = "said"
    private const val KEY_GAID = "gaid"
    private const val KEY_UID = "uid"
    private const val KEY_TIME = "time"

    /** For the file work that callers start and do not wait for (AppFrontAndBackManager). */
    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineName("SaidFileManager"))

    /** File reads and writes run one at a time. */
    private val mutex = Mutex()

    /**
     * Reads the said file (creating it with a new said when missing) and records the stored
     * Google ad id. Called on each return to the foreground once storage is granted.
     */
    suspend fun readSaidFile(context: Context): String? =
        ensureSaid(context, SpManager.loadGoogleId(), null)

    /**
     * The said to send with an e-mail login of the cached [user]; its uid is recorded in the
     * file. Returns null when no said can be read or stored.
     */
    suspend fun getSaid(context: Context, user: CpUserInfoData?): String? =
        ensureSaid(context, null, user?.uid)

    /**
     * The said to send with a login, for the device with Google ad id [googleId], which is
     * recorded in the file. Returns null when no said can be read or stored.
     */
    suspend fun readSaid(context: Context, googleId: String): String? =
        ensureSaid(context, googleId, null)

    /**
     * After a login: stores the said together with the logged-in user's uid (saved by
     * SpManager.setUserInfoData before the login result is posted) and the Google ad id.
     * Does not wait for the write.
     */
    fun onLoginSuccess() {
        scope.launch {
            val said = ensureSaid(
                AppManager.getContext(),
                SpManager.loadGoogleId(),
                SpManager.loadUserId()
            )
            AppLog.log("SaidFileManager-onLoginSuccess said = $said")
        }
    }

    /**
     * Returns the stored said, or a new one when no file holds one; non-empty [gaid] and [uid]
     * replace the recorded ones. Every usable file that lacks the result is rewritten.
     */
    private suspend fun ensureSaid(context: Context, gaid: String?, uid: String?): String? =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                val files = saidFiles(context)
                val records = files.map { readRecord(it) }
                val old = records.firstOrNull { it?.optString(KEY_SAID).isNullOrEmpty().not() }
                val said = old?.optString(KEY_SAID) ?: UUID.randomUUID().toString()
                val record = JSONObject().apply {
                    put(KEY_SAID, said)
                    put(KEY_GAID, gaid?.takeIf { it.isNotEmpty() } ?: old?.optString(KEY_GAID, "") ?: "")
                    put(KEY_UID, uid?.takeIf { it.isNotEmpty() } ?: old?.optString(KEY_UID, "") ?: "")
                }
                var stored = old != null
                files.forEachIndexed { i, file ->
                    val r = records[i]
                    val same = r != null && listOf(KEY_SAID, KEY_GAID, KEY_UID)
                        .all { r.optString(it, "") == record.optString(it) }
                    stored = (if (same) true else writeRecord(file, record)) || stored
                }
                AppLog.log("SaidFileManager said = $said, stored = $stored, new = ${old == null}")
                if (stored) said else null
            }
        }

    /** Shared storage first (survives an uninstall), then the app's own external files dir. */
    private fun saidFiles(context: Context): List<File> {
        val files = ArrayList<File>(2)
        try {
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                @Suppress("DEPRECATION")
                val docs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                files.add(File(File(docs, "." + context.packageName), FILE_NAME))
            }
        } catch (e: Exception) {
            AppLog.log("SaidFileManager shared dir: $e")
        }
        context.getExternalFilesDir(null)?.let { files.add(File(it, FILE_NAME)) }
        return files
    }

    private fun readRecord(file: File): JSONObject? = try {
        if (file.isFile) JSONObject(file.readText()) else null
    } catch (e: Exception) {
        AppLog.log("SaidFileManager read ${file.path}: $e")
        null
    }

    /** Writes through a temporary file so a failed write leaves the old file whole. */
    private fun writeRecord(file: File, record: JSONObject): Boolean = try {
        file.parentFile?.mkdirs()
        record.put(KEY_TIME, System.currentTimeMillis())
        val tmp = File(file.parentFile, "$FILE_NAME.tmp")
        tmp.writeText(record.toString())
        (tmp.renameTo(file) || (file.delete() && tmp.renameTo(file))).also {
            if (!it) tmp.delete()
        }
    } catch (e: Exception) {
        AppLog.log("SaidFileManager write ${file.path}: $e")
        false
    }
}
