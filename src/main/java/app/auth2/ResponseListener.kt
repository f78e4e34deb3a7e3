/*
 * Single-method callback; because it is a fun interface, lambdas can implement it.
 */
package app.auth2

fun interface ResponseListener<T> {
    fun onResult(result: T)
}
