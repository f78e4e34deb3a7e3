/*
 * Shows the current event filter as text labels and wires the screen's controls to a view model.
 * Once the activity is created, the fragment registers click listeners and observes the view
 * model's filter, rebuilding the labels through bindFilterModel on each emission. Dependencies
 * come from a search component built in inject, and the view model is created from the injected
 * factory on first access. The toolbar gets an apply menu whose item forwards to the view model,
 * and every resume calls postFilter on it.
 */
package ch.tcs.android.tcsevents.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ui.BaseBindingFragment
import ch.tcs.android.tcsevents.domain.model.FilterModel
import ch.tcs.android.tcsevents.domain.model.PeriodType
import ch.tcs.android.tcsevents.domain.model.SortType
import ch.tcs.android.tcsevents.domain.model.isDefault
import events.injection.ActivityComponent
import app.ui.binding4.FilterSettingsBinding
import app.bulletins.ext.makeGone
import app.bulletins.ext.makeVisible
import filter.settings.FilterSettingsFragmentArgs
import filter.settings.FilterSettingsViewModel
import fragmentmodules.SearchModule
import ch.tcs.android.tcsevents.R
import app.resources7.StringResources2
import app.resources4.ViewIds

class FilterSettingsFragment : BaseBindingFragment<FilterSettingsBinding>() {

    // region Dependencies

    private val viewModel: FilterSettingsViewModel by viewModels(factoryProducer = { viewModelFactory })

    /**
     * Only origin is read from these arguments; it decides whether the filter summary gets period
     * and category lines.
     */
    private val filterArgs: FilterSettingsFragmentArgs by navArgs()

    // endregion


    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FilterSettingsBinding =
        FilterSettingsBinding::inflate

    override fun inject(activityComponent: ActivityComponent) {
        // Builds a search component with a fresh SearchModule and lets it inject this fragment's
        // fields.
        activityComponent.buildSearchComponent(SearchModule())
            .inject(this)
    }

    // region View control functions

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)

        // Without a binding the method stops here, so no listeners and no observer are registered.
        val binding = binding ?: return

        // The sort row opens the sort dialog, the group row calls goBack and the clear button
        // resets the filter, through the handlers at the end of the class.
        binding.apply {
            sortLayout.setOnClickListener(::onClearClick)
            groupLayout.setOnClickListener(::onPeriodClick)
            clearFilterButton.setOnClickListener(::onCategoryClick)
        }

        // Bound to the view lifecycle, so updates stop once the view is destroyed; each new
        // FilterModel rebuilds all three labels.
        viewModel.filter.observe(viewLifecycleOwner, { bindFilterModel(binding, it) })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_apply, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the apply item triggers applyFilter; the return value still comes from super, so
        // the selection is not reported as handled here.
        if (item.itemId == ViewIds.maApply) {
            viewModel.applyFilter()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Resume follows onActivityCreated, so the filter observer is already registered when
        // postFilter is called.
        viewModel.postFilter()
    }

    private fun bindFilterModel(binding: FilterSettingsBinding, model: FilterModel) {
        // Sort type view
        when (model.sortType) {
            SortType.DATE -> {
                binding.sortTypeTextView.setText(getString(StringResources2.EventsSortTypeDateLabel))
            }
            SortType.PRICE -> {
                binding.sortTypeTextView.setText(getString(StringResources2.EventsSortTypePriceLabel))
            }
            SortType.DISTANCE -> {
                binding.sortTypeTextView.setText(getString(StringResources2.EventsSortTypeDistanceLabel))
            }
            else -> {
            }
        }

        // Group type view
        val filterLabel = StringBuilder()
        // Groups are named only when not all are selected and the list is non-empty. With groups
        // A, B and C, groupCount is 2, so the format string receives A and 2.
        if (!viewModel.hasAllGroupsSelected() && model.groups.isNotEmpty()) {
            val group = model.groups.first()
            val groupCount = model.groups.size - 1
            if (groupCount == 0) {
                filterLabel.append(group.name)
            } else {
                val moreCategories = requireContext().getString(StringResources2.EventsFilterAndMoreCategoriesLabel)
                val messageLabel  = String.format(moreCategories, group.name, groupCount)
                filterLabel.append(messageLabel)
            }
        } else {
            filterLabel.append(requireContext().getString(StringResources2.EventsFilterAllGroupsLabel))
        }
        // filterLabel keeps this group text, and the filter summary below appends to it instead of
        // starting fresh.
        binding.groupTypeTextView.setText(filterLabel.toString())

        // Filter type view
        if (model.isDefault()) {
            // A default model hides the active filter group and leaves filterTypeTextView as it
            // was.
            binding.activeFilterGroup.makeGone()
        } else {
            binding.activeFilterGroup.makeVisible()

            // Period and category lines are added only when origin equals 1; for any other origin
            // the summary shows the group text alone.
            if (filterArgs.origin == 1) {
                // Current period view
                filterLabel.append("\n")
                // An unmatched period appends nothing, but both line breaks are still written,
                // leaving an empty line.
                when (model.period) {
                    PeriodType.FUTURE -> filterLabel.append(requireContext().getString(StringResources2.EventsFilterAllFutureEventsLabel))
                    PeriodType.ALL -> filterLabel.append(requireContext().getString(StringResources2.EventsFilterAllEventsLabel))
                    PeriodType.PERIOD -> filterLabel.append(requireContext().getString(StringResources2.EventsFilterInPeriodLabel))
                    else -> {}
                }
                filterLabel.append("\n")
                // Categories follow the same rule as groups, and an empty list shows the all-types
                // label.
                if (model.categories.isNotEmpty()) {
                    val category = model.categories.first()
                    val categoryCount = model.categories.size - 1
                    if (categoryCount == 0) {
                        filterLabel.append(category.name)
                    } else {
                        val moreCategories = requireContext().getString(StringResources2.EventsFilterAndMoreCategoriesLabel)
                        filterLabel.append(String.format(moreCategories, category.name, categoryCount))
                    }
                } else {
                    filterLabel.append(requireContext().getString(StringResources2.EventsFilterAllTypesLabel))
                }
            }
            binding.filterTypeTextView.setText(filterLabel.toString())
        }
    }

    /**
     * Each handler ignores the clicked view and makes a single call on the view model.
     */
    private fun onClearClick(view: View) = viewModel.showSortDialog()
    private fun onPeriodClick(view: View) = viewModel.goBack()
    private fun onCategoryClick(view: View) = viewModel.resetFilter()

    // endregion
}
