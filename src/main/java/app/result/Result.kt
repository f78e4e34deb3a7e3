package app.result

import ch.tcs.android.tcsframework.misc.errors.TCSException

/**
 * Callers branch on Success or Error; an Error holds no value.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()

    data class Error(val exception: TCSException) : Result<Nothing>()
}
