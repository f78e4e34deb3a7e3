/*
 * Gets a web check-in URL and publishes it as a UrlEvent through webCheckInEvents for the observer
 * to open. A new check-in is requested from the stored parking, vehicle, customer reference and
 * coordinate; when a session id is present, an edit URL for that session is requested instead.
 * setParkingSession must run before loadWebCheckInUrl, or the request is skipped because parking
 * is null. The coordinate starts at the default map center and is replaced by the first GPS fix.
 * Every request result goes through handleWebCheckInResult, which posts the URL, shows an error
 * dialog or passes API errors to the inherited handler.
 */
package parking.checkin

import android.app.Activity
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.events.SingleEventLiveData
import app.login.RequestCheckInUrlUseCase
import app.map.DefaultMapCenter
import app.navigation.ParkingNavigator
import app.parking.map2.DialogPresenter
import app.parking.map2.ParkingAppState
import app.parking.map2.ParkingDialogUtils
import app.parking.map2.ParkingErrorHandler
import app.resources7.AddPaymentListNavIds
import app.resources7.StringResources2
import app.strings2.StringResources
import app.viewmodel3.OngoingParkingManager
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.data.entities.Coordinate
import ch.tcs.android.parking2020.data.network.response.WebCheckInUrlResponse
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import kotlinx.coroutines.launch
import parking.fragment.ApiErrorViewModel
import result.ApiResult

