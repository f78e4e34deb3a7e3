/*
 * Builds a flow of meter sessions for a customer. Each result from the lookup on the given
 * dispatcher is mapped into a MeterModel list. Each meter gets the saved car's name, found by
 * plate, and the matching provider config. The running meters are then handed to
 * ongoingParkingManager. Scheduled notifications are reset when no session is running.
 */
package app.login

import app.parking.map2.ParkingAppState
import app.parking3.ProviderConfigRepository
import app.util3.mapResult
import app.viewmodel3.OngoingParkingManager
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.data.network.request.MeterSessionsRequest
import ch.tcs.android.parking2020.data.network.request.MeterSessionsRequestBody
import ch.tcs.android.parking2020.domain.model.ScheduledNotifications
import parking.repository.CarsRepository
import parking.repository.ParkingSpacesRepository
import result.ApiResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PaymentPresenter(
    private val repository: ParkingSpacesRepository,
    private val carRepository: CarsRepository,
    private val ongoingParkingManager: OngoingParkingManager,
    private val providerConfigManager: ProviderConfigRepository,
    private val userPreferenceManager: ParkingAppState
) {
    suspend fun getParkingSessions(
        customerReference: String, dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Flow<ApiResult<List<MeterModel>?>> = flow {
        val request = MeterSessionsRequest(
            body = MeterSessionsRequestBody(customerReference = customerReference)
        )
        // flowOn moves only the lookup upstream to the dispatcher, while the mapping and emit run
        // in the collector's context.
        repository.lookupMeters(request).flowOn(dispatcher).collect { result ->
            emit(result.mapResult {
                // If there is no sessions list, the value is null and the also block with its side
                // effects is skipped.
                it.sessionsResponseBody?.body?.sessions?.map {
                    val meter = MeterModel.fromApi(it)
                    val carData = carRepository.findCarByNumber(it.parkedVehicleId?.plate)
                    val name = carData?.name
                    // The car name is set on a copy of parkedVehicleId, and it stays null when no
                    // car matches the plate.
                    meter.copy(parkedVehicleId = it.parkedVehicleId?.copy(name = name)).also {
                        // config is assigned by mutation on the copied meter's parking.
                        it.parking?.config = providerConfigManager.findProvider(it.parking?.provider)
                    }
                }?.also {
                    // A null running flag counts as not running. An empty list still replaces the
                    // stored meters.
                    ongoingParkingManager.replaceMeters(it.filter { it.running ?: false })
                    // clear all notifications if no active session
                    if (!it.any { it.running ?: false }) {
                        // An empty ScheduledNotifications replaces the stored notifications.
                        userPreferenceManager.setNotifications(ScheduledNotifications())
                    }
                }
            })
        }
    }
}
