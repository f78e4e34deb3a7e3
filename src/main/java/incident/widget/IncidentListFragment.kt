/*
 * Shows one page of traffic incidents inside a bottom sheet owned by a parent fragment, as either
 * the nearby list or the full list, picked by an argument. The shared view model supplies traffic
 * data and events, and receives item and favorite clicks back from the adapter. Each traffic
 * update replaces the adapter items, either jumps to the focused item or restores the old scroll
 * offset, and then reapplies any search text already typed. Only the full list shows a search bar,
 * which filters the adapter and expands or collapses the parent's sheet.
 */
package incident.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import app.bulletins.ext.getScreenHeight
import app.bulletins.ext.hideKeyboard
import app.bulletins.ext.makeGone
import app.bulletins.ext.makeVisible
import app.bulletins.ext.setGoneIf
import app.bulletins.ext.setVisibleIf
import app.di3.AppComponent
import app.ids.DrawableResources
import app.search2.BottomSearchBar
import app.ui.binding.BottomSheetItemsBinding
import base.BindingFragment
import ch.tcs.android.traffic2020.model.local.TrafficModel
import ch.tcs.android.traffic2020.model.local.mainwidgets.IncidentModel
import ch.tcs.android.traffic2020.model.local.mainwidgets.MainFragmentEvent
import ch.tcs.android.traffic2020.model.local.mainwidgets.OpenBottomSheetAtIndexEvent
import ch.tcs.android.traffic2020.ui.main.MainFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fragmentmodule.SheetModule
import traffic.viewmodel.MainFragmentViewModel

class IncidentListFragment : BindingFragment<BottomSheetItemsBinding>() {
    /**
     * Must be assigned before onViewCreated runs for the ALL type, because setupSearch calls bind
     * on it and an unassigned lateinit throws.
     */
    lateinit var searchHelper: BottomSearchBar

    /**
     * Scoped to the parent fragment, so both pages of the pager share one view model instance and
     * the same traffic data.
     */
    private val viewModel: MainFragmentViewModel by viewModels({ requireParentFragment() })

    /**
     * Set in onViewCreated from the arguments; reading it earlier throws.
     */
    private lateinit var type: Type

    enum class Type {
        NEARBY,
        ALL
    }

    /**
     * Null when the parent is not a MainFragment; sheet state changes and padding adjustment are
     * then skipped.
     */
    private val mainFragment by lazy { parentFragment as? MainFragment }

