/*
 * Shows the parking history as a list with pull-to-refresh, fed by meters from the shared main
 * view model. Each meter list is passed to this screen's view model, whose items go to the
 * adapter. The main view model's status drives the refresh spinner, and a refresh gesture reloads
 * the meters. The adapter and refresh listener are attached in onActivityCreated and detached in
 * onDestroyView.
 */
package ch.tcs.android.parking2020.ui.history.historygroups

import android.os.Bundle
import app.parking.map.ParkingHistoryModule
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import parking.fragment.BaseParkingFragment
import ch.tcs.android.parking2020.misc.enums.Status
import app.di9.ParkingComponent
import app.ui.binding5.ParkingHistoryBinding
import app.decor.DividerDecoration
import parking.history.ParkingHistoryGroupsViewModel
import parking.history.ParkingItemAdapter
import app.resources7.ColorResources
import app.resources7.Drawables
import app.parking.analytics.AnalyticsNames
import androidx.core.content.ContextCompat

class ParkingHistoryGroupsFragment : BaseParkingFragment<ParkingHistoryBinding>() {

    /**
     * The factory is only read on first access, so that access must come after injection.
     */
    private val viewModel: ParkingHistoryGroupsViewModel by viewModels { viewModelFactory }

    private val groupsAdapter by lazy {
        // Item clicks are passed to the view model, which decides whether to navigate.
        ParkingItemAdapter(
            clickListener = { viewModel.navigateIfEmpty(it) }
        )
    }

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        activityComponent.parkingHistoryInjector(ParkingHistoryModule()).injectHistoryGroups(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        // The reload is started before observing, and the observer then gets the current meters
        // plus each reload result.
        mainViewModel.reloadMeters()

        mainViewModel.getMeters().observe(viewLifecycleOwner) { meters ->
            viewModel.prepareContent(meters)
        }
        viewModel.items.observe(viewLifecycleOwner) {
            groupsAdapter.setItems(it)
        }

        mainViewModel.getStatus().observe(viewLifecycleOwner, {
            if (it == Status.LOADING) {
                binding?.refreshLayout?.isRefreshing = true
            } else {
                // Hide the indicator after a short delay, if the view still exists
                binding?.refreshLayout?.postDelayed({
                    if (isViewCreated) {
                        binding?.refreshLayout?.isRefreshing = false
                    }
                }, 500)
            }
        })
        val color = ContextCompat.getColor(requireContext(), ColorResources.color_blue)
        // The same color is passed three times so every spinner segment matches.
        binding?.refreshLayout?.setColorSchemeColors(color, color, color)
        binding?.refreshLayout?.setOnRefreshListener { mainViewModel.reloadMeters() }
    }

    override fun onDestroyView() {
        binding?.apply {
            // The lazy adapter outlives the view, so it is detached here and attached again to the
            // next view.
            recyclerView.adapter = null
            refreshLayout.setOnRefreshListener(null)
        }
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.adapter = groupsAdapter
        val decoration = ContextCompat.getDrawable(requireContext(), Drawables.parking_thin_list_divider)
        binding?.recyclerView?.addItemDecoration(DividerDecoration(decoration, 0))
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ParkingHistoryBinding =
        ParkingHistoryBinding::inflate

    override fun getScreenName(): String =
        AnalyticsNames.screenName()
}
