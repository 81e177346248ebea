package compress

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/**
 * Gzip for request bodies: HttpUrlPool compresses the JSON text before it is encrypted.
 */
object GZipUtils {
    @JvmStatic
    fun inGZip(bytes: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(bytes) }
        return out.toByteArray()
    }
}
