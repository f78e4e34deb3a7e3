/*
 * Wraps one value with a flag: the first getContentIfNotHandled returns it, and peekContent always
 * does.
 */
package app.events

/**
 * A value delivered through LiveData that observers take once: after the first read it counts as
 * handled, so a configuration change does not deliver it again.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * A null from this call cannot tell "already handled" from a null content.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
