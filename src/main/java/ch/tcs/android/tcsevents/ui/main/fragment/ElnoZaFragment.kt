/*
 * Shows events in a two-column grid and keeps the list, the refresh spinner and the filter bar in
 * step with the view model's LiveData. Event taps, filter taps, pull-to-refresh and taps on the
 * host activity's search label are all passed to the view model. Every reload goes through
 * loadEvents.
 */
package ch.tcs.android.tcsevents.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.bulletins.ext.setVisibleIf
import ch.tcs.android.tcsevents.data.network.response.EventsResponseItem
import ch.tcs.android.tcsevents.domain.model.FilterModel
import ch.tcs.android.tcsevents.ui.main.activity.ElnoZaActivity
import app.ui.binding4.EventsSearchBinding
import elnoza.EventsAdapter
import elnoza.ElnoZaFragmentViewModel
import events.injection.ActivityComponent
import fragmentmodules.MapModule
import ui.BaseBindingFragment

class ElnoZaFragment : BaseBindingFragment<EventsSearchBinding>() {


    /**
     * Resolved lazily through viewModelFactory, so the factory must be set before the first
     * access, which happens in onActivityCreated.
     */
    private val viewModel: ElnoZaFragmentViewModel by viewModels { viewModelFactory }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> EventsSearchBinding = EventsSearchBinding::inflate

    private val adapter: EventsAdapter by lazy {
        EventsAdapter(viewModel.categoryManager) { position, eventImage, eventTitle ->
            viewModel.onEventClicked(position, eventImage, eventTitle)
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If binding is null, no views are wired and no load starts.
        binding?.run {
            val layoutManager = GridLayoutManager(requireContext(), 2)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter


            // Observers are bound to viewLifecycleOwner, so they end with the view and are not
            // stacked when the view is recreated.
            viewModel.items.observe(viewLifecycleOwner, Observer { list -> updateItems(list) })
            viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading -> updateLoading(isLoading) })
            viewModel.filter.observe(viewLifecycleOwner, Observer { model -> updateFilterVisibility(model) })

            filterGroups.root.setOnClickListener(::onFilterClick)
            swipeRefreshLayout.setOnRefreshListener(::onRefresh)

            (activity as? ElnoZaActivity)?.searchViewLabel?.setOnClickListener(::onClearSearchClick)
            // The first load starts only after the observers and listeners are in place.
            viewModel.loadEvents()
        }
    }

    private fun EventsSearchBinding.updateFilterVisibility(model: FilterModel) {
        // The model argument is not read. The bar is shown only while not every group is selected.
        filterGroups.root.setVisibleIf(!viewModel.areAllGroupsSelected())
    }

    private fun updateItems(list: List<EventsResponseItem>?) {
        // A null list leaves the grid's current items as they are.
        if (list != null) {
            adapter.updateItems(list)
        }
    }

    private fun EventsSearchBinding.updateLoading(isRefreshing: Boolean) {
        swipeRefreshLayout.isRefreshing = isRefreshing
    }

    @Suppress("UNUSED_PARAMETER")
    fun onFilterClick(view: View) {
        viewModel.onFilterClicked()

    }


    private fun onRefresh() {
        viewModel.loadEvents()
    }

    /**
     * The search text is cleared only when the host is an ElnoZaActivity. The view model is told
     * about the groups click either way.
     */
    private fun onClearSearchClick(view: View) {
        (activity as? ElnoZaActivity)?.searchView?.text = null
        viewModel.onGroupsClicked()
    }

    /**
     * Public entry that starts the same reload as pull-to-refresh.
     */
    fun refreshEvents(){
        viewModel.loadEvents()
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.buildMapComponent(MapModule()).inject(this)
    }

}
