/*
 * Lazily builds one value from the first get argument, using double-checked locking; later
 * arguments are ignored.
 */
package app.logger.overlay

open class SingleInstanceHolder<T, A>(private var creator: ((A) -> T)?) {

    @Volatile
    private var value: T? = null

    fun get(arg: A): T {
        value?.let { return it }
        synchronized(this) {
            return value ?: run {
                val newValue = creator!!.invoke(arg)
                value = newValue
                // The creator is released after its single use.
                creator = null
                newValue
            }
        }
    }
}
