/*
 * Shows the details of one parking, passed in through navigation arguments, as a list in a
 * RecyclerView. On activity creation it sets up the list and toolbar title, asks the view model to
 * load details, then observes its items. Each update is copied into one mutable list that both the
 * adapter and the divider decoration hold, then the adapter is refreshed. Adapter callbacks
 * forward check-in and route clicks to the view model and hand over a lifecycle observer to
 * register.
 */
package ch.tcs.android.parking2020.ui.details.parking

import app.parking.analytics.AnalyticsNames
import app.parking.map.ParkingDetailsModule
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import parking.fragment.BaseParkingFragment
import ch.tcs.android.parking2020.domain.model.ParkingDetailsModel
import ch.tcs.android.tcsframework.misc.language.LocaleManager
import app.ui.binding5.ParkingListBinding
import app.decor.FilteredDividerDecoration
import app.di9.ParkingComponent
import androidx.core.content.ContextCompat
import parking.getParkingTitle
import app.parkingdata.di.ParkingDetailsAdapter
import app.parkingdata.di.ParkingDetailsFragmentArgs
import app.parkingdata.di.ParkingDetailsViewModel
import app.resources7.DimenIds
import app.resources7.Drawables

class ParkingDetailsFragment : BaseParkingFragment<ParkingListBinding>() {
    private val args by navArgs<ParkingDetailsFragmentArgs>()
    private val viewModel by viewModels<ParkingDetailsViewModel> { viewModelFactory }
    /**
     * Built lazily on first use in setupRecyclerView, so `items`, declared below, is already
     * initialized when passed in.
     */
    private val adapter by lazy {
        ParkingDetailsAdapter(
            requireActivity(),
            items,
            lifecycleCallback = { observer ->
                lifecycleObserver = observer
                viewLifecycleOwner.lifecycle.addObserver(observer)
            },
            mapTouchCallback = { binding?.recyclerView?.requestDisallowInterceptTouchEvent(true) },
            onCheckinClick = { viewModel.openParking() },
            routeClickCallback = { viewModel.startRoute() }
        )
    }
    private var lifecycleObserver: LifecycleObserver? = null
    /**
     * Shared by reference with the adapter and decoration, so it is only mutated in place and
     * never reassigned.
     */
    private val items = mutableListOf<ParkingDetailsModel>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ParkingListBinding =
        ParkingListBinding::inflate

    override fun getScreenName(): String = AnalyticsNames.detailsScreenName()

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        activityComponent.parkingDetailsInjector(ParkingDetailsModule()).inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupRecyclerView()

        val selectedLanguage = LocaleManager.getSelectedLanguage(requireContext())
        mainActivity?.toolbar?.title = args.parking.getParkingTitle(selectedLanguage)

        viewModel.loadDetails(requireContext(), args.parking)

        // Observing after loadDetails is requested; the observer is bound to the view lifecycle,
        // so updates stop when the view is destroyed.
        viewModel.getItems().observe(viewLifecycleOwner, Observer(::onItemsChanged))
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleObserver?.let(lifecycle::removeObserver)
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.adapter = adapter
        val drawable = ContextCompat.getDrawable(requireContext(), Drawables.parking_list_divider)
        val margin = requireContext().resources.getDimension(DimenIds.details_margin).toInt()
        binding?.recyclerView?.addItemDecoration(FilteredDividerDecoration(items, drawable, margin))

        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    private fun onItemsChanged(items: List<ParkingDetailsModel>) {
        Log.i(ParkingDetailsFragment::class.java.simpleName, "items changed: ${items.size}")
        // Refilled in place rather than replaced, so the adapter and decoration see the new
        // contents; an empty update leaves an empty list.
        this.items.clear()
        this.items.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
