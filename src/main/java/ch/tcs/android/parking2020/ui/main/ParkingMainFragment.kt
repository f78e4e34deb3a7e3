/*
 * Runs the parking map screen inside a fragment. onViewCreated builds the map view by hand, gives
 * it to mapController once it is ready, and connects the LiveData of mapController, mapViewModel
 * and mainViewModel to the views. Map events come back through onMapEvent. A bounds change asks
 * mapViewModel for the spaces in view, and they return through parkingsLiveData to be drawn as
 * polygons. The map view is not declared in the layout, so every lifecycle callback forwards to it
 * by hand, and the MapEventsListener callbacks keep the location button's selected state in step
 * with follow mode.
 */
package ch.tcs.android.parking2020.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.cars.BoundsState
import app.cars.HiddenState
import app.cars.MapStateBase
import app.cars.ParkingFocusEvent
import app.cars.ParkingMapViewModel
import app.cars.VisibilityState
import app.di9.ParkingComponent
import app.dialogs.ParkingFilterDialog
import app.navigation.ParkingNavigator
import app.parking.analytics.AnalyticsNames
import app.parking.map.ParkingMapControllerFactory
import app.parking.map2.DialogPresenter
import app.parking.map2.ParkingAppState
import app.parking.map2.ParkingStatusBinder
import app.ui.binding5.ParkingMainBinding
import app.util3.setVisibleIf
import ch.tcs.android.parking2020.ui.main.controllers.ParkingMapController2
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.tcsframework.misc.language.LocaleManager
import ch.valneza.mapimpl.MswMapViewImpl
import listeners.MapEventsListener
import parking.fragment.BaseParkingFragment

/**
 * The start of the parking screens: the map of parking areas (driven by ParkingMapController2),
 * the user's running sessions above it, and the focused area in the panel below, which opens its
 * details. The areas are loaded for the part of the map on screen.
 */
class ParkingMainFragment : BaseParkingFragment<ParkingMainBinding>(), MapEventsListener {

    lateinit var statusBinder: ParkingStatusBinder

    lateinit var dialogPresenter: DialogPresenter

    lateinit var mapController: ParkingMapController2

    lateinit var navigator: ParkingNavigator

    lateinit var permissionManager: TCSAndroidPermissionManager

    lateinit var appState: ParkingAppState

    /**
     * Scoped to this fragment by viewModels, so it survives view recreation but not the fragment
     * itself; viewModelFactory comes from the base class.
     */
    private val mapViewModel: ParkingMapViewModel by viewModels { viewModelFactory }

    /**
     * Null before onViewCreated and after onDestroyView; the lifecycle overrides use safe calls,
     * so they do nothing to the map in those gaps.
     */
    private var mapView: MswMapViewImpl? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ParkingMainBinding =
        ParkingMainBinding::inflate

    override fun getScreenName(): String = AnalyticsNames.parking()

    override fun injectParkingFragmentComponent(component: ParkingComponent) {
        component.parkingMainInjector(ParkingMapControllerFactory()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding nothing is built, and mapView stays null.
        val binding = binding ?: return
        // Read once per view, so every focused-area event uses this language until the view is
        // recreated.
        val language = LocaleManager.getSelectedLanguage(requireContext())

        val map = MswMapViewImpl(requireContext())
        // Index 0 puts the map beneath the container's other children, so the buttons, progress
        // bar and bottom sheet stay on top of it.
        binding.container.addView(map, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The map view takes the lifecycle calls of its host, starting with onCreate and the saved
        // state here; the overrides below forward the rest.
        map.onCreate(savedInstanceState)
        // The controller receives the map only once it is ready, with this fragment as the
        // listener for follow-location and user-interaction callbacks.
        map.getMapAsync { mapController.setMap(it, true, this) }
        mapView = map

        mapController.getUiEvents().observe(viewLifecycleOwner) { onMapEvent(it, language) }
        // Completes the round trip started by BoundsState in onMapEvent: the areas loaded for the
        // visible bounds arrive here and are drawn as polygons.
        mapViewModel.parkingsLiveData.observe(viewLifecycleOwner) { mapController.drawPolygons(it.peekContent()) }
        mapViewModel.getLoading().observe(viewLifecycleOwner) { binding.progressBar.setVisibleIf(it) }
        // The running sessions are rebound on every change; tapping one asks mapViewModel to open
        // that session.
        mainViewModel.getMeters().observe(viewLifecycleOwner) { meters ->
            statusBinder.bindParkings(binding.statusContainer, meters, true) { mapViewModel.openParkingSession(it) }
        }
        mainViewModel.getSelectedAreaId().observe(viewLifecycleOwner) { mapController.setAreaIdToShow(it) }

        binding.locationButton.setOnClickListener { mapController.enableMyLocation() }
        binding.filterButton.setOnClickListener {
            // The dialog goes to childFragmentManager, so it belongs to this fragment and is
            // restored with it.
            ParkingFilterDialog.newInstance(false).show(childFragmentManager, TAG)
        }
    }

    /**
     * Other MapStateBase kinds are ignored, and nothing happens once the view's binding is gone.
     */
    private fun onMapEvent(event: MapStateBase, language: String) {
        val binding = binding ?: return
        when (event) {
            is BoundsState -> mapViewModel.loadParkingSpaces(event.nearLeft, event.farRight)
            is ParkingFocusEvent -> binding.bottomSheetView.showParking(event.area, language, mapViewModel::showParkingDetails)
            is HiddenState -> binding.bottomSheetView.hideParking()
            is VisibilityState -> binding.zoomTextView.setVisibleIf(event.isVisible)
            else -> Unit
        }
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        mapController.onResume()
    }

    /**
     * Forwarded before super, the reverse of the order in onResume.
     */
    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        // The map state is saved before the controller and map view stop, while the map is still
        // running.
        mapController.saveMapState()
        mapController.onStop()
        mapView?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Destroyed with the view rather than the fragment, because every onViewCreated builds a
        // new map view.
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    override fun onFollowLocationEnabled() {
        binding?.locationButton?.isSelected = true
    }

    override fun onFollowLocationDisabled() {
        binding?.locationButton?.isSelected = false
    }

    override fun onFollowStarted() {
        binding?.locationButton?.isSelected = true
    }

    /**
     * Any touch on the map closes the focused-area panel.
     */
    override fun onUserInteraction() {
        binding?.bottomSheetView?.hideParking()
    }

    companion object {
        const val TAG = "ParkingMainFragment"
    }
}
