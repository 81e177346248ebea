/*
 * Copies the app's push file into a new timestamped text file under the share directory and
 * returns that file. Both the share and push folders sit under the external files directory
 * "gappx_cache_file" and are created when missing. The !! makes a null directory throw. The share
 * folder is listed through FileDeleteFilter before the copy. Any exception during the copy is
 * caught, so the returned file can hold fewer bytes than the push file, or none.
 */
package com.callevex.app.base.utils.fileUtils

import android.content.Context
import android.util.Log
import java.io.File
import java.io.RandomAccessFile

fun createPushFile(context: Context): File {
    val cacheFile = context.getExternalFilesDir("gappx_cache_file")!!
    if (!cacheFile.exists()) {
        cacheFile.mkdirs()
    }
    val shareDir = File(cacheFile, "share")
    if (!shareDir.exists()) {
        shareDir.mkdirs()
    }
    if (!shareDir.exists()) {
        shareDir.mkdirs()
    }
    shareDir.listFiles(FileDeleteFilter())

    // The millisecond timestamp keeps names apart. Two calls in the same millisecond would share
    // one file.
    val shareFile = File(shareDir, "share" + System.currentTimeMillis() + ".txt")
    // "rw" creates the file if needed. Because it opens outside the try, a failure here reaches
    // the caller.
    val randomAccessFile = RandomAccessFile(shareFile, "rw")
    try {
        val cacheFile = context.getExternalFilesDir("gappx_cache_file")!!
        if (!cacheFile.exists()) {
            cacheFile.mkdirs()
        }
        val pushFileDir = File(cacheFile, "push")
        if (!pushFileDir.exists()) {
            pushFileDir.mkdirs()
        }
        val pushFile = File(pushFileDir, "pushFile")
        // A missing pushFile throws FileNotFoundException, which the catch below absorbs. The
        // share file then stays empty.
        pushFile.inputStream().use { fileInputStream ->
            Log.d("12345", "push-file-length = ${pushFile.length()}")

            var length = -1
            val buff = ByteArray(4096)
            while (true) {
                length = fileInputStream.read(buff)
                if (length == -1) {
                    break
                }
                // Only the bytes actually read are written, so a last chunk of 1000 bytes writes
                // 1000, not 4096.
                randomAccessFile.write(buff, 0, length)
            }
        }
    } catch (e: Exception) {
    } finally {
        try {
            randomAccessFile.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return shareFile
}
