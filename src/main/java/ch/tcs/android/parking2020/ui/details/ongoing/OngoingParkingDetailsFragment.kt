/*
 * Shows an ongoing parking session as a list, feeding meter data from the shared main view model
 * into this screen's own view model and rendering what that view model emits. In onActivityCreated
 * the list is set up and the meters are observed. Each meter update is passed, with the session id
 * from the navigation arguments, to setParkingSession. If no meters are cached yet, a load is
 * started. The item list emitted back replaces the fragment's backing list, and the view state
 * drives snackbars, refreshes and button visibility, while clicks are forwarded to the view model.
 */
package ch.tcs.android.parking2020.ui.details.ongoing

import android.os.Bundle
import app.parking.map.OngoingParkingModule
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.core.content.ContextCompat
import app.decor.DividerDecoration
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.domain.model.ParkingRVItemModel
import app.parking.analytics.AnalyticsNames
import app.resources7.DimenIds
import app.resources7.Drawables
import app.ui.binding5.ParkingListBinding
import app.util3.setVisibleIf
import app.di9.ParkingComponent
import com.google.android.material.snackbar.Snackbar
import ongoing.OngoingParkingDetailsViewState
import ongoing.OngoingAdapter
import ongoing.OngoingParkingDetailsFragmentArgs
import ongoing.OngoingParkingDetailsViewModel
import parking.fragment.BaseParkingFragment

class OngoingParkingDetailsFragment : BaseParkingFragment<ParkingListBinding>() {

    ////////////////////////////////////////////////////////////////////////
    // Insides
    ////////////////////////////////////////////////////////////////////////

    private val parkingItems : MutableList<ParkingRVItemModel> = arrayListOf()



    ////////////////////////////////////////////////////////////////////////
    // Encapsulated logic
    ////////////////////////////////////////////////////////////////////////

    private val activityViewModel: OngoingParkingDetailsFragmentArgs by navArgs()
    /**
     * The factory lambda runs only on first access, so viewModelFactory must already be injected
     * when onActivityCreated first reads this property.
     */
    private val ongoingViewModel: OngoingParkingDetailsViewModel by viewModels { viewModelFactory }

    /**
     * Created on first use; each callback drops null items, so the view model only receives
     * non-null items.
     */
    private val adapter by lazy { OngoingAdapter(parkingItems, { it?.let(ongoingViewModel::onStopClicked) }, { it?.let(ongoingViewModel::onPrimaryActionClicked) }, { it?.let(ongoingViewModel::onDetailsChanged) }, null) }

    override fun getScreenName(): String =
        AnalyticsNames.ongoingParkingDetailsScreen()

    private fun setupRecyclerView() {
        // If the binding is null, the list is left without adapter or divider.
        binding?.recyclerView?.adapter = adapter
        val divider = ContextCompat.getDrawable(requireContext(), Drawables.parking_list_divider)
        val marginForDivider = requireContext().resources.getDimension(DimenIds.ongoing_margin)
        // The dimension is truncated to whole pixels, e.g. 15.7 becomes 15.
        binding?.recyclerView?.addItemDecoration(DividerDecoration(divider, marginForDivider.toInt()))
    }

    /**
     * A null list is ignored and keeps the previous items; an empty list clears the screen. Every
     * change redraws the whole list.
     */
    private fun updateItems(fromViewModel: List<ParkingRVItemModel>?) {
        fromViewModel?.let {
            parkingItems.clear()
            parkingItems.addAll(fromViewModel)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Use for user-related communication - errors, refresh and check-in button visibility
     */
    private fun handleUiEvent(event: OngoingParkingDetailsViewState) {
        Log.i(OngoingParkingDetailsFragment::class.java.simpleName, "onActivityCreated() ${event.javaClass.simpleName}")
        // With no binding the event is dropped, including the refresh an Idle state would trigger.
        binding?.let { binding ->
            when (event) {
                is OngoingParkingDetailsViewState.Error -> {
                    // Errors with an empty message show nothing.
                    if (event.message.isNotEmpty()) {
                        Snackbar.make(binding.recyclerView, event.message, Snackbar.LENGTH_LONG).show()
                    }
                }
                is OngoingParkingDetailsViewState.Idle -> ongoingViewModel.refresh()
                is OngoingParkingDetailsViewState.ActionState -> {
                    binding.checkInButton.setVisibleIf(event.checkInVisible)
                    binding.downloadCheckInButton.setVisibleIf(event.downloadCheckInVisible)
                    binding.webControlButton.setVisibleIf(event.webControlVisible)
                }
            }
        }
    }

    //////////////////////////////////////////////////////////////////////
    //  lifecycle
    ////////////////////////////////////////////////////////////////////////

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        // Builds the parking subcomponent with a new module and injects this fragment's
        // dependencies.
        activityComponent
            .ongoingParkingInjector(OngoingParkingModule())
            .injectParkingDetails(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again with the next view.
        mainViewModel.getMeters().observe(viewLifecycleOwner) { fromViewModel -> refreshParkingList(fromViewModel) }
        // Checked after subscribing, so meters loaded here still reach refreshParkingList through
        // the observer above.
        if(mainViewModel.getMeters().value.isNullOrEmpty()) {
            mainViewModel.loadUserVehiclesAndPayments()
        }
        ongoingViewModel.parkingItems.observe(viewLifecycleOwner) { fromViewModel -> updateItems(fromViewModel) }
        ongoingViewModel.viewState.observe(viewLifecycleOwner) { fromViewModel -> handleUiEvent(fromViewModel) }
        // The handlers ignore the clicked view and only forward to the view model.
        binding?.checkInButton?.setOnClickListener(::onCheckInClicked)
        binding?.downloadCheckInButton?.setOnClickListener(::onDownloadCheckInClicked)
        binding?.webControlButton?.setOnClickListener(::onWebControlClicked)
    }

    private fun refreshParkingList(fromViewModel: List<MeterModel>?) {
        ongoingViewModel.setParkingSession(fromViewModel, activityViewModel.parkingSessionId); // Ensure parking data is set
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ParkingListBinding =
        ParkingListBinding::inflate

    private fun onCheckInClicked(view: View) {
        ongoingViewModel.recipeClicked()
    }

    private fun onDownloadCheckInClicked(view: View) {
        // Same call as check-in, with true for the download variant.
        ongoingViewModel.recipeClicked(true)
    }

    private fun onWebControlClicked(view: View) {
        // The web control button calls onStopParkingClicked on the view model.
        ongoingViewModel.onStopParkingClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
