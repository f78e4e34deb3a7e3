/*
 * Lets screens pass failed API responses to the injected error handler through a view model.
 */
package parking.fragment

import androidx.lifecycle.ViewModel
import app.parking.map2.ParkingErrorHandler
import ch.tcs.android.parking2020.data.network.response.ErrorResponse
import javax.inject.Inject

open class ApiErrorViewModel @Inject constructor(
    private val apiErrorHandler: ParkingErrorHandler
) : ViewModel() {

    /**
     * Forwards the error, post-action and HTTP code unchanged; both extras default to null.
     */
    fun handleApiError(error: ErrorResponse?, postAction: (() -> Unit)? = null, httpCode: Int? = null) {
        apiErrorHandler.handleError(error, postAction, httpCode)
    }
}
