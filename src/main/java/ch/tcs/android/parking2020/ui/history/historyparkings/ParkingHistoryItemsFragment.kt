/*
 * Shows one list of parking history entries, picked by the historyType navigation argument, in a
 * RecyclerView with a progress bar. Meter data from the shared mainViewModel is passed to this
 * screen's own view model. That view model's items LiveData fills the adapter, and its status
 * LiveData shows or hides the progress bar. Item clicks go back to the view model.
 */
package ch.tcs.android.parking2020.ui.history.historyparkings

import android.os.Bundle
import app.parking.map.ParkingHistoryModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import ch.tcs.android.parking2020.data.domain.MeterModel
import parking.fragment.BaseParkingFragment
import ch.tcs.android.parking2020.misc.enums.ParkingHistoryType
import ch.tcs.android.parking2020.misc.enums.Status
import app.bulletins.ext.getDrawableCompat
import app.di9.ParkingComponent
import app.ui.binding5.ParkingListBinding
import app.decor.DividerDecoration
import app.data.HistoryItemsAdapter
import app.data.ParkingHistoryItemsViewModel.HistoryRVItem
import app.data.ParkingHistoryItemsFragmentArgs
import app.data.ParkingHistoryItemsViewModel
import resources.R
import app.parking.analytics.AnalyticsNames
import app.util3.setTintColor
import app.util3.setVisibleIf

class ParkingHistoryItemsFragment : BaseParkingFragment<ParkingListBinding>() {

    private val args: ParkingHistoryItemsFragmentArgs by navArgs()

    /**
     * The factory lambda runs only when viewModel is first read, not when the fragment is built.
     */
    private val viewModel: ParkingHistoryItemsViewModel by viewModels()
    { viewModelFactory }

    /**
     * Lazy, so each fragment instance keeps one adapter even when its view is rebuilt. That is why
     * onDestroyView detaches it from the old RecyclerView.
     */
    private val adapter: HistoryItemsAdapter by lazy {
        HistoryItemsAdapter { viewModel.onItemClicked(it) }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ParkingListBinding =
        ParkingListBinding::inflate

    private fun setupRecyclerView() {
        binding?.recyclerView?.adapter = this.adapter
        val divider = requireContext().getDrawableCompat(R.drawable.parking_thin_list_divider)
        binding?.recyclerView?.addItemDecoration(
            DividerDecoration(divider, 0)
        )
    }

    override fun getScreenName(): String {
        // As an expression, this when must cover all three ParkingHistoryType values, so a new
        // enum value will not compile until it gets a branch here.
        return when (args.historyType) {
            ParkingHistoryType.ACTIVE_PARKINGS -> AnalyticsNames.activeParkingsScreen()
            ParkingHistoryType.RECENT_PARKINGS -> AnalyticsNames.recentParkingsScreen()
            ParkingHistoryType.ALL_PARKINGS -> AnalyticsNames.allParkingsScreen()
        }
    }

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        activityComponent.parkingHistoryInjector(ParkingHistoryModule()).injectHistoryItems(this)
    }

    override fun onDestroyView() {
        // Detach the adapter before the view goes away.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        binding?.also { binding ->

            binding.progressBar.setTintColor(R.color.color_blue)

            // Every meter emission calls prepareContent again, so the list is rebuilt whenever the
            // meters change.
            mainViewModel.getMeters().observe(viewLifecycleOwner) { meters ->
                onMetersChanged(meters)
            }

            viewModel.items.observe(viewLifecycleOwner, Observer { onItemsChanged(it) })
            viewModel.status.observe(
                viewLifecycleOwner,
                Observer { status -> onStatusChanged(binding, status) }
            )
        }
    }

    private fun onMetersChanged(meters: List<MeterModel>) {
        viewModel.prepareContent(meters, args.historyType)
    }

    /**
     * A null list is ignored, so the previous content stays on screen.
     */
    private fun onItemsChanged(list: List<HistoryRVItem>?) {
        list?.let {
            adapter.submitList(it)
        }
    }

    private fun onStatusChanged(binding: ParkingListBinding, status: Status?) {
        // The progress bar shows only while loading. Any other status, including null, hides it.
        binding.progressBar.setVisibleIf(status == Status.LOADING)
    }
}
