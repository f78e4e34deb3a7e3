package app.result

import ch.tcs.android.tcsframework.misc.errors.TCSException

/**
 * Callers branch on Success or Failure; a Failure holds no value.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()

    data class Failure(val exception: TCSException) : Result<Nothing>()
}
