/*
 * Exposes the parking API calls (area lookup, meter start, stop and extend, cost estimate, session
 * lookup) as Flows of ApiResult. Every public method follows one pattern: a cold flow builder runs
 * the API call inside safeApiCall, inherited from BaseRepository, and emits that single result.
 * Nothing reaches the network until a caller collects the flow, and each new collection repeats
 * the request.
 */
package parking.repository

import ch.tcs.android.parking2020.data.network.ParkingApi
import ch.tcs.android.parking2020.data.network.request.EstimateCostRequest
import ch.tcs.android.parking2020.data.network.request.ExtendMeterRequest
import ch.tcs.android.parking2020.data.network.request.MeterSessionsRequest
import ch.tcs.android.parking2020.data.network.request.ParkingPlacesByAreaRequest
import ch.tcs.android.parking2020.data.network.request.StartMeterRequest
import ch.tcs.android.parking2020.data.network.request.StopMeterRequest
import ch.tcs.android.parking2020.data.network.response.CostEstimateResponse
import ch.tcs.android.parking2020.data.network.response.MeterResponse
import ch.tcs.android.parking2020.data.network.response.ParkingAreaResponse
import ch.tcs.android.parking2020.data.network.response.SessionsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.ApiResult

@Suppress("UNCHECKED_CAST")
class ParkingSpacesRepository(
    private val api: ParkingApi
) : BaseRepository() {

    /**
     * Emits exactly one item per collection, and hands the suspend call to requestParkingSpaces
     * instead of calling the api inline.
     */
    fun getParkingSpaces(
        request: ParkingPlacesByAreaRequest
    ): Flow<ApiResult<ParkingAreaResponse>> = flow {
        val result = safeApiCall {
            requestParkingSpaces(request)
        }
        emit(result)
    }


    /**
     * Fetches the parking spaces of an area.
     */
    private suspend fun requestParkingSpaces(
        request: ParkingPlacesByAreaRequest
    ): ParkingAreaResponse {
        return api.getSpacesByArea(body = request)
    }

    fun startMeter(
        parkingAreaId: String,
        request: StartMeterRequest
    ): Flow<ApiResult<MeterResponse>> = flow {
        val result = safeApiCall {
            api.startParkingMeter(parkingAreaId, request)
        }
        emit(result)
    }

    /**
     * Unlike the meter methods, the area id is not a parameter here but is read from
     * request.body.parkingAreaId, so the request body must carry it.
     */
    fun estimateCost(
        request: EstimateCostRequest
    ): Flow<ApiResult<CostEstimateResponse>> = flow {
        val result = safeApiCall {
            api.estimateCost(areaId = request.body.parkingAreaId, body = request)
        }
        emit(result)
    }

    /**
     * Start, stop and extend all return a MeterResponse and take the area id separately from the
     * request object.
     */
    fun stopMeter(
        parkingAreaId: String,
        request: StopMeterRequest
    ): Flow<ApiResult<MeterResponse>> = flow {
        val result = safeApiCall {
            api.stopParkingMeter(parkingAreaId, request)
        }
        emit(result)
    }

    fun extendMeter(
        parkingAreaId: String,
        request: ExtendMeterRequest
    ): Flow<ApiResult<MeterResponse>> = flow {
        val result = safeApiCall {
            api.extendParkingMeter(parkingAreaId, request)
        }
        emit(result)
    }

    /**
     * Passes the whole request straight to getParkingSessions with no separate area id.
     */
    fun lookupMeters(
        request: MeterSessionsRequest
    ): Flow<ApiResult<SessionsResponse>> = flow {
        val result = safeApiCall {
            api.getParkingSessions(request)
        }
        emit(result)
    }
}
