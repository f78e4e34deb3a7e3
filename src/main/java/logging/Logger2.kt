/*
 * Every entry point funnels into the three-argument dispatch. It writes to logcat through the
 * printer, then to each planted tree, always under one fixed tag.
 */
package logging

import android.util.Log

/** The same logger, under the name most callers use. */
typealias AppLog = Logger2

/**
 * The app's logger: messages and throwables go to logcat through a LogPrinter, and to every planted LogTree.
 */
object Logger2 {
    private const val TAG = "TCS"

    private val printer: LogPrinter = LogcatPrinter()
    private val trees = mutableListOf<LogTree>()

    /** Kept for callers that reach the logger through its instance. */
    val instance: Logger2 get() = this
    val logger: Logger2 get() = this

    abstract class LogTree {
        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    fun plant(tree: LogTree) {
        synchronized(trees) { trees.add(tree) }
    }

    /**
     * Gives the simple class name, which is empty for an anonymous class.
     */
    fun tagFor(type: Class<*>): String = type.simpleName

    fun log(message: String) = dispatch(Log.DEBUG, message, null)

    /**
     * A null throwable logs an empty message with no stack trace.
     */
    fun log(t: Throwable?) = dispatch(Log.DEBUG, t?.message ?: "", t)

    fun d(message: Any?) = dispatch(Log.DEBUG, message)

    fun debug(message: Any?) = d(message)

    fun i(message: Any?) = dispatch(Log.INFO, message)

    fun e(message: Any?) = dispatch(Log.ERROR, message)

    fun logError(t: Throwable?) = dispatch(Log.ERROR, t?.message ?: "", t)

    fun logException(t: Throwable?) = logError(t)

    fun error(t: Throwable?) = logError(t)

    /**
     * A Throwable passed as the message is logged like log(t): its message, or "" if it has none,
     * plus the stack trace. A null message becomes "null".
     */
    private fun dispatch(priority: Int, message: Any?) =
        if (message is Throwable) dispatch(priority, message.message ?: "", message)
        else dispatch(priority, message.toString(), null)

    private fun dispatch(priority: Int, message: String, t: Throwable?) {
        // Logcat gets the message and stack trace joined by a newline, while trees receive the
        // bare message and the throwable separately.
        val text = if (t == null) message else message + "\n" + Log.getStackTraceString(t)
        printer.print(priority, TAG, text)
        // The trees are snapshotted under the lock and called outside it, so planting during
        // dispatch is allowed.
        synchronized(trees) { trees.toList() }.forEach { it.log(priority, TAG, message, t) }
    }
}
