/*
 * Turns the traffic-event stream from TrafficDataProvider into map markers and a bottom-sheet
 * TrafficModel. Incoming events pass through the active time filter and are cached in allEvents.
 * prepareBottomSheetItems then builds IncidentModels from them, keeps those inside the visible map
 * rect and sorts them by distance to the camera target. New events, favourite changes and filter
 * changes rebuild the model through the MediatorLiveData, and map-rect changes rebuild it from the
 * cached allEvents. Coroutines on Default, IO and Main all touch allEvents, so every access locks
 * on it, and mapRect stays null until onVisibleMapRectChanged runs.
 */
package traffic.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.events.SingleEventLiveData
import app.utils.GeoUtils
import ch.valneza.map.model.MswLatLng
import ch.tcs.android.modulebase.data.model.MapItemModel
import ch.tcs.android.modulebase.data.model.SimpleLocation
import ch.tcs.android.modulebase.data.model.TrafficEvent
import ch.tcs.android.traffic2020.model.local.FilterModel
import ch.tcs.android.traffic2020.model.local.FilterType
import ch.tcs.android.traffic2020.model.local.MapRectModel
import ch.tcs.android.traffic2020.model.local.TrafficModel
import ch.tcs.android.traffic2020.model.local.isTimeType
import ch.tcs.android.traffic2020.model.local.mainwidgets.BottomSheetItemClickedEvent
import ch.tcs.android.traffic2020.model.local.mainwidgets.IncidentModel
import ch.tcs.android.traffic2020.model.local.mainwidgets.MainFragmentEvent
import ch.tcs.android.traffic2020.model.local.mainwidgets.OpenBottomSheetAtIndexEvent
import app.favorites.FavoritesManager
import `in`.madapps.placesautocomplete.PlaceAPI
import app.helpers.MapMarkerFactory
import app.resource.Resource
import `in`.madapps.placesautocomplete.listener.OnPlacesDetailsListener
import `in`.madapps.placesautocomplete.model.PlaceDetails
import `in`.madapps.placesautocomplete.model.Place
import traffic2.TrafficDataProvider
import app.filter.FilterRepository
import menu.MainMenuView
import map.camera.CameraPosition2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Holds no Android view references; navigation goes through MainMenuView and all UI output is
 * exposed as LiveData.
 */
