/*
 * Drives a parking search card. It tracks location permission and login, loads the user's parking
 * sessions, fetches parkings in a box around a given position and publishes the nearest ones. It
 * also maps the observed meter list, together with refresh and offline flags, to a status in
 * stateLiveData. Construction checks permission, may log in first, and starts observing
 * ongoingParkingManager.meters forever, so clearSubscriptions must be called to detach that
 * observer and cancel every launched job. Each background task keeps its Job in a field, and the
 * Job is cancelled before the task is relaunched, so a new call replaces the previous one of the
 * same kind.
 */
package app.search

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.login.LoggedIn
import app.login.LoginUseCase
import app.login.PaymentPresenter
import app.login.RequestParkingsUseCase
import app.parking.map2.ParkingAppState
import app.resources7.StringResources2
import app.strings2.StringResources
import app.util3.cancelIfActive
import app.utils.GeoUtils
import app.viewmodel3.OngoingParkingManager
import ch.valneza.map.model.MswLatLng
import ch.tcs.android.parking2020.ParkingModule
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.ui.card.TelriTixViewState
import ch.tcs.android.tcsframework.components.TCSUserComponent
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import parking.getParkingTitle
import result.ApiResult
import ui.mvvm.MvvmStatefulView

class TelriTixViewModel(
    private val requestParkingsUseCase: RequestParkingsUseCase,
    private val stringsProvider: StringResources,
    private val parkingSessionsUseCase: PaymentPresenter,
    private val ongoingParkingManager: OngoingParkingManager,
    private val permissionManager: TCSAndroidPermissionManager,
    private val context: Context,
    private val userPreferenceManager: ParkingAppState,
    private val loginUseCase: LoginUseCase,
	private val userComponent: TCSUserComponent,
) : MvvmStatefulView<TelriTixViewState> {

	/**
	 * Becomes true on the first onResume; before that, onResume treats a device with location
	 * permission as offline.
	 */
	private var initialLoadDone = false


	private var nearbyParkingsJob: Job? = null
    private var activeParkingsJob: Job? = null
    private var loginJob: Job? = null
    private var loginStateJob: Job? = null
    private var expanded: Boolean = false
    private var lastState: TelriTixViewState? = null
    /**
     * Starts true; each updateUiState call overwrites it with its isRefreshing argument, and
     * refreshUiState reuses the stored value.
     */
    private var refreshPending = true
    private var devMenuEnabled = false
    private var mapAttached = false

	/**
	 * Starts at ErrorStatus until the first updateUiState post arrives.
	 */
	private val _stateLiveData = MutableLiveData<SearchStatus2>().apply {
		value = ErrorStatus
	}
    private val _nearbyItemsLiveData = MutableLiveData<List<SearchListItem>>()
    private val _activeParkingsLiveData = MutableLiveData<List<Parking>>()
    private val meterModelsLiveData = MutableLiveData<List<MeterModel>>()
    /**
     * Held in a field so that the same instance can be removed in clearSubscriptions.
     */
    private val parkingsObserver = Observer<List<MeterModel>>(::onActiveParkingsChanged)

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings; launched work starts on
     * the main thread.
     */
    private val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

	val stateLiveData: LiveData<SearchStatus2>
		get() = _stateLiveData

    val nearbyItemsLiveData: LiveData<List<SearchListItem>>
        get() = _nearbyItemsLiveData

    val activeParkingsLiveData: LiveData<List<Parking>>
        get() = _activeParkingsLiveData

    val meterModels: LiveData<List<MeterModel>>
        get() = meterModelsLiveData

    var isExpanded: Boolean
        get() = expanded
        set(value) {
            expanded = value
        }

    override fun getState(): TelriTixViewState = TelriTixViewState()

    init {
        // Without location permission the nearby list shows only a LoadingListItem.
        if (!permissionManager.isFineOrApproximateLocationPermissionGranted(context)) {
            showNoLocationPermission()
        }

        val loginInfo = userPreferenceManager.loginInfo
        val customerReference = loginInfo?.customerReference
        // A logged-in user with notifications enabled but no stored customer reference is logged
        // in first, and sessions load only if that yields LoggedIn. Otherwise loading is attempted
        // directly, which does nothing when there is no customer reference.
        if (
            userComponent.isLoggedIn() &&
            userPreferenceManager.isNotificationsEnabled &&
            customerReference.isNullOrEmpty()
        ) {
            login(::loadActiveParkings)
        } else {
            loadActiveParkings()
        }

        // observeForever ignores lifecycles, so this registration lasts until clearSubscriptions.
        ongoingParkingManager.meters.observeForever(parkingsObserver)
    }

    private fun showNoLocationPermission() {
        _nearbyItemsLiveData.postValue(listOf(LoadingListItem))
        refreshUiState(isOffline = false)
    }

    /**
     * Because refreshPending is set to isRefreshing before the when runs, the branches read in
     * order: refreshing with meters gives EmptyStatus, refreshing without meters gives
     * ErrorStatus, meters present gives NoParkingAreasStatus, offline gives OfflineStatus, and
     * anything else gives LoadingStatus. For example, isRefreshing=false with no meters and
     * isOffline=true yields OfflineStatus.
     */
    private fun updateUiState(isRefreshing: Boolean, isOffline: Boolean) {
        val endList = meterModelsLiveData.value
        refreshPending = isRefreshing
        _stateLiveData.postValue(
            when {
                isRefreshing && !endList.isNullOrEmpty() -> EmptyStatus
                refreshPending -> ErrorStatus
                !endList.isNullOrEmpty() -> NoParkingAreasStatus
                isOffline -> OfflineStatus
                else -> LoadingStatus
            }
        )
    }

    private fun onActiveParkingsChanged(endList: List<MeterModel>) {
        // Set synchronously before updateUiState reads it back; a null or empty list counts as no
        // meters.
        meterModelsLiveData.value = endList
        // Keeps the pending flag and carries offline over only when the current status is
        // OfflineStatus.
        updateUiState(refreshPending, _stateLiveData.value == OfflineStatus)
    }

    private fun buildNearbyItems(
        parkings: List<Parking>,
        userLocation: MswLatLng,
        locale: String,
    ): List<SearchListItem> = mutableListOf<SearchListItem>().apply {
        addAll(
            parkings.map {
                // A parking without a center gets Float.MAX_VALUE, which the filter below removes.
                val distance = it.parsedCenter?.let { g ->
                    GeoUtils.distanceMeters(userLocation, g)
                } ?: Float.MAX_VALUE
                ParkingAreaSearchItem(
                    parkingAreaId = it.parkingAreaId,
                    title = getParkingAreaText(it, locale),
                    distanceToStr = formatDistance(distance),
                    distance = distance
                )
            }.filter {
                it.distance < Float.MAX_VALUE
            }.sortedWith(DistanceComparator())
        )
    }

    private fun loadActiveParkings() {
        Log.i(TelriTixViewModel::class.java.simpleName, "loadActiveParkings() ")

        // Nothing is loaded when no customer reference is stored.
        userPreferenceManager.loginInfo?.customerReference?.let {
            Log.i(TelriTixViewModel::class.java.simpleName, "loadActiveParkings() $it")
            // Cancels an earlier session collection so the new one replaces it.
            activeParkingsJob.cancelIfActive()
            activeParkingsJob = viewModelScope.launch {
                parkingSessionsUseCase.getParkingSessions(it).collect { }
            }
        }
    }

    private fun login(onSuccess: () -> Unit, onFailure: (() -> Unit)? = null) {
        loginJob?.cancelIfActive()
        loginJob = viewModelScope.launch {
            // Any result other than LoggedIn runs onFailure, if one was given.
            when (loginUseCase.loginIfNeeded()) {
                is LoggedIn -> {
                    onSuccess.invoke()
                }
                else -> {
                    onFailure?.invoke()
                }
            }
        }
    }

    fun clearSubscriptions() {
        // A cancelled scope cannot run new jobs, so any later call that launches work here will
        // not run that work.
        viewModelScope.cancel()
        ongoingParkingManager.meters.removeObserver(parkingsObserver)
    }

    override fun setState(state: TelriTixViewState) {
        lastState = state
        onStateChanged(state)
    }

	fun onResume(isRefreshing: Boolean) {
        val hasLocationPermission = hasLocationPermission()
		// Offline is reported only with location permission, and only on the first resume or while
		// the status is already OfflineStatus. For example, the first resume with permission
		// passes true.
		val isOffline = hasLocationPermission && (!initialLoadDone || stateLiveData.value == OfflineStatus)
		initialLoadDone = true

		updateUiState(isRefreshing, isOffline)
    }

    fun userLoginStateChanged(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            // Mirrors init: with notifications enabled, a login runs before sessions load.
            if (userPreferenceManager.isNotificationsEnabled) {
                login(::loadActiveParkings)
            } else {
                loadActiveParkings()
            }
        } else {
            // On logout, meter tracking is stopped and the meter list emptied before the logout
            // call runs in the background.
            ongoingParkingManager.cancelAll()
            ongoingParkingManager.replaceMeters(emptyList())

            loginStateJob?.cancelIfActive()
            loginStateJob = viewModelScope.launch {
                loginUseCase.logout()
            }
        }
    }

    private fun onStateChanged(state: TelriTixViewState) {
    }

    fun onMeterClick() {
        ParkingModule.getInstance().navigator.openParkingArea()
    }

    fun setDevMenuEnabled(isEnabled: Boolean) {
        devMenuEnabled = isEnabled
    }

    fun isMapAttached(): Boolean = mapAttached

    fun setMapAttached(isAttached: Boolean) {
        mapAttached = isAttached
    }

    fun onParkingItemClicked(item: SearchListItem) {
        // Items other than ParkingAreaSearchItem, such as LoadingListItem, open the screen with a
        // null id.
        val parkingId = (item as? ParkingAreaSearchItem)?.parkingAreaId
        ParkingModule.getInstance().navigator.openParkingArea(parkingId)
    }

	private fun formatDistance(distanceMeter: Float): String {
		// The template receives kilometres, so 2500 m becomes 2.5.
		return String.format(
			stringsProvider.getString(StringResources2.DistanceToParkingTemplate),
			distanceMeter / 1000
		)
	}

	private fun getParkingAreaText(parking: Parking, locale: String): String {
		return parking.getParkingTitle(locale)
	}

	fun makeNearByParkingsRequest(userLatLng: MswLatLng, locale: String) {

		// Marks the state offline while the request is in flight; each emission below resets it to
		// false.
		refreshUiState(isOffline = true)

		nearbyParkingsJob?.cancelIfActive()
		nearbyParkingsJob = viewModelScope.launch {

			// Search area: a small box around the user's position
			val deltaLat = 0.01
			val deltaLong = 0.01

			val southWest = MswLatLng(userLatLng.latitude - deltaLat, userLatLng.longitude - deltaLong)
			val northEast = MswLatLng(userLatLng.latitude + deltaLat, userLatLng.longitude + deltaLong)


			requestParkingsUseCase
				.getParkingSpaces(southWest, northEast)
				.collect {
					when (it) {
						is ApiResult.Success -> {

							// The full, unfiltered list goes to activeParkingsLiveData.
							_activeParkingsLiveData.postValue(it.value)

							mutableListOf<SearchListItem>().apply {
								// Only the three nearest parkings that have a center are kept, and
								// a LoadingListItem is appended after them.
								val nearbyItems = async {
									buildNearbyItems(
										it.value,
										userLatLng,
										locale
									).take(3)
								}.await()
								addAll(nearbyItems)
								add(LoadingListItem)
								_nearbyItemsLiveData.postValue(this)
							}
						}
						else -> {

						}
					}
					// Runs after every emission, including non-success results, which leave both
					// lists unchanged.
					refreshUiState(isOffline = false)
				}
		}
	}

	private fun refreshUiState(isOffline: Boolean) {
		updateUiState(refreshPending, isOffline)
	}

	private class DistanceComparator : Comparator<ParkingAreaSearchItem> {
		override fun compare(o1: ParkingAreaSearchItem?, o2: ParkingAreaSearchItem?): Int {
			// Items come from the mapped list, which holds no nulls.
			return o1!!.distance.compareTo(o2!!.distance)
		}
	}

    private fun hasLocationPermission(): Boolean {
        return permissionManager.isFineOrApproximateLocationPermissionGranted(context)
    }

	fun clearParkingCache() {
		// Clears the session through the ParkingModule singleton's preference manager.
		ParkingModule.getInstance().userPreferenceManager.clearSession()
	}
}
