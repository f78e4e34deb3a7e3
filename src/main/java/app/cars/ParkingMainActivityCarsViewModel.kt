/*
 * Keeps the signed-in customer's vehicle list and a loading flag as LiveData for the UI. Vehicle
 * actions posted from outside are routed to add, edit or delete calls on the repository, each
 * launched in viewModelScope. Once each call returns, a fresh list load follows whether or not it
 * succeeded. Generic API errors go to the inherited error handler. Every repository call is
 * skipped when no customer reference is available.
 */
package app.cars

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ch.tcs.android.parking2020.data.api.VehicleApi
import app.parking.map2.ParkingAnalyticsTracker
import app.parking.map2.ParkingAppState
import app.parking.map2.ParkingErrorHandler
import parking.fragment.ApiErrorViewModel
import parking.repository.CarsRepository
import parking.vehicle.VehicleAction
import parking.vehicle.VehicleDetailAction
import parking.vehicle.VehicleIdAction
import parking.vehicle.VehicleSelectAction
import app.util3.cancelIfActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import result.ApiResult
import retrofit2.Response

class ParkingMainActivityCarsViewModel(
    private val carsRepository: CarsRepository,
    private val userPreferenceManager: ParkingAppState,
    private val parkingAnalyticsTracker: ParkingAnalyticsTracker,
    apiErrorHandler: ParkingErrorHandler,
) : ApiErrorViewModel(apiErrorHandler) {
    companion object {
        private val TAG = ParkingMainActivityCarsViewModel::class.java.simpleName
    }

    // LiveData
    private val mutableVehicles = MutableLiveData<List<VehicleApi>>()
    /**
     * Read-only view for observers; only this class writes, through mutableVehicles.
     */
    val vehicles: LiveData<List<VehicleApi>> = mutableVehicles

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Holds the running list load so that a newer load can cancel it.
     */
    private var loadJob: Job? = null

    private fun addCar(vehicle: VehicleApi) {
        Log.i(TAG, "addCar: $vehicle")
        parkingAnalyticsTracker.trackCheckinStarted()

        // Without a customer reference nothing is sent and the loading flag is not touched.
        getCustomerReference()?.let { customerReference ->
            viewModelScope.launch {
                mutableLoading.postValue(true)
                val result = carsRepository.addCar(customerReference, vehicle)
                // Loading is cleared before the result is handled; the reload below sets it again.
                mutableLoading.postValue(false)
                processVehicleResult(result)
                // The reload runs after success and failure alike, so the list is fetched again
                // after every change attempt.
                loadVehicles()
            }
        }
    }

    private fun deleteCar(id: Long) {
        Log.i(TAG, "deleteCar: $id")
        parkingAnalyticsTracker.trackSupportOpened()

        getCustomerReference()?.let { customerReference ->
            viewModelScope.launch {
                mutableLoading.postValue(true)
                val result = carsRepository.deleteCar(customerReference, id)
                mutableLoading.postValue(false)
                processVehicleResult(result)
                loadVehicles()
            }
        }
    }

    private fun editCar(vehicle: VehicleApi) {
        Log.i(TAG, "editCar: $vehicle")
        parkingAnalyticsTracker.trackTicketOpened()

        getCustomerReference()?.let { customerReference ->
            viewModelScope.launch {
                mutableLoading.postValue(true)
                val result = carsRepository.editCar(customerReference, vehicle.id, vehicle)
                mutableLoading.postValue(false)
                processVehicleResult(result)
                loadVehicles()
            }
        }
    }

    private fun loadVehicles() {
        Log.i(TAG, "loadVehicles()")
        getCustomerReference()?.let { customerReference ->
            mutableVehicles.value = emptyList()
            // A new load replaces any one still running.
            loadJob.cancelIfActive()
            loadJob = viewModelScope.launch {
                mutableLoading.postValue(true)
                // getCars returns a flow, and each Success it emits replaces the list, so several
                // emissions update it in turn.
                carsRepository.getCars(customerReference).collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            mutableVehicles.postValue(result.value)
                        }
                        is ApiResult.GenericError -> {
                            handleApiError(result.error)
                        }
                        else -> Unit
                    }
                }
                // This runs only once the flow completes; a cancelled load skips it, but the load
                // that replaced it has already posted true.
                mutableLoading.postValue(false)
            }
        }
    }

    /**
     * Only GenericError is reported; success and any other result kind pass silently.
     */
    private fun processVehicleResult(result: ApiResult<Response<Void?>>) {
        Log.d(TAG, "processVehicleResult: $result")
        when (result) {
            is ApiResult.GenericError -> handleApiError(result.error)
            else -> Unit
        }
    }

    fun initialize() {
        Log.i(TAG, "ParkingMainActivityCarsViewModel initialized")
        refresh()
    }

    /**
     * Select adds, detail edits and id deletes; any other action type is ignored.
     */
    fun postVehicleAction(action: VehicleAction) {
        Log.i(TAG, "postVehicleAction: $action")
        when (action) {
            is VehicleSelectAction -> {
                addCar(action.vehicle)
            }
            is VehicleDetailAction -> {
                editCar(action.vehicle)
            }

            is VehicleIdAction -> {
                deleteCar(action.vehicleId)
            }
            else -> Unit
        }
    }

    private fun getCustomerReference(): String? {
        // Null when there is no login info or no reference, which turns every repository call into
        // a no-op.
        return userPreferenceManager.loginInfo?.customerReference
    }

    /**
     * Public entry point for a reload; initialize uses it too.
     */
    fun refresh() {
        loadVehicles()
    }
}
