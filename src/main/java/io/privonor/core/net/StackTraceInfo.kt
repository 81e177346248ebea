/*
 * Turns a throwable's stack trace into JSON frames holding method, class, file, line and an in-app
 * flag. Pushing onto the deque reverses the trace: the outermost caller sits at the head, the
 * throwing frame at the tail.
 */
package io.privonor.core.net

import android.app.Application
import android.os.Build
import android.os.Process
import org.json.JSONObject
import java.util.ArrayDeque
import java.util.Deque

internal class StackTraceInfo(t: Throwable) : JsonObjectSupplier {
    private val frames: Deque<StackFrame> = ArrayDeque()
    override fun getJsonObject(): JSONObject {
        return JSONObject().put("frames", JsonUtils.toJsonArray(frames))
    }

    init {
        for (element in t.stackTrace) {
            frames.push(StackFrame(element))
        }
    }

    private class StackFrame(stackTraceElement: StackTraceElement) : JsonObjectSupplier {
        val methodName: String = stackTraceElement.methodName
        val className: String = stackTraceElement.className
        val fileName: String? = stackTraceElement.fileName
        val absPath: String? = stackTraceElement.fileName
        val lineNumber: Int = stackTraceElement.lineNumber

        // In-app: not a java/android frame and, when the process name is known, inside its package
        val inApp = !className.startsWith("java") && !className.startsWith("android") &&
            getPackageOfCaller().none { !className.contains(it) }

        /**
         * Called once per frame while it is built; returns at most one entry, the process name
         * before its first colon, so "pkg.demo:worker" yields "pkg.demo".
         */
        private fun getPackageOfCaller(): List<String> {
            val result = mutableListOf<String>()
            // API 28 and later return the process name directly; older versions use reflection,
            // and any failure there, including a null result failing the cast, falls back to "PID"
            // plus the process id.
            val processName: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                try {
                    Class.forName("android.app.ActivityThread")
                        .getDeclaredMethod("currentProcessName").invoke(null) as String
                } catch (e: Exception) {
                    "PID${Process.myPid()}"
                }
            }
            if (processName != null) {
                val strings = processName.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // An empty process name splits to nothing once trailing empty pieces are dropped,
                // leaving the list empty.
                if (strings.isNotEmpty()) {
                    result.add(strings[0])
                }
            }
            return result
        }

        override fun getJsonObject(): JSONObject {
            return JSONObject()
                .put("function", methodName)
                .put("module", className)
                .put("filename", fileName)
                .put("abs_path", absPath)
                .put("lineno", lineNumber)
                .put("in_app", inApp)
        }

    }

}
