/*
 * Fetches and changes the user's vehicles through CarApi, wrapping every call in safeApiCall. Both
 * fetch methods mirror the outcome into VehicleApiCache, filling it on success and clearing it
 * otherwise. Only the flow-based getCars also keeps a local list for findCarByNumber, updates the
 * onboarding flag and toggles the loading LiveData around the request.
 */
package parking.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.tcs.android.parking2020.data.api.VehicleApi
import ch.tcs.android.parking2020.data.network.CarApi
import app.parking.map2.ParkingAppState
import app.parking3.VehicleApiCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.ApiResult
import retrofit2.Response

class CarsRepository(
    private val carApi: CarApi,
    private val vehicleManager: VehicleApiCache,
    private val userPreferenceManager: ParkingAppState
) : BaseRepository() {


    /**
     * Null until getCars succeeds; getCarsSuspend does not update it.
     */
    private var vehicles: List<VehicleApi>? = null

    private val loadingState = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean> = loadingState

    suspend fun getCarsSuspend(token: String): ApiResult<List<VehicleApi>> {
        val result = safeApiCall {
            carApi.getCars(token)
        }
        when (result) {
            is ApiResult.Success -> {
                vehicleManager.setItems(result.value)
            }
            else -> {
                vehicleManager.clear()
            }
        }

        return result
    }


    fun findCarByNumber(number: String?): VehicleApi? {
        number ?: return null
        return try {
            // first throws when no plate matches, caught below, so both a miss and an unloaded
            // list give null.
            vehicles?.first { it.numberPlate == number }
        } catch (e: NoSuchElementException) {
            null
        }
    }

    suspend fun addCar(token: String, vehicle: VehicleApi): ApiResult<Response<Void?>> {
        return safeApiCall {
            carApi.addCar(token, vehicle)
        }
    }

    suspend fun deleteCar(token: String, id: Long): ApiResult<Response<Void?>> {
        return safeApiCall {
            carApi.deleteCar(token, id)
        }
    }

    suspend fun editCar(token: String, id: Long, vehicle: VehicleApi): ApiResult<Response<Void?>> {
        return safeApiCall {
            carApi.editCar(token, id, vehicle)
        }
    }

    suspend fun getCars(token: String): Flow<ApiResult<List<VehicleApi>>> = flow<ApiResult<List<VehicleApi>>> {
        var vehicleResult: ApiResult<List<VehicleApi>>
        // postValue can be called from any thread, unlike setValue, so the flow may run off the
        // main thread.
        loadingState.postValue(true)

        safeApiCall {
            carApi.getCars(token)
        }.also {
            var hasSomeVehicles = false
            when (it) {
                is ApiResult.Success -> {
                    vehicles = it.value
                    val vehicles = it.value
                    vehicleManager.setItems(vehicles)
                    vehicleResult = it
                    hasSomeVehicles = vehicles.isNotEmpty()
                }
                else -> {
                    vehicleManager.clear()
                    vehicleResult = it
                    hasSomeVehicles = false
                }
            }
            // Onboarding shown is true only for a successful non-empty list; for example, a
            // success with zero vehicles or any error sets false.
            userPreferenceManager.setOnboardingShown(hasSomeVehicles)
            emit(vehicleResult)
        }


        // Reached only after emit returns, that is once the collector has processed the result.
        loadingState.postValue(false)
    }

}
