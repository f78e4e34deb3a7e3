/*
 * Hosts the traffic map and a bottom sheet with a tabbed pager of incident lists. inject builds
 * the subcomponent, onCreate gives the view model to the map controller, and onViewCreated wires
 * the sheet, tabs, buttons and search. onViewCreated then attaches the map asynchronously, sets
 * the start camera from the activity's requested event and starts observing markers. The sheet
 * collapses on any map interaction and expands each time main events are emitted. The screen is
 * kept on only between onResume and onPause, and location tracking stops on pause.
 */
package ch.tcs.android.traffic2020.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import app.di3.AppComponent
import app.injection7.TrafficFilterDialogFragment
import app.preferences2.TrafficPreferences
import app.screen.KeepScreenOnManager
import app.search2.PlaceSearchView
import app.traffic5.TrafficShowcaseController
import app.ui.binding.MainFragmentBinding
import base.BindingFragment
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.traffic2020.ui.MainActivity
import ch.valneza.mapimpl.MswMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valneZa.tcs.R
import fragmentmodule.MainFragmentModule
import helpers.FbrcUtil
import incident.widget.IncidentPagerAdapter
import javax.inject.Inject
import listeners.MapEventsListener
import traffic.viewmodel.MainFragmentViewModel
import traffic.viewmodel.NavigationActions
import traffic.viewmodel.TrafficMapController
import androidx.navigation.fragment.findNavController

/**
 * The traffic map with its incidents, and the bottom sheet that lists the nearby and all
 * incidents.
 */
class MainFragment : BindingFragment<MainFragmentBinding>() {

    @Inject
    lateinit var mapController: TrafficMapController

    @Inject
    lateinit var permissionManager: TCSAndroidPermissionManager

    @Inject
    lateinit var trafficPreferences: TrafficPreferences

    @Inject
    lateinit var showcaseController: TrafficShowcaseController

    @Inject
    lateinit var searchView: PlaceSearchView

    @Inject
    lateinit var keepScreenOnManager: KeepScreenOnManager

    @Inject
    lateinit var fbrcUtil: FbrcUtil

    /**
     * Built from the base class's viewModelFactory, which is usable only after inject has run.
     */
    val viewModel: MainFragmentViewModel by viewModels { viewModelFactory }

    /**
     * Null until onViewCreated. The map listener and the main-events observer use safe calls, so
     * they do nothing while it is null.
     */
    var behavior: BottomSheetBehavior<LinearLayout>? = null
        private set

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> MainFragmentBinding = MainFragmentBinding::inflate

    override fun inject(activityComponent: AppComponent) {
        activityComponent.createMainFragmentSubcomponent(MainFragmentModule()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so that the incident lists, which share it through this fragment, find it.
        mapController.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding the fragment returns here, leaving behavior null and nothing wired.
        val binding = binding ?: return
        behavior = BottomSheetBehavior.from(binding.incidentsBottomSheet)
        binding.pager.adapter = IncidentPagerAdapter(childFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.pager)

        binding.settingsButton.setOnClickListener { findNavController().navigate(NavigationActions.toSettingsAction()) }
        binding.trafficButton.setOnClickListener { showFilters() }
        // The traffic and webcams buttons both open the same filter dialog.
        binding.webcamsButton.setOnClickListener { showFilters() }
        binding.locationButton.setOnClickListener { mapController.requestLocation() }
        // The search view gets the text field and the button, and whatever it yields is passed to
        // fetchPlaceDetails.
        searchView.bind(binding.searchEditText, binding.searchButton) { viewModel.fetchPlaceDetails(it) }

        (childFragmentManager.findFragmentById(R.id.trafficMap) as? MswMapFragment)?.getMapAsync { map ->
            mapController.attachMap(map, object : MapEventsListener {
                override fun onFollowLocationEnabled() {}

                override fun onFollowLocationDisabled() {}

                override fun onFollowStarted() {}

                override fun onUserInteraction() {
                    // Any user touch on the map collapses the sheet so the map is visible.
                    behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            })
            // Null when the host is not a MainActivity or has no requested event.
            mapController.setStartCameraPosition((activity as? MainActivity)?.requestedEvent)
            // Markers are drawn by the cluster manager, which exists once the map is attached.
            mapController.observeMarkers(viewLifecycleOwner)
        }
        viewModel.getMainEvents().observe(viewLifecycleOwner) {
            // Every emission expands the sheet fully, whatever the events contain.
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        showcaseController.showShowcase(binding.searchButton, binding.settingsButton, binding.showcaseView, binding.incidentsBottomSheet)
    }

    override fun onResume() {
        super.onResume()
        // Keep-screen-on is applied here and cleared in onPause, so it holds only while the
        // fragment is resumed.
        keepScreenOnManager.applyKeepScreenOn(requireActivity())
        viewModel.refreshFavorites()
        viewModel.clearPendingIncident()
    }

    override fun onPause() {
        super.onPause()
        keepScreenOnManager.clearKeepScreenOn(requireActivity())
        mapController.stopLocationTracking()
    }

    private fun showFilters() {
        // The dialog's class simple name is used as its fragment tag.
        TrafficFilterDialogFragment.create().show(childFragmentManager, TrafficFilterDialogFragment::class.java.simpleName)
    }
}
