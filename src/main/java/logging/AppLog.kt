package logging

import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The app's log: every call goes to android.util.Log under the one tag [TAG]. Each member is
 * @JvmStatic, so Java calls them as AppLog.info(...) without INSTANCE.
 */
object AppLog {
    const val TAG = "AppLog"

    /** The general log line, at debug level. */
    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun error(msg: String) {
        Log.e(TAG, msg)
    }

    /**
     * Logs at debug level with the JSON pretty-printed. Callers put a label before the JSON
     * ("name:{...}"), so the text from the first '{' or '[' on is parsed and printed with an
     * indent of 2 on its own lines after the label. Text that holds no JSON, JSON that does not
     * parse, or JSON followed by more text is logged as it is.
     */
    @JvmStatic
    fun json(msg: String) {
        Log.d(TAG, prettyJson(msg))
    }

    private fun prettyJson(msg: String): String {
        val start = msg.indexOfFirst { it == '{' || it == '[' }
        if (start < 0) return msg
        val pretty = try {
            val tokener = JSONTokener(msg.substring(start))
            val value = tokener.nextValue()
            // Text left after the JSON would be lost, so such a line is logged as it is.
            if (tokener.nextClean() != '\u0000') return msg
            when (value) {
                is JSONObject -> value.toString(2)
                is JSONArray -> value.toString(2)
                else -> return msg
            }
        } catch (e: JSONException) {
            return msg
        }
        val label = msg.substring(0, start)
        return if (label.isEmpty()) pretty else label + "\n" + pretty
    }
}
