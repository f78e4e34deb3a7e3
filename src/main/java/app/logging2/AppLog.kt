/*
 * Sends log output to the Android log behind one gate: each public method does nothing unless
 * isDebugEnabled is true, and it is false here. Messages pass through printFormatted or printLog
 * to Log.println. The tag comes from callerTag: the caller's class, method and line when debug is
 * on, otherwise customTag or an empty string.
 */
package app.logging2

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

class AppLog {
    companion object {
        private const val verbosePriority = 2
        private const val debugPriority = 3
        private val customTag: String? = null
        private val emptyText = ""

        private val isDebugEnabled = false

        fun verbose(obj: Any) {
            if (shouldLog()) {
                printLog(errorPriority, obj)
            }
        }

        fun verboseFormat(format: String, vararg args: Any) {
            if (shouldLog()) {
                printFormatted(errorPriority, format, *args)
            }
        }

        fun debug(obj: Any) {
            if (shouldLog()) {
                printLog(infoPriority, obj)
            }
        }

        fun debugFormat(format: String, vararg args: Any) {
            if (shouldLog()) {
                printFormatted(infoPriority, format, *args)
            }
        }

        fun printException(e: Throwable) {
            if (isDebugOn()) {
                e.printStackTrace()
            }
        }

        private fun printFormatted(priority: Int, format: String, vararg params: Any) {
            try {
                // A format string that does not fit its arguments throws here, and the exception
                // is then logged through verbose rather than reaching the caller.
                val toLog = String.format(format, *params)
                val tag = callerTag(isDebugOn())
                Log.println(priority, tag, toLog)
            } catch (exc: Exception) {
                verbose(exc)
            }
        }

        private fun printLog(priority: Int, `object`: Any) {
            val toLog: String
            if (`object` is Throwable) {
                val sw = StringWriter()
                // A Throwable is logged as its full stack trace rather than its toString.
                `object`.printStackTrace(PrintWriter(sw))
                toLog = sw.toString()
            } else {
                val text = `object`.toString()
                // Blank text becomes two quote characters so the entry is visibly empty.
                toLog = if (TextUtils2.isBlank(text)) "\"\"" else text
            }

            val tag = callerTag(isDebugOn())
            Log.println(priority, tag, toLog)
        }

        private fun callerTag(longTag: Boolean): String {
            if (longTag) {
                // A fixed stack depth is taken as the caller, so an extra call layer above this
                // point shifts which frame gets named.
                val caller = Thread.currentThread().stackTrace[5]
                var className = caller.className
                className = className.substring(className.indexOf(".") + 1, className.length)
                return StringBuilder(5).append(className).append(".")
                        .append(caller.methodName).append("():")
                        .append(caller.lineNumber).toString()
            }
            return customTag ?: emptyText
        }

        private fun isDebugOn(): Boolean = isDebugEnabled

        private fun shouldLog(): Boolean {
            return isDebugOn()
        }

        private const val warnPriority = 5
        private const val infoPriority = 4
        private const val errorPriority = 6
        private const val assertPriority = 7
    }
}
