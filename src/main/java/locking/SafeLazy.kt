/*
 * Function returning a non-null T, with isInitialized to ask whether it has been computed.
 */
package locking

interface SafeLazy<out T : Any> : Function0<T> {
    fun isInitialized(): Boolean
}
