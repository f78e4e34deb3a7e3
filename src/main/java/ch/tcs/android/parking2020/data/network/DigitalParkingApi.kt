/*
 * Requests a partner check-in URL, either to start a parking through a web view or to edit one
 * found by its parking session; both calls decode a WebCheckInUrlResponse.
 */
package ch.tcs.android.parking2020.data.network

import ch.tcs.android.parking2020.data.network.request.EditWebViewCheckInUrlRequest
import ch.tcs.android.parking2020.data.network.request.StartWebViewCheckInUrlRequest
import ch.tcs.android.parking2020.data.network.response.WebCheckInUrlResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface DigitalParkingApi {

    @POST("mobile/partner-parking/start")
    suspend fun requestStartCheckInUrl(@Body body: StartWebViewCheckInUrlRequest): WebCheckInUrlResponse

    /**
     * The session is identified by the parking session id inside the body, not in the path.
     */
    @POST("mobile/partner-parking/by-parkingsession")
    suspend fun requestEditCheckInUrl(@Body body: EditWebViewCheckInUrlRequest): WebCheckInUrlResponse

}