class MainFragmentViewModel(
    private val navigator: MainMenuView,
    private val trafficDataProvider: TrafficDataProvider,
    private val trafficMapUtils: MapMarkerFactory,
    private val favoritesManager: FavoritesManager,
    private val mapFiltersProvider: FilterRepository,
    private val placeAPI: PlaceAPI,
) : ViewModel() {

    /**
     * Set with value rather than postValue, so writers must run on the main thread, as
     * onIncidentClicked and the viewModelScope launch in onPagerItemClicked do.
     */
    private val mainEvents = MutableLiveData<MainFragmentEvent>()
    private val trafficModel = MediatorLiveData<TrafficModel>()
    /**
     * Receives either the fetched details or null when the place lookup fails.
     */
    private val placeDetails = SingleEventLiveData<PlaceDetails?>()

    /**
     * Computed separately from trafficModel, and the time filter is read at the moment each
     * resource arrives.
     */
    private val mapMarkers: LiveData<List<MapItemModel>> =
        trafficDataProvider.getTrafficEvents().switchMap { incidentsResource ->
            liveData {
                // Emitting nothing for LOADING leaves the switchMap result holding the last marker
                // list rather than clearing it.
                if (incidentsResource.status == Resource.Status.LOADING) {
                    return@liveData
                }

                val items = incidentsResource.data ?: emptyList()
                val filtered = filterEvents(items)
                val updated = trafficMapUtils.getMapMarkerOptions(filtered)

                emit(updated)
            }
        }

    /**
     * The time-filtered events the bottom sheet is built from; written on Default coroutines and
     * read from viewModelScope, hence the synchronized blocks around every access.
     */
    private val allEvents = mutableListOf<TrafficEvent>()

    // The last unfiltered events, so a time filter change can be applied to the full set
    private var rawEvents: List<TrafficEvent> = emptyList()

    // Recreated on every traffic update so that a pending update is cancelled
    private var eventsScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Until this is set, markNearbyIncidents returns an empty list, so the first list of the
     * TrafficModel stays empty.
     */
    private var mapRect: MapRectModel? = null

    private var cameraPosition: CameraPosition2? = null

    /**
     * Remembered on click so clearPendingIncident can open its webcam later.
     */
    private var pendingIncident: IncidentModel? = null

    init {
        // The traffic model is rebuilt when events, favourites or filters change. An events or
        // filters change replaces allEvents; a favourites change reuses the last filtered list.
        trafficModel.addSource(trafficDataProvider.getTrafficEvents()) { onMarkersLoaded(it) }
        trafficModel.addSource(favoritesManager.favorites) { onFavoritesChanged(it) }
        trafficModel.addSource(mapFiltersProvider.getFiltersLiveData()) { onMapFiltersChanged(it) }
    }

    /**
     * Keeps only incidents whose position lies inside the visible bounds and sets isNearby on
     * those same model instances. Because prepareBottomSheetItems passes its items list here, the
     * full list it returns also carries the isNearby flags.
     */
    private fun markNearbyIncidents(data: List<IncidentModel>): List<IncidentModel> {
        val visibleRegion = mapRect?.visibleRegion ?: return emptyList()

        val bounds = visibleRegion.getLatLngBounds() ?: return emptyList()

        val nearbyIncidents = data.filter {
            bounds.contains(
                MswLatLng(
                    it.event.position.latitude,
                    it.event.position.longitude,
                )
            )
        }

        nearbyIncidents.forEach { it.isNearby = true }

        return nearbyIncidents
    }

    /**
     * Uses the default request code; it does nothing for non-video incidents or events without a
     * webcam URL.
     */
    fun openIncidentVideo(model: IncidentModel) {
        openWebcamForIncident(model)
    }

    private fun openWebcamForIncident(incident: IncidentModel, requestCode: Int = 17) {
        if (!incident.isVideo) {
            return
        }

        val event = incident.event
        // Returns early when either the dictionary or its webcam URL is null.
        event.dictionary?.webCamUrl ?: return

        navigator.openWebcam(event, requestCode)
    }

    /**
     * Opens the remembered incident once with request code 48 and then forgets it, so a second
     * call does nothing; a non-video incident is still cleared.
     */
    fun clearPendingIncident() {
        pendingIncident?.let {
            openWebcamForIncident(it, 48)
            pendingIncident = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        trafficDataProvider.stopTracking()
    }

    fun setCameraPosition(newCameraPosition: CameraPosition2?) {
        cameraPosition = newCameraPosition
    }

    /**
     * Besides emitting the click event, the model is kept for a later clearPendingIncident.
     */
    fun onIncidentClicked(model: IncidentModel) {
        mainEvents.value = BottomSheetItemClickedEvent(model)

        pendingIncident = model
    }

    /**
     * Runs on IO and returns both lists: the first holds nearby incidents sorted and focused, the
     * second holds every built item after the webcam-favourite filter.
     */
    private suspend fun prepareBottomSheetItems(
        data: List<TrafficEvent>,
        eventToFocusOn: TrafficEvent?,
        mapMovedByUser: Boolean,
    ): TrafficModel = withContext(Dispatchers.IO) {
        var items: List<IncidentModel> = data.map { event ->
            val icon = trafficMapUtils.getCategoryIconRes(event.category)
            // Items whose category prints as "80" become isVideo, which drives the webcam filter
            // below and openWebcamForIncident.
            val isWebcam = event.category.toString() == "80"
            val isFavorite = favoritesManager.isFavorite(event)
            val shouldFocusOnEvent = event == eventToFocusOn && !mapMovedByUser

            IncidentModel(
                icon,
                event,
                isVideo = isWebcam,
                isFocused = shouldFocusOnEvent,
                isFavorite = isFavorite,
                iconColorTintRes = trafficMapUtils.getCategoryTintColor(event.category)
            )
        }

        // Drops video items that are not favourites; non-video items always pass.
        if (mapFiltersProvider.hasFavoriteWebcams()) {
            items = items.filter { if (it.isVideo) it.isFavorite else true }
        }

        val currentPosition: SimpleLocation? =
            mapRect?.cameraPosition?.target
                ?.let { SimpleLocation(it.latitude, it.longitude) }

        // The copies let isFocused be reassigned below without touching the models in items.
        var sortedAndFocusedItems = markNearbyIncidents(items)
            // converting to a new list so the source isn't affected
            .map { it.copy() }

        // Without a camera target the nearby list keeps its input order.
        if (currentPosition != null) {
            sortedAndFocusedItems = sortedAndFocusedItems
                .sortedWith(DistanceComparator(currentPosition))
        }

        // Focus is reassigned by event equality alone, so on this list mapMovedByUser no longer
        // matters.
        sortedAndFocusedItems.forEach { model ->
            model.isFocused = model.event == eventToFocusOn
        }

        TrafficModel(sortedAndFocusedItems, items)
    }

    /**
     * Orders incidents by ascending distance from the given location, computing both distances
     * again on every comparison.
     */
    private class DistanceComparator(
        private val location: SimpleLocation,
    ) : Comparator<IncidentModel> {

        override fun compare(a: IncidentModel, b: IncidentModel): Int {
            val aDist = GeoUtils.distanceBetweenLocations(location, a.event.position)
            val bDist = GeoUtils.distanceBetweenLocations(location, b.event.position)
            return compareValues(aDist, bDist)
        }
    }

    /**
     * The default argument is evaluated on each call, so the filters read are the current ones.
     */
    private fun filterEvents(
        data: List<TrafficEvent>,
        filterType: FilterType = getActiveTimeFilter(),
    ): List<TrafficEvent> =
        when (filterType) {
            // For example, with a past-start event A, a future-start event B, a category-80 item W
            // and an event C without a start time, the result is A, W, C.
            FilterType.TIME_CURRENT -> {

                val now = Date()

                val itemsWithTime = data
                    .filter { it.category.toString() != "80" }
                    .filter { it.dictionary?.timeStart != null }

                val presentItems = itemsWithTime
                    .filter { (it.dictionary?.timeStart?.time ?: 0L) <= now.time }

                val webcams = data.filter { it.category.toString() == "80" }

                val otherItems = data
                    .filter { it.category.toString() != "80" }
                    .filter { it.dictionary?.timeStart == null }

                presentItems.toMutableList().apply {
                    addAll(webcams)
                    addAll(otherItems)
                }
            }

            // Unlike TIME_CURRENT, events without a start time are dropped; only future-start
            // events followed by category-80 items remain.
            FilterType.TIME_FUTURE -> {

                val now = Date()

                val itemsWithTime = data
                    .filter { it.category.toString() != "80" }
                    .filter { it.dictionary?.timeStart != null }

                val futureItems = itemsWithTime
                    .filter { (it.dictionary?.timeStart?.time ?: 0L) > now.time }

                futureItems
                    .toMutableList()
                    .apply { addAll(data.filter { it.category.toString() == "80" }) }
            }

            FilterType.TIME_ALL -> {
                data
            }

            else -> {
                data
            }
        }

    /**
     * rawEvents keeps the unfiltered list for later filter changes. Replacing the scope cancels
     * any update still being prepared, so an older list is not posted after this one.
     */
    private fun onMarkersLoaded(resource: Resource<List<TrafficEvent>>) {
        if (resource.status == Resource.Status.LOADING) {
            return
        }

        val items = resource.data ?: emptyList()
        rawEvents = items

        val filtered = filterEvents(items)

        eventsScope.cancel()
        eventsScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        eventsScope.launch {
            synchronized(allEvents) {
                allEvents.clear()
                allEvents.addAll(filtered)
            }

            postBottomSheetItems(filtered, null, false)
        }
    }

    /**
     * The event list is unchanged; each item's favourite state is read again from favoritesManager
     * inside prepareBottomSheetItems.
     */
    private fun onFavoritesChanged(favorites: List<TrafficEvent>) {

        eventsScope.launch {
            val updated = synchronized(allEvents) { allEvents.toList() }
            postBottomSheetItems(updated, null, false)
        }
    }

    /**
     * rawEvents is read before launching, so the list used is the one present when the filter
     * change arrived.
     */
    private fun onMapFiltersChanged(filters: List<FilterModel>) {
        val source = rawEvents
        eventsScope.launch {
            val updated = filterEvents(source)
            synchronized(allEvents) {
                allEvents.clear()
                allEvents.addAll(updated)
            }
            postBottomSheetItems(updated, null, false)
        }
    }

    /**
     * postValue allows calls from any dispatcher; if several posts land before the main thread
     * runs, observers see only the last.
     */
    private suspend fun postBottomSheetItems(
        updated: List<TrafficEvent>,
        eventToFocusOn: TrafficEvent?,
        mapMovedByUser: Boolean,
    ) {
        val prepared = prepareBottomSheetItems(updated, eventToFocusOn, mapMovedByUser)
        trafficModel.postValue(prepared)
    }

    /**
     * Toggles the state shown in the model and collects the returned flow within viewModelScope,
     * so the work stops when the ViewModel is cleared.
     */
    fun onFavoriteButtonClicked(model: IncidentModel) {
        viewModelScope.launch {
            val trafficEvent = model.event
            val isFavorite = !model.isFavorite
            favoritesManager.setFavorite(trafficEvent, isFavorite)
                .collect()
        }
    }

    /**
     * The listener may be called off the main thread, so both outcomes use postValue.
     */
    fun fetchPlaceDetails(place: Place) {
        placeAPI.fetchPlaceDetails(place.placeId, object : OnPlacesDetailsListener {
            override fun onPlaceDetailsFetched(placeDetails: PlaceDetails) {
                Log.i("MainFragment", "onPlaceDetailsFetched() $placeDetails")

                this@MainFragmentViewModel.placeDetails.postValue(placeDetails)
            }

            override fun onError(errorMessage: String) {
                this@MainFragmentViewModel.placeDetails.postValue(null)
            }
        })
    }

    /**
     * Takes the first enabled time-type filter, falling back to TIME_ALL when none is enabled.
     */
    private fun getActiveTimeFilter(): FilterType {
        return mapFiltersProvider.getFilters()
            .firstOrNull { it.isEnabled && it.filterType.isTimeType() }
            ?.filterType
            ?: FilterType.TIME_ALL
    }

    fun onPlaceDismissed() {
        navigator.goBack()
    }

    /**
     * Runs in viewModelScope on the main dispatcher, which allows setting mainEvents.value
     * directly.
     */
    fun onPagerItemClicked(): Job {
        return viewModelScope.launch {
            mainEvents.value = OpenBottomSheetAtIndexEvent
        }
    }

    fun refreshFavorites() {
        trafficDataProvider.setCategories()
    }

    /**
     * mapRect is stored before the snapshot is prepared because prepareBottomSheetItems reads it
     * for the bounds and the sort origin.
     */
    fun onVisibleMapRectChanged(mapRect: MapRectModel, visibleItem: TrafficEvent?, mapMovedByUser: Boolean): Job {
        return viewModelScope.launch {
            this@MainFragmentViewModel.mapRect = mapRect
            val updated = synchronized(allEvents) { allEvents.toList() }
            postBottomSheetItems(updated, visibleItem, mapMovedByUser)
        }
    }

    fun getTrafficLiveData(): LiveData<TrafficModel> {
        return trafficModel
    }

    fun getMapMarkers(): LiveData<List<MapItemModel>> {
        return mapMarkers
    }

    fun getCameraPosition(): CameraPosition2? {
        return cameraPosition
    }

    fun getMainEvents(): LiveData<MainFragmentEvent> {
        return mainEvents
    }

    fun getPlaceDetailsLive(): LiveData<PlaceDetails?> {
        return placeDetails
    }
}
