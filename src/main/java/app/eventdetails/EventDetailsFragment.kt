/*
 * One page of the event details pager, showing a single event's rows. It asks the view model to
 * load the event at its position, rebuilds the list adapter each time the items change, and ties
 * the refresh spinner to the loading state. Pull-to-refresh reloads the same position. The share
 * menu item and the page's menu visibility are forwarded to the view model and to the description
 * row.
 */
package app.eventdetails

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import ch.tcs.android.tcsevents.R
import app.resources4.ViewIds
import app.ui.binding4.EventDetailsBinding
import ch.tcs.android.tcsevents.ui.details.EventDetailsContainerFragment
import eventdetail.EventDetailsViewHolder
import events.injection.ActivityComponent
import fragmentmodules.EventDetailsModule
import ui.BaseBindingFragment

class EventDetailsFragment : BaseBindingFragment<EventDetailsBinding>() {

    private val viewModel by viewModels<EventDetailsViewModel> { viewModelFactory }

    override fun getBindingInflater(): (inflater: LayoutInflater, parent: ViewGroup?, attached: Boolean) -> EventDetailsBinding = EventDetailsBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)

        // Falls back to 0 when there are no arguments, and getInt also yields 0 if the key is
        // absent.
        val position = arguments?.getInt(ARG_POSITION) ?: 0
        viewModel.selectItem(position)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed even if the
        // fragment lives on.
        viewModel.items.observe(viewLifecycleOwner) { onItemsChanged(position, it) }
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(it) }

        // Refresh reloads the same position; the spinner stops once the loading state turns false.
        binding?.refreshLayout?.setOnRefreshListener { onRefreshRequested(position) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_share, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.msShare -> viewModel.shareEvent()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * A pager can call this for pages whose view does not exist yet, hence the early return.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        Log.i(EventDetailsFragment::class.java.simpleName, "setMenuVisibility() $menuVisible ${arguments?.getInt(ARG_POSITION) ?: 0}")

        if (!isViewCreated) return

        // Pass the visibility on to the description holder at position 3
        val recyclerView = binding?.recyclerView ?: return
        if (recyclerView.adapter == null) return
        // findViewHolderForAdapterPosition returns null when row 3 is not laid out, and the safe
        // cast skips it if another holder type sits there.
        val holder: EventDetailsViewHolder = recyclerView.findViewHolderForAdapterPosition(3) as? EventDetailsViewHolder ?: return
        holder.onVisibilityChanged(menuVisible)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.buildListComponent(EventDetailsModule()).inject(this)
    }

    /**
     * Every emission of items replaces the whole adapter, so all holders are created and bound
     * again.
     */
    private fun onItemsChanged(position: Int, items: List<EventDetailsItem>) {
        val recyclerView = binding?.recyclerView ?: return

        recyclerView.adapter = EventDetailsAdapter(requireActivity(), lifecycle, items, viewModel.categoryManager,
                viewModel::showPrevious, viewModel::showNext) {
            // The image-loaded callback returns early when there is no parent, when the parent is
            // not the container fragment, or when it has no view pager.
            val parentFragment = (parentFragment ?: return@EventDetailsAdapter) as? EventDetailsContainerFragment
                    ?: return@EventDetailsAdapter
            val viewPager = parentFragment.viewPager ?: return@EventDetailsAdapter
            viewPager.currentItem
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        binding?.refreshLayout?.isRefreshing = loading
    }

    /**
     * Refresh reuses selectItem with the page's fixed position instead of a separate reload path.
     */
    private fun onRefreshRequested(position: Int) {
        viewModel.selectItem(position)
    }

    companion object {

        private const val ARG_POSITION = "eventPosition"

        /**
         * The position is stored under ARG_POSITION, the same key onActivityCreated reads back.
         */
        fun newInstance(position: Int): EventDetailsFragment {
            return EventDetailsFragment().apply {
                arguments = bundleOf(ARG_POSITION to position)
            }
        }
    }
}
