/*
 * Maps a TCSException to the text shown to the user and to a code for reporting. Both use a when
 * over the exception's type, so the first matching branch wins and any type not listed falls to
 * the else branch.
 */
package app.util5

import app.resources7.StringResources2
import app.strings2.StringResources
import ch.tcs.android.tcsframework.misc.errors.GetAccountException
import ch.tcs.android.tcsframework.misc.errors.MsalClientOrServiceException
import ch.tcs.android.tcsframework.misc.errors.NeedInteractiveLoginException
import ch.tcs.android.tcsframework.misc.errors.NoInternetError
import ch.tcs.android.tcsframework.misc.errors.TCSException
import ch.tcs.android.tcsframework.misc.errors.UnknownException
import ch.tcs.android.tcsframework.misc.errors.UserForceLogoutException

/**
 * The text shown for an error and the code reported for it.
 */
object ErrorMessages {
    fun getErrorMessage(exception: TCSException): String? = when (exception) {
        is NoInternetError -> string(StringResources2.NoInternetConnectionMessage)
        is MsalClientOrServiceException -> exception.message ?: string(StringResources2.UnknownError)
        is NeedInteractiveLoginException -> string(StringResources2.AzureReloginRequiredMessage)
        is GetAccountException, is UserForceLogoutException -> string(StringResources2.UserAccountLogoutMessage)
        else -> string(StringResources2.UnknownError)
    }

    fun getErrorCode(exception: TCSException): String? = when (exception) {
        is UnknownException -> exception.errorCode?.toString()
        is MsalClientOrServiceException -> exception.errorCode
        is NeedInteractiveLoginException -> exception.errorCode
        else -> null
    }

    private fun string(id: Int): String = StringResources.getInstance().getString2(id)
}
