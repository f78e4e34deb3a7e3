/*
 * Shows categories in a pull-to-refresh list and saves the checked ones from a menu action. The
 * view model's items fill the adapter, and its loading flag drives the refresh spinner. Each
 * selection change invalidates the options menu, so the save item is enabled only while at least
 * one category is checked.
 */
package ch.tcs.android.tcsevents.ui.filter.category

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
import fragmentmodules.AlertsModule
import ui.events.filter.CategoryFilterViewModel

class CategoryFilterFragment : BaseBindingFragment<GroupFilterBinding>() {

    private val viewModel: CategoryFilterViewModel by viewModels { viewModelFactory }

    /**
     * Lazy because requireContext() needs an attached fragment; the adapter starts empty and is
     * filled through updateItems.
     */
    private val adapter by lazy {
        GroupFilterAdapter(
            requireContext(),
            ArrayList(),
            { eventsActivity?.invalidateOptionsMenu() },
            GroupFilterAdapter.GroupFilterType.CATEGORY
        )
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> GroupFilterBinding = GroupFilterBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
        binding?.recyclerView?.adapter = adapter
        viewModel.items.observe(viewLifecycleOwner) { submitItems(it) }
        viewModel.loading.observe(viewLifecycleOwner) { applyLoading(it) }

        binding?.refreshLayout?.setOnRefreshListener {
            reloadCategories()
        }

        // Both observers are registered before these calls, so anything they post reaches the
        // adapter and spinner.
        viewModel.publishItems()
        viewModel.loadCategories()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter, menu)
        // With zero selected categories the save item is disabled, so saveSelection never gets an
        // empty list from the menu.
        menu.findItem(R.id.mfSave).isEnabled = adapter.getSelectedCategories().isNotEmpty()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.mfSave) {
            viewModel.saveSelection(adapter.getSelectedCategories())
        }
        // The superclass result is returned even after saving, so this method does not itself
        // report the click as consumed.
        return super.onOptionsItemSelected(item)
    }

    private fun submitItems(list: List<@JvmSuppressWildcards FilterItem>) {
        adapter.updateItems(list.toMutableList())
    }

    private fun applyLoading(loading: Boolean) {
        binding?.refreshLayout?.isRefreshing = loading
    }

    private fun reloadCategories() {
        viewModel.loadCategories()
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.buildAlertsComponent(AlertsModule()).inject(this)
    }
}
