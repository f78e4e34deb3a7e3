/*
 * Turns a parking error response into a dialog shown through the injected DialogPresenter.
 * handleError picks a message from four sources in turn: a localized string for the error code,
 * then an authorization message for HTTP 401, then the server's own message, then a generic
 * fallback. The error code then decides the dialog's shape. Code 111 replaces the caller's action
 * with a dial action, which calls a contact number read from Firebase Remote Config.
 */
package app.parking.map2

import ch.tcs.android.parking2020.data.network.response.ErrorResponse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.parking.NavigationIntents
import app.resources7.StringResources2
import app.strings2.StringResources

class ParkingErrorHandler(
    private val dialogUtils: DialogPresenter,
    private val stringsProvider: StringResources
) {

    private fun bannedUserCall() {
        // An empty remote value falls back to the bundled contact number string.
        val phone = FirebaseRemoteConfig.getInstance().getString("ParkingBanContactPhone")
            .let { if (it.isEmpty()) stringsProvider.getString2(StringResources2.ParkingContactBanPhone) else it }

        NavigationIntents.dialNumber(dialogUtils.getActivity(), phone)
    }

    private fun errorMessageForCode(code: Int): String? {
        // For code 110 the key becomes error_parking_110. A null lookup lets handleError fall
        // through to the next message source, and handleError passes -1 when there is no error
        // object.
        val key = "error_parking_CODE".replace("CODE", code.toString())

        return stringsProvider.lookupString(key)
    }

    private fun authorizationErrorMessage(code: Int?): String? {
        // Only HTTP 401 yields a message. Any other status, or null, returns null so the chain
        // moves on to the server message.
        return if (code == 401) {
            stringsProvider.getString2(StringResources2.ParkingAuthorizationError)
        } else {
            null
        }
    }

    private fun showErrorDialog(title: String?,
                                message: String?,
                                postAction: (() -> Unit)? = null,
                                postActionButtonTitle: String? = null,
                                negativeActionButtonTitle: String? = null) {
        // The positive button shows the localized OK text when no title is given, while a null
        // negative title is passed through unchanged.
        dialogUtils.showFragmentDialog(
            title, message,
            positiveButton = postActionButtonTitle ?: stringsProvider.getString2(StringResources2.OK),
            negativeButton = negativeActionButtonTitle,
            positiveClick = postAction)
    }

    fun handleError(error: ErrorResponse?, postAction: (() -> Unit)?, httpCode: Int?) {
        // Example: error code 5 with no error_parking_5 string and HTTP 401 gives the
        // authorization text, even if the server sent its own message.
        var message =
            errorMessageForCode(error?.code ?: -1) ?: authorizationErrorMessage(httpCode) ?: error?.message ?: stringsProvider.getString2(
                StringResources2.error_parking_1000
            )

        // A null error lands in the else branch, which still shows whichever message the chain
        // produced.
        when (error?.code) {
            110 -> {
                showErrorDialog(
                    title = stringsProvider.getString2(StringResources2.ParkingNotPossibleDialogTitle),
                    message = message,
                    postAction = postAction,
                    postActionButtonTitle = null,
                    negativeActionButtonTitle = null
                    )
            }
            111 -> {
                // The caller's postAction is not used here; the positive button dials the contact
                // number and a Cancel button is added.
                showErrorDialog(
                    title = null,
                    message = message,
                    postAction = ::bannedUserCall,
                    postActionButtonTitle = stringsProvider.getString2(StringResources2.ParkingCallButton),
                    negativeActionButtonTitle = stringsProvider.getString2(StringResources2.Cancel)
                )
            }
            else -> {
                showErrorDialog(
                    title = null,
                    message = message,
                    postAction = postAction,
                    postActionButtonTitle = null,
                    negativeActionButtonTitle = null
                )
            }
        }
    }

    companion object
}
