/*
 * Holds two dispatchers, defaulting to Dispatchers.IO and Dispatchers.Default. io() returns the
 * first and background() the second, the same objects as the public properties.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the app's use cases run on; a test may hand in its own.
 */
class AppDispatchers(
    val io: CoroutineDispatcher = Dispatchers.IO,
    val default: CoroutineDispatcher = Dispatchers.Default
) {
    fun io(): CoroutineDispatcher = io

    fun background(): CoroutineDispatcher = default
}
