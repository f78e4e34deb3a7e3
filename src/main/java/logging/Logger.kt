/*
 * Fans each message out to the planted trees at a priority. The level methods only choose that
 * priority, and log and logDebug both log at DEBUG. Planting and dispatch share the tree list,
 * which is guarded by its own lock.
 */
package logging

import logtree.Tree

/**
 * The app's log front: messages go to every planted [Tree]; nothing is logged before one is
 * planted (CoreInitializer plants the default one at start).
 */
object Logger {
    private val trees = mutableListOf<Tree>()

    @JvmStatic
    fun plant(tree: Tree) {
        synchronized(trees) { trees.add(tree) }
    }

    @JvmStatic
    fun log(message: Any?) = dispatch(android.util.Log.DEBUG, message)

    @JvmStatic
    fun logDebug(message: Any?) = dispatch(android.util.Log.DEBUG, message)

    @JvmStatic
    fun info(message: Any?) = dispatch(android.util.Log.INFO, message)

    @JvmStatic
    fun error(message: Any?) = dispatch(android.util.Log.ERROR, message)

    @JvmStatic
    fun e(message: Any?) = dispatch(android.util.Log.ERROR, message)

    @JvmStatic
    fun exception(throwable: Throwable) = dispatch(android.util.Log.ERROR, throwable)

    private fun dispatch(priority: Int, message: Any?) {
        // A Throwable is logged as its full stack trace. Any other message, null included, goes
        // through toString, so null logs as "null".
        val text = if (message is Throwable) android.util.Log.getStackTraceString(message) else message.toString()
        // The list is copied under the lock, and the trees are called outside it. A tree can
        // therefore plant another without deadlock, and a concurrent plant never disturbs the
        // loop.
        synchronized(trees) { trees.toList() }.forEach { it.log(priority, text) }
    }
}
