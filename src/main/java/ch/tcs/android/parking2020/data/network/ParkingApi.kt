/*
 * Retrofit calls for finding parking areas and running a metered parking session. Callers search
 * areas by coordinates or by area, look up a customer's sessions, estimate cost, then start,
 * extend or stop a meter. The cost and meter calls take the parking area id in the path, and all
 * of them send a request object from the request package as the body.
 */
package ch.tcs.android.parking2020.data.network

import ch.tcs.android.parking2020.data.network.request.EstimateCostRequest
import ch.tcs.android.parking2020.data.network.request.ExtendMeterRequest
import ch.tcs.android.parking2020.data.network.request.MeterSessionsRequest
import ch.tcs.android.parking2020.data.network.request.ParkingPlacesByAreaRequest
import ch.tcs.android.parking2020.data.network.request.ParkingPlacesByCoordinatesRequest
import ch.tcs.android.parking2020.data.network.request.StartMeterRequest
import ch.tcs.android.parking2020.data.network.request.StopMeterRequest
import ch.tcs.android.parking2020.data.network.response.CostEstimateResponse
import ch.tcs.android.parking2020.data.network.response.MeterResponse
import ch.tcs.android.parking2020.data.network.response.ParkingAreaResponse
import ch.tcs.android.parking2020.data.network.response.SessionsResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ParkingApi {

    /**
     * Unlike the area search below, this returns the raw body and leaves decoding to the caller.
     */
    @POST("parking-areas/identify")
    suspend fun getSpacesByCoordinates(@Body body: ParkingPlacesByCoordinatesRequest): ResponseBody

    @POST("parking-areas/search")
    suspend fun getSpacesByArea(@Body body: ParkingPlacesByAreaRequest): ParkingAreaResponse

    /**
     * Sessions are looked up by the customer reference carried in the body, not in the path.
     */
    @POST("mobile/parking-sessions/by-customer-reference")
    suspend fun getParkingSessions(@Body body: MeterSessionsRequest): SessionsResponse

    /**
     * The area id is URL-encoded into the path, and the result decodes as CostEstimateResponse.
     */
    @POST("mobile/parking-areas/{parkingAreaId}/estimate-cost")
    suspend fun estimateCost(
        @Path("parkingAreaId") areaId: String,
        @Body body: EstimateCostRequest
    ): CostEstimateResponse

    /**
     * Start, extend and stop share one path pattern and differ only in the last segment and the
     * body type; each decodes into MeterResponse.
     */
    @POST("mobile/parking-sessions/{parkingAreaId}/start")
    suspend fun startParkingMeter(
        @Path("parkingAreaId") areaId: String,
        @Body body: StartMeterRequest
    ): MeterResponse

    @POST("mobile/parking-sessions/{parkingAreaId}/extend")
    suspend fun extendParkingMeter(
        @Path("parkingAreaId") areaId: String,
        @Body body: ExtendMeterRequest
    ): MeterResponse

    @POST("mobile/parking-sessions/{parkingAreaId}/stop")
    suspend fun stopParkingMeter(
        @Path("parkingAreaId") areaId: String,
        @Body body: StopMeterRequest
    ): MeterResponse
}
