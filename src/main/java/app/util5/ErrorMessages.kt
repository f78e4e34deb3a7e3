package app.util5

import ch.tcs.android.tcsframework.misc.errors.TCSException
import ch.tcs.android.tcsframework.misc.errors.UnknownException

/**
 * The text shown for a failed framework request.
 */
object ErrorMessages {
    fun getErrorMessage2(error: TCSException): String = (error as? UnknownException)?.exception?.message ?: error.javaClass.simpleName
}