class ParkingWebCheckInViewModel(private val componentsProvider: TCSComponentsProvider,
                                 private val stringsProvider: StringResources,
                                 private val webCheckInUrlUseCase: RequestCheckInUrlUseCase,
                                 private val dialogUtils: DialogPresenter,
                                 private val parkingDialogUtils: ParkingDialogUtils,
                                 private val ongoingParkingManager: OngoingParkingManager,
                                 private val parkingModuleNavigator: ParkingNavigator,
                                 private val userPreferenceManager: ParkingAppState,
                                 apiErrorHandler: ParkingErrorHandler) :
    ApiErrorViewModel(apiErrorHandler) {

    private var parking: Parking? = null
    private var vehicle: Vehicle? = null
    private var parkingSessionId: String? = null

    /**
     * The default lets a request go out even when GPS never delivers a fix.
     */
    private var coordinate: Coordinate? = DefaultMapCenter.center.let {
        Coordinate(it.latitude, it.longitude)
    }

    /**
     * Created lazily so the GPS component is only obtained when tracking first starts.
     */
    private val gpsComponentLazy = lazy {
        componentsProvider.provideGPSLocationComponent()
    }

    /**
     * Any callback stops tracking, so at most one fix is used; a null location keeps the previous
     * coordinate.
     */
    private val locationListener: (Location?) -> Unit = { location ->
        if (location != null) coordinate = Coordinate(location.latitude, location.longitude)
        stopGpsTracking()
    }

    /**
     * Receives both UrlEvent and VehicleEvent; postValue allows posting from inside the launched
     * coroutines.
     */
    private val webCheckInEvents = SingleEventLiveData<NavEvent>()

    private fun handleWebCheckInResult(result: ApiResult<WebCheckInUrlResponse>) {
        // Idle shows the generic error dialog, a Success without a body or URL posts nothing, and
        // any other result type is ignored.
        when (result) {
            is ApiResult.Idle -> showError()
            is ApiResult.Success -> result.value.body?.webViewUrl?.let {
                webCheckInEvents.postValue(UrlEvent(it))
            }
            is ApiResult.GenericError -> result.error?.let {
                // Error code 110 is handled with an extra callback that pops back to
                // parking_checkin_dest; every other code gets the default handling.
                if (it.code == 110) {
                    handleApiError(it, {
                        parkingModuleNavigator.popBackStack(AddPaymentListNavIds.parking_checkin_dest)
                    }, null)
                } else {
                    handleApiError(it)
                }
            }
            else -> {}
        }
    }

    private fun requestEditWebCheckInUrl() {
        // With no session id, no request is made.
        parkingSessionId?.let { sessionId ->
            viewModelScope.launch {
                handleWebCheckInResult(webCheckInUrlUseCase.requestEditWebCheckInUrl(sessionId))
            }
        }
    }

    private fun requestWebCheckInUrl() {
        // If any value is missing, including a customer reference when there is no login info,
        // nothing is requested and no error is shown.
        if (parking != null
            && vehicle != null
            && getCustomerReference() != null
            && coordinate != null
        ) {
            viewModelScope.launch {
                handleWebCheckInResult(
                    webCheckInUrlUseCase.requestWebCheckInUrl(parking!!, vehicle!!, getCustomerReference()!!, coordinate!!)
                )
            }
        }
    }

    private fun showParkedVehicleDialog() {
        vehicle?.let {
            // Keeps only the meters whose parked vehicle has this vehicle's plate; a null meters
            // list gives null, which counts as empty, so no dialog appears.
            val paidMeters = ongoingParkingManager.meters.value?.filter { meter ->
                it.plate == meter.parkedVehicleId?.plate
            }
            if (!paidMeters.isNullOrEmpty()) {
                // Only the first matching meter is shown; the second callback leaves check-in, and
                // the third accepts only a Vehicle.
                parkingDialogUtils.showAlreadyParkedDialog(
                    viewModelScope,
                    paidMeters.first(),
                    {},
                    { parkingModuleNavigator.popBackStack(AddPaymentListNavIds.parking_checkin_dest) },
                    { newVehicle ->
                        if (newVehicle is Vehicle) {
                            // The event is posted before setVehicle, so observers see the new
                            // vehicle before its URL request starts.
                            webCheckInEvents.postValue(VehicleEvent(newVehicle))
                            setVehicle(newVehicle)
                        }
                    }
                )
            }
        }
    }

    fun loadWebCheckInUrl() {
        // An empty session id is treated like null and starts a new check-in.
        if (parkingSessionId.isNullOrEmpty()) {
            requestWebCheckInUrl()
        } else {
            requestEditWebCheckInUrl()
        }
    }

    fun setVehicle(vehicle: Vehicle) {
        // Equality here uses Vehicle's equals, so setting an equal vehicle does not reload the
        // URL.
        if (vehicle != this.vehicle) {
            this.vehicle = vehicle
            loadWebCheckInUrl()
        }
    }

    fun setParkingSession(parking: Parking, vehicle: Vehicle, parkingSessionId: String?) {
        this.parking = parking
        this.vehicle = vehicle
        this.parkingSessionId = parkingSessionId

        // Only a new check-in checks whether the vehicle already has a paid meter.
        if (parkingSessionId == null) {
            showParkedVehicleDialog()
        }
    }

    private fun getCustomerReference(): String? {
        return userPreferenceManager.getLoginInfo()?.customerReference
    }

    /**
     * The first call creates the GPS component; later calls reuse it.
     */
    private fun getGpsComponent() = gpsComponentLazy.value

    fun startGpsTracking(activity: Activity) {
        getGpsComponent().startTrackingLocationUpdates(activity, locationListener)
    }

    private fun stopGpsTracking() {
        getGpsComponent().stopTrackingLocationUpdates(locationListener)
    }

    /**
     * Tracking still running without a fix is stopped so the GPS component no longer keeps this
     * listener.
     */
    override fun onCleared() {
        stopGpsTracking()
        super.onCleared()
    }

    fun getWebCheckInEvents(): LiveData<NavEvent> = webCheckInEvents

    fun navigateToParkingSession(parkingSessionId: String) {
        parkingModuleNavigator.openParkingSessionDetails(parkingSessionId)
    }

    fun showError(message: String? = null) {
        // A null message falls back to the server-unknown-error text.
        dialogUtils.showMessageDialog(
            message = message
                ?: stringsProvider.getString(StringResources2.ServerUnknownError),
            positiveButton = stringsProvider.getString(StringResources2.OK)
        )
    }
}
