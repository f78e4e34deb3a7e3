/*
 * Builds the two web check-in URL requests, one to edit an existing parking session and one to
 * start a new one. Each is sent through the inherited safeApiCall wrapper, so callers get an
 * ApiResult rather than a raw response.
 */
package app.login

import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.data.entities.Coordinate
import ch.tcs.android.parking2020.data.network.DigitalParkingApi
import ch.tcs.android.parking2020.data.network.request.EditWebCheckInUrlRequestBody
import ch.tcs.android.parking2020.data.network.request.EditWebViewCheckInUrlRequest
import ch.tcs.android.parking2020.data.network.request.StartWebViewCheckInUrlRequest
import ch.tcs.android.parking2020.data.network.request.WebViewCheckInUrlRequestBody
import ch.tcs.android.parking2020.data.network.response.WebCheckInUrlResponse
import parking.repository.BaseRepository
import result.ApiResult

class RequestCheckInUrlUseCase(
    private val api: DigitalParkingApi
) : BaseRepository() {

    suspend fun requestEditWebCheckInUrl(
        parkingSessionId: String,
    ): ApiResult<WebCheckInUrlResponse> {
        // Editing needs only the session id, which is wrapped in a body and then in the request
        // envelope.
        val body = EditWebCheckInUrlRequestBody(parkingSessionId = parkingSessionId)
        val request = EditWebViewCheckInUrlRequest(
            body = body
        )
        return safeApiCall {
            api.requestEditCheckInUrl(request)
        }
    }

    suspend fun requestWebCheckInUrl(
        parking: Parking,
        vehicle: Vehicle,
        customerReference: String,
        location: Coordinate
    ): ApiResult<WebCheckInUrlResponse> {
        // The start body combines the caller's customer reference, vehicle and location with the
        // area id taken from the chosen parking.
        val body = WebViewCheckInUrlRequestBody(
            customerReference = customerReference,
            parkedVehicleId = vehicle,
            parkingAreaId = parking.parkingAreaId,
            userLocation = location
        )
        val request = StartWebViewCheckInUrlRequest(body)

        // The call runs inside safeApiCall, so its outcome reaches the caller as an ApiResult.
        return safeApiCall {
            api.requestStartCheckInUrl(request)
        }
    }
}
