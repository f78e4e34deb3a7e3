/*
 * Shows event search results in a two-column grid and drives a filter bar that lives in the host
 * activity's fragmentContainer rather than in this fragment's own layout. onViewCreated adds that
 * bar, onActivityCreated finds its views by id and wires them, and onDestroyView removes it again.
 * Three LiveData streams from the view model drive the screen: items refill the adapter, filter
 * rebuilds the group, type and date button labels and clear buttons, and loading drives the
 * refresh spinner. Clicks that navigate or open details go through runAfterCollapse, which
 * collapses the app bar first and runs the action 300 ms later.
 */
package ch.tcs.android.tcsevents.ui.search

import elnoza.EventsAdapter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import ui.BaseBindingFragment
import ch.tcs.android.tcsevents.domain.model.PeriodType
import events.injection.ActivityComponent
import app.ui.binding4.EventsSearchBinding
import app.bulletins.ext.hideKeyboardInFragment
import app.bulletins.ext.setGoneIf
import javax.inject.Inject
import fragmentmodules.FavoritesModule
import res.R
import app.strings2.StringResources
import app.eventui.DateFormatter
import app.events.ui.EventsSearchViewModel

class EventsSearchFragment : BaseBindingFragment<EventsSearchBinding>() {

    /**
     * Filled by inject(); used only to format fromDate and toDate in the date filter label.
     */
    @Inject lateinit var dateUtils: DateFormatter
    /**
     * Scoped to this fragment and created on first access through viewModelFactory.
     */
    private val viewModel by viewModels<EventsSearchViewModel> { viewModelFactory }
    /**
     * Lazy, so viewModel.categoryManager is read only when the grid is first set up. The click
     * callback passes position, image and title through to openEventDetails, but only after the
     * app bar collapse delay.
     */
    private val adapter by lazy { EventsAdapter(viewModel.categoryManager) { position, eventImage, eventTitle -> runAfterCollapse { viewModel.openEventDetails(position, eventImage, eventTitle) }} }

