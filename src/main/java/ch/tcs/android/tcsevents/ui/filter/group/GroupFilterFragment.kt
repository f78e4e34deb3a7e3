/*
 * Shows a list of filter items in a pull-to-refresh recycler view, and saves the chosen categories
 * from an options menu. The view model supplies the items and a loading flag, which are observed
 * for the view's lifetime. Each new item list replaces the adapter's list. A change in selection
 * invalidates the options menu, so onCreateOptionsMenu runs again and updates the save entry. Both
 * the initial setup and a pull-to-refresh call loadCategories.
 */
package ch.tcs.android.tcsevents.ui.filter.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ui.BaseBindingFragment
import ch.tcs.android.tcsevents.R
import app.ui.binding4.GroupFilterBinding
import events.injection.ActivityComponent
import context.injection.FilterItem
import context.injection.GroupFilterAdapter
import context.injection.GroupFilterViewModel
import fragmentmodules.SettingsModule

class GroupFilterFragment : BaseBindingFragment<GroupFilterBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> GroupFilterBinding =
        GroupFilterBinding::inflate

    private val viewModel by viewModels<GroupFilterViewModel> { viewModelFactory }
    /**
     * Lazy, so requireContext() runs only on first use.
     */
    private val adapter by lazy {
        GroupFilterAdapter(
            context = requireContext(),
            items = mutableListOf(),
            onSelectedItemsChanged = {
                val activity = eventsActivity
                activity?.invalidateOptionsMenu()
            },
            type = GroupFilterAdapter.GroupFilterType.GROUP
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)

        // With no binding, setup stops here, so no observers, refresh listener or initial load are
        // set up.
        val binding = binding ?: return
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = this@GroupFilterFragment.adapter
        }
        // setup observers
        viewModel.items.observe(viewLifecycleOwner, ::updateItems)
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            setRefreshingState(binding, isLoading)
        }
        binding.refreshLayout.setOnRefreshListener {
            reloadItems()
        }
        // init
        viewModel.publishCategories()
        viewModel.loadCategories()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter, menu)
        // For example, with zero selected categories the save entry is disabled, and with one or
        // more it is enabled.
        menu.findItem(R.id.mfSave).isEnabled = adapter.getSelectedCategories().isNotEmpty()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.mfSave) {
            viewModel.saveSelection(adapter.getSelectedCategories())
        }
        // Returns the superclass result even after saving, so this method does not itself report
        // the click as handled.
        return super.onOptionsItemSelected(item)
    }

    private fun updateItems(items: List<FilterItem>) {
        // Copies the list and then notifies a full data set change, so every row rebinds.
        adapter.items = items.toMutableList()
        adapter.notifyDataSetChanged()
    }

    private fun setRefreshingState(binding: GroupFilterBinding, isRefreshing: Boolean) {
        binding.refreshLayout.isRefreshing = isRefreshing
    }

    private fun reloadItems() {
        viewModel.loadCategories()
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent
            .buildSettingsComponent(SettingsModule())
            .inject(this)
    }
}
