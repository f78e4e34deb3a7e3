/*
 * Callback with a nullable string result and a separate completion call.
 */
package app.auth2

interface ResultListener {
    fun onResult(result: String?)

    fun onComplete()
}
