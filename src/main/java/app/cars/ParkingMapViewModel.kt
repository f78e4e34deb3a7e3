/*
 * A map screen's ViewModel that loads parkings for a visible map area and exposes loading, error,
 * address and parking-list state as LiveData. loadParkingSpaces cancels any earlier load, starts a
 * coroutine and collects the use case's flow through ParkingSpacesCollector. Each emitted
 * ApiResult goes to handleResult, which clears the loading flag and sends the outcome to one
 * LiveData, a toast or nothing. The remaining methods resolve addresses or hand off to the
 * navigators and the tutorial helper.
 */
package app.cars

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.Event
import app.login.RequestParkingsUseCase
import app.navigation.ParkingNavigator
import app.parking.ParkingAddressResolver
import app.parking.map2.ParkingAppState
import app.parking.map2.ParkingDemoTutorial
import app.parking.map2.ParkingMapperUtils
import app.parking.map2.SnackbarHelper
import app.parking.map2.ToastMessenger
import app.util3.cancelIfActive
import ch.valneza.map.model.MswLatLng
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.domain.model.FilterModel
import app.resources7.StringResources2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import parking.isOpenSwissProvider
import parking.isWebCheckin
import result.ApiResult

class ParkingMapViewModel(private val parkingModuleNavigator: ParkingNavigator,
                          private val requestParkingsUseCase: RequestParkingsUseCase,
                          private val geocoder: ParkingAddressResolver,
                          private val snackbarUtils: SnackbarHelper,
                          private val toastUtils: ToastMessenger,
                          private val navigator: ParkingNavigator,
                          private val parkingMapperUtils: ParkingMapperUtils,
                          private val userPreferenceManager: ParkingAppState,
                          private val tutorialHelper: ParkingDemoTutorial
) : ViewModel() {

    init {
        Log.i(ParkingMapViewModel::class.simpleName, "ViewModel initiated!")
    }

    private val parkingsData = MutableLiveData<Event<List<Parking>>>()
    private val addressData = MutableLiveData<Pair<String, String>>()
    private val errorMessageData = MutableLiveData<String>()
    private val loadingData = MutableLiveData<Boolean>()
    /**
     * Holds the running load, so a new request for another map area can cancel the previous
     * collection before starting its own.
     */
    private var spacesJob: Job? = null

    // region  #### LiveData ####

    fun getLoading(): LiveData<Boolean> {
        return loadingData
    }

    fun getErrorMessageLiveData(): LiveData<String> {
        return errorMessageData
    }

    fun getAddressLiveData(): LiveData<Pair<String, String>> {
        return addressData
    }

    val parkingsLiveData: LiveData<Event<List<Parking>>> = parkingsData

    /**
     * Read from userPreferenceManager on every access; nothing is cached here.
     */
    val filterModel: FilterModel get() = userPreferenceManager.filter
    var listener : MapState? = null
    // endregion

    fun loadParkingSpaces(nearLeft: MswLatLng, farRight: MswLatLng) {
        // Cancelling first keeps an older area's results from being collected after a newer
        // request has begun.
        spacesJob?.cancelIfActive()
        spacesJob = viewModelScope.launch {
            // Set true before collecting; handleResult sets it false on every emission, so the
            // first result of any kind clears it.
            loadingData.value = true

            // collect suspends until the flow completes or spacesJob is cancelled.
            requestParkingsUseCase.getParkingSpaces(nearLeft, farRight).collect(ParkingSpacesCollector())
        }
    }

    fun openParkingSession(meter: MeterModel?) {
        // A null meter, a meter without a parking, or one without a parked vehicle id returns
        // without navigating.
        val parking = meter?.parking ?: return
        val vehicle = meter.parkedVehicleId ?: return

        // Web check-in parkings open the ongoing session with vehicle and session id; others open
        // payment details with the session id and the isOpenSwissProvider flag.
        if (parking.isWebCheckin()) {
            navigator.openOngoingParkingDetails(parking, vehicle, meter.parkingSessionId)
        } else {
            navigator.openPaymentDetails(meter.parkingSessionId, parking.isOpenSwissProvider())
        }
    }

    fun geocodeAddress(parking: Parking) {
        viewModelScope.launch {
            val address = geocoder.getAddress(parking)
            // An empty result changes nothing; otherwise the address is stored on the Parking
            // itself and posted paired with parkingAreaId, so observers can tell which parking it
            // belongs to.
            if (address.isNotEmpty()) {
                parking.geocodedAddress = address
                addressData.value = Pair(parking.parkingAreaId, address)
            }
        }
    }


    fun openNavigation(parking: Parking, lang: String) {
        // The route target comes from getLocationForNavigation2, which takes the language.
        parkingModuleNavigator.openRoute(parking, parkingMapperUtils.getLocationForNavigation2(parking, lang))
    }

    fun showParkingDetails(parking: Parking) {
        parkingModuleNavigator.openParkingSummary(parking)
    }

    fun openParkingOptions(parking: Parking) {
        parkingModuleNavigator.openParkingSummary(parking)
    }

    fun hideFakeMapItem(fakeMapItemView: View) {
        tutorialHelper.showOffstreetTutorial(fakeMapItemView)
    }

    fun setupMapViews(
        searchView: View,
        locationView: View,
        settingsView: View,
        fakeMapItemView: View,
    ) {
        // The four views go to showMapTutorial in the order they were received.
        tutorialHelper.showMapTutorial(searchView, locationView, settingsView, fakeMapItemView)
    }

    // Forwards every emitted result of the parking request to handleResult
    private inner class ParkingSpacesCollector : FlowCollector<ApiResult<List<Parking>>> {
        override suspend fun emit(value: ApiResult<List<Parking>>) = handleResult(value)
    }

    private suspend fun handleResult(result: ApiResult<List<Parking>>) {
        loadingData.value = false
        // Idle, GenericError and Success each update one output; Cancellation only leaves loading
        // cleared.
        when (result) {
            is ApiResult.Idle -> {
                // The generic server error toast appears only while no snackbar is showing.
                if (!snackbarUtils.isShowing()) {
                    toastUtils.showToast(StringResources2.ServerUnknownError)
                }
            }

            is ApiResult.GenericError -> {
                // Posts null when the error or its message is null.
                errorMessageData.value = result.error?.message
            }

            is ApiResult.Success -> {
                // Each success wraps its list in a new Event.
                parkingsData.value = Event(result.value)
            }

            is ApiResult.Cancellation -> Unit
        }
    }

}