    /**
     * Filters through the adapter's own filter. The sheet expands only for non-empty text with
     * expand set, so clearing the search or reapplying it after a data refresh leaves the sheet
     * where it is.
     */
    private fun applyQuery(str: String, expand: Boolean = false) {
        (binding?.incidentsRecyclerView?.adapter as? IncidentAdapter)?.filter?.filter(str)
        if (str.isNotEmpty() && expand) {
            mainFragment?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun BottomSheetItemsBinding.setupList() {
        incidentsRecyclerView.adapter = IncidentAdapter(
            clickListener = {
                requireActivity().hideKeyboard(searchEditText)
                viewModel.onIncidentClicked(it)
            },
            onFavoriteClickListener = {
                viewModel.onFavoriteButtonClicked(it)
            }
        )
        incidentsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The drawable is null when there is no context, and the decoration then draws nothing.
        incidentsRecyclerView.addItemDecoration(WidgetDividerDecoration(context?.let { ContextCompat.getDrawable(it, DrawableResources.list_divider) }))
    }

    private fun BottomSheetItemsBinding.updateIncidents(it: TrafficModel) {
        // focusedIndex is -1 when no item is focused; scrollY is captured before setItems changes
        // the content.
        val items = if (type == Type.NEARBY) it.nearby else it.all
        val focusedIndex = items.indexOfFirst { item -> item.isFocused }
        val scrollY = incidentsRecyclerView.scrollY
        (incidentsRecyclerView.adapter as? IncidentAdapter)?.setItems(items)
        // Placeholder and list swap visibility, so an empty result shows only the placeholder.
        incidentsPlaceholder.setVisibleIf(items.isEmpty())
        incidentsRecyclerView.setGoneIf(items.isEmpty())
        // Posted so the scroll runs after the new items are laid out. With the third item focused,
        // focusedIndex is 2 and the list scrolls to position 2; otherwise the earlier scrollY is
        // restored.
        incidentsRecyclerView.post {
            if (focusedIndex != -1) {
                val layoutManager = incidentsRecyclerView.layoutManager as? LinearLayoutManager
                layoutManager?.scrollToPosition(focusedIndex)
            } else {
                incidentsRecyclerView.scrollY = scrollY
            }
        }
    }

    private fun BottomSheetItemsBinding.handleEvent(event: MainFragmentEvent) {
        when (event) {
            is OpenBottomSheetAtIndexEvent -> {
                // Waits 100 ms and then rereads the adapter's items rather than a captured list.
                // Only an IncidentModel counts as focused, and offset 0 puts it at the top of the
                // list.
                incidentsRecyclerView.postDelayed({
                    val layoutManager = incidentsRecyclerView.layoutManager as? LinearLayoutManager
                    val adapter = incidentsRecyclerView.adapter as? IncidentAdapter
                    val focusedIndex = adapter?.getItems()?.indexOfFirst {
                        it is IncidentModel && it.isFocused
                    } ?: -1
                    if (focusedIndex != -1 && layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(focusedIndex, 0)
                    }
                }, 100)
            }
            else -> Unit
        }
    }

    private fun BottomSheetItemsBinding.setupSearch() {
        searchHelper.bind(
            searchEditText,
            doneButton,
            doneClickCallback = {
                mainFragment?.behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            },
            textChangeCallback = {
                applyQuery(it, expand = true)
            }
        )
    }

    /**
     * Pads the bottom by the part of the list that lies below the screen bottom. For example, with
     * screen height 2000 and list top at 800, keyboardTop is 1200; a list 1500 high gets padding
     * 300, so its last rows can scroll into view.
     */
    private fun BottomSheetItemsBinding.adjustListPadding() {
        if (mainFragment != null) {
            val location = IntArray(2)
            incidentsRecyclerView.getLocationInWindow(location)

            val keyboardTop = requireContext().getScreenHeight() - location[1]
            val paddingToClip = incidentsRecyclerView.height - keyboardTop
            incidentsRecyclerView.setPadding(0, 0, 0, paddingToClip)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The type is stored as an ordinal; a missing argument reads as 0, which is NEARBY.
        type = Type.values()[arguments?.getInt(KEY_TYPE, 0) ?: 0]

        binding?.run { setupList() }

        // Tied to the view lifecycle, so updates stop once the view is destroyed. The query is
        // reapplied after setItems so the typed search text still applies to the new items.
        viewModel.getTrafficLiveData().observe(viewLifecycleOwner) {
            binding?.run { updateIncidents(it) }
            binding?.run {
                val query = searchEditText.text ?: ""
                if (query.isNotEmpty()) {
                    applyQuery(query.toString())
                }
            }
        }

        viewModel.getMainEvents().observe(viewLifecycleOwner) {
            binding?.run { handleEvent(it) }
        }

        // Only the full list gets a search bar and its callbacks.
        if (type == Type.ALL) {
            binding?.run { binding?.searchLayout?.makeVisible() }
            binding?.run { setupSearch() }
        } else {
            binding?.run { binding?.searchLayout?.makeGone() }
        }

        // Recomputes the padding on every slide, because the list's position in the window changes
        // as the sheet moves.
        mainFragment?.behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding?.run {
                    adjustListPadding()
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // do nothing
            }
        })
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> BottomSheetItemsBinding = BottomSheetItemsBinding::inflate

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun inject(activityComponent: AppComponent) {
        activityComponent.createSheetSubcomponent(SheetModule()).inject(this)
    }

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"

        /**
         * The ordinal written here is read back by index in onViewCreated.
         */
        fun newInstance(type: Type) = IncidentListFragment().apply {
            arguments = Bundle()
            arguments?.putInt(KEY_TYPE, type.ordinal)
        }
    }
}
