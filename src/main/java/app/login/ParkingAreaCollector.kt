/*
 * Adapts a flow of parking-area responses into a flow of parking lists. Each emitted result is
 * translated case by case and forwarded to the wrapped downstream collector.
 */
package app.login

import app.parking.map2.ParkingMapperUtils
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.network.response.ParkingAreaResponse
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

class ParkingAreaCollector(
    private val mapperUtils: ParkingMapperUtils,
    private val collector: FlowCollector<ApiResult<List<Parking>>>
) : FlowCollector<ApiResult<ParkingAreaResponse>> {

    override suspend fun emit(value: ApiResult<ParkingAreaResponse>) {
        when (value) {
            is ApiResult.Success -> {
                // Only success needs mapping: the body's area list goes through the mapper. Error,
                // cancellation and idle are rebuilt with their fields unchanged, because the
                // result type differs.
                val parkings = mapperUtils.mapParkingAreas(value.value.body.parkingAreas)
                collector.emit(ApiResult.Success(parkings))
            }

            is ApiResult.GenericError -> {
                collector.emit(ApiResult.GenericError(value.code, value.error))
            }

            is ApiResult.Cancellation -> {
                collector.emit(ApiResult.Cancellation(value.isCancelled))
            }

            is ApiResult.Idle -> {
                collector.emit(ApiResult.Idle)
            }
        }
    }

}
