/*
 * Subclasses override log to send messages elsewhere. The default tag has the same text as
 * LogTags.DEFAULT.
 */
package logtree

/**
 * Default log tree: writes each message to Logcat under the app's tag.
 */
open class Tree(private val tag: String = "TCS") {
    open fun log(priority: Int, message: String) {
        android.util.Log.println(priority, tag, message)
    }
}