    /**
     * The returned lambda forwards the container and attach flag unchanged to the generated
     * binding's inflate.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> EventsSearchBinding {
        return { inflater, container, attachToClosest ->
            EventsSearchBinding.inflate(inflater, container, attachToClosest)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // All wiring is skipped when there is no binding, so nothing is observed or loaded in that
        // case.
        binding?.let { binding ->
            binding.recyclerView.apply {
                setHasFixedSize(true)
                // Two columns per row.
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = this@EventsSearchFragment.adapter
            }

            // A null list is ignored, so the adapter keeps showing its previous items.
            viewModel.items.observe(viewLifecycleOwner) { it?.let { adapter.updateItems(it) }}
            viewModel.filter.observe(viewLifecycleOwner) { filter ->
                if (filter != null) {
                    // Each clear button is hidden while its filter is at the default: all groups
                    // selected, FUTURE period, or all types selected.
                    eventsActivity?.fragmentContainer?.findViewById<View>(R.id.femGroupClearButton)?.setGoneIf(viewModel.areAllGroupsSelected())
                    eventsActivity?.fragmentContainer?.findViewById<View>(R.id.femDateClearButton)?.setGoneIf(filter.period == PeriodType.FUTURE)
                    eventsActivity?.fragmentContainer?.findViewById<View>(R.id.femTypeClearButton)?.setGoneIf(viewModel.areAllTypesSelected())
                    val btnTxtBuf = StringBuilder()
                    // Labels follow one rule: all selected or empty gives the generic label, one
                    // item gives its name, and more gives a formatted label. For example, groups
                    // [A, B, C] become first name "A" with 2 others.
                    if (viewModel.areAllGroupsSelected() || filter.groups.isEmpty()) {
                        btnTxtBuf.append(StringResources.getInstance().getString2(R.string.ElnoZaFilterGroupsLabel))
                    } else {
                        val firstCategoryName = filter.groups.first().name
                        val otherCategoriesSize = filter.groups.size - 1
                        if (otherCategoriesSize == 0) {
                            btnTxtBuf.append(firstCategoryName)
                        } else {
                            btnTxtBuf.append(
                                String.format(
                                    StringResources.getInstance().getString2(R.string.EventsFilterAndOtherCategoriesLabel),
                                    firstCategoryName,
                                    otherCategoriesSize
                                )
                            )
                        }
                    }
                    eventsActivity?.fragmentContainer?.findViewById<TextView>(R.id.femGroupFilter)?.text = btnTxtBuf
                    // Cleared so the same builder can be reused for the type label.
                    btnTxtBuf.clear()
                    if (viewModel.areAllTypesSelected() || filter.categories.isEmpty()) {
                        btnTxtBuf.append(StringResources.getInstance().getString2(R.string.ElnoZaFilterTypeLabel))
                    } else {
                        val firstCategoryName = filter.categories.first().name
                        val otherCategoriesSize = filter.categories.size - 1
                        if (otherCategoriesSize == 0) {
                            btnTxtBuf.append(firstCategoryName)
                        } else {
                            btnTxtBuf.append(
                                String.format(
                                    StringResources.getInstance().getString2(R.string.EventsFilterAndOtherCategoriesLabel),
                                    firstCategoryName,
                                    otherCategoriesSize
                                )
                            )
                        }
                    }
                    eventsActivity?.fragmentContainer?.findViewById<TextView>(R.id.femTypeFilter)?.text = btnTxtBuf
                    btnTxtBuf.clear()
                    // For PERIOD, 0L means a date is unset. With both dates the label is from-to,
                    // with only fromDate it is from, and otherwise the generic in-period label is
                    // used, including when only toDate is set.
                    when (filter.period) {
                        PeriodType.ALL -> btnTxtBuf.append(StringResources.getInstance().getString2(R.string.EventsFilterAllEventsLabel))
                        PeriodType.PERIOD -> if (filter.fromDate != 0L && filter.toDate != 0L) {
                            btnTxtBuf.append(
                                String.format(
                                    StringResources.getInstance().getString2(R.string.EventsFromToDateLabel),
                                    dateUtils.formatTimestamp(filter.fromDate),
                                    dateUtils.formatTimestamp(filter.toDate)
                                )
                            )
                        } else if (filter.fromDate != 0L) {
                            btnTxtBuf.append(
                                String.format(
                                    StringResources.getInstance().getString2(R.string.EventsFromDateLabel),
                                    dateUtils.formatTimestamp(filter.fromDate)
                                )
                            )
                        } else {
                            btnTxtBuf.append(StringResources.getInstance().getString2(R.string.EventsFilterInPeriodLabel))
                        }
                        PeriodType.FUTURE -> btnTxtBuf.append(StringResources.getInstance().getString2(R.string.ElnoZaFilterDateLabel))
                    }
                    eventsActivity?.fragmentContainer?.findViewById<TextView>(R.id.femDateFilter)?.text = btnTxtBuf
                }
            }
            // The pull-to-refresh spinner mirrors the loading state, so it also shows for loads
            // not started by a pull.
            viewModel.loading.observe(viewLifecycleOwner) { isLoading -> binding.swipeRefreshLayout.isRefreshing = isLoading }

            // Calls loadEvents without the search text, unlike the search action,
            // reloadFromFilters and the initial load.
            binding.swipeRefreshLayout.setOnRefreshListener { viewModel.loadEvents() }
            // Only the IME search action is consumed, by returning true. Other actions return
            // false, so default editor handling still runs.
            eventsActivity?.searchView?.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboardInFragment()
                    viewModel.loadEvents(v.text.toString())
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // Filter buttons in the activity's bar open their screens only after the app bar
            // collapses.
            eventsActivity?.fragmentContainer?.findViewById<View>(R.id.femGroupFilter)?.setOnClickListener { runAfterCollapse { viewModel.navigateToGroupFilter() } }
            eventsActivity?.fragmentContainer?.findViewById<View>(R.id.femDateFilter)?.setOnClickListener { runAfterCollapse { viewModel.navigateToDateFilter() }}
            eventsActivity?.fragmentContainer?.findViewById<View>(R.id.femTypeFilter)?.setOnClickListener { runAfterCollapse { viewModel.navigateToCategoryFilter() } }
            // The group chip inside this fragment's own layout opens the same group filter as
            // femGroupFilter.
            binding.filterGroups.root.setOnClickListener { runAfterCollapse { viewModel.navigateToGroupFilter() } }
            binding.recyclerView.setOnTouchListener {_, _ ->
                // Hide keyboard
                hideKeyboardInFragment()
                // Returning false leaves the touch unconsumed, so scrolling and item clicks keep
                // working.
                false
            }
            // Clear buttons act at once, without collapsing the app bar.
            eventsActivity?.fragmentContainer?.findViewById<View>(R.id.femGroupClearButton)?.setOnClickListener { viewModel.clearGroups() }
            eventsActivity?.fragmentContainer?.findViewById<View>(R.id.femDateClearButton)?.setOnClickListener { viewModel.resetDateFilter() }
            eventsActivity?.fragmentContainer?.findViewById<View>(R.id.femTypeClearButton)?.setOnClickListener { viewModel.clearTypes() }
            // The initial load uses whatever text is already in the activity's search view, or
            // null if the activity or view is absent.
            viewModel.loadEvents(eventsActivity?.searchView?.text?.toString())
        }
    }

    override fun onDestroyView() {
        // Removes the filter bar added in onViewCreated, along with any other views in the shared
        // container.
        eventsActivity?.fragmentContainer?.removeAllViews()
        super.onDestroyView()
    }

    override fun onPause() {
        // Hides the keyboard when the fragment is no longer in the foreground.
        hideKeyboardInFragment()
        super.onPause()
    }

    /**
     * Runs before onActivityCreated, so the filter bar views exist when they are looked up by id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bar is inflated with attach set to false and then added explicitly, so it is added
        // exactly once per view creation.
        eventsActivity?.fragmentContainer?.let { container ->
            container.addView(layoutInflater.inflate(R.layout.layout_filters, container, false))
        }
    }

    override fun inject(activityComponent: ActivityComponent) {
        // Builds a component with a new FavoritesModule and injects this fragment, which fills
        // dateUtils.
        activityComponent.buildFavoritesComponent(FavoritesModule())
            .inject(this)
    }

    /**
     * Called from outside to reload with the current search text after the app bar collapses.
     */
    fun reloadFromFilters() {
        runAfterCollapse { viewModel.loadEvents(eventsActivity?.searchView?.text?.toString()) }
    }

    // Collapses the app bar and runs the action after a short delay
    private fun runAfterCollapse(action: () -> Unit) {
        // The collapse is animated.
        eventsActivity?.appBarLayout?.setExpanded(false, true)
        // Handler() binds to the calling thread's Looper. Callers here are UI callbacks, so the
        // action runs on the main thread about 300 ms later.
        Handler().postDelayed(action, 300)
    }
}
