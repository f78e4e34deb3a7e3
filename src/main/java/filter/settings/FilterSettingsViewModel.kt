/*
 * Holds the state of the filter settings screen over the filter stored in AppSettings. The current
 * filter is published through LiveData. A sort type picked in the dialog is previewed through
 * postFilter and kept in selectedSortType, but it is not stored. applyFilter writes that sort type
 * into the stored filter and navigates up. resetFilter stores a default FilterModel and drops any
 * pending choice.
 */
package filter.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.eventui.DialogHelper
import app.events.navigation.EventsNavigator
import app.events2.AppSettings
import app.events2.CategoryHolder
import app.resources7.StringResources2
import app.strings2.StringResources
import ch.tcs.android.tcsevents.domain.model.FilterModel
import ch.tcs.android.tcsevents.domain.model.SortType
import ch.tcs.android.tcsevents.domain.model.isAllGroupsSelected

class FilterSettingsViewModel(
    private val context: Context,
    private val navigator: EventsNavigator,
    private val dialogUtils: DialogHelper,
    private val userPreferenceManager: AppSettings,
    private val categoryManager: CategoryHolder
) : ViewModel() {

    /**
     * Null means no sort type has been picked since the last reset, so applyFilter keeps the
     * stored sort type.
     */
    private var selectedSortType: SortType? = null

    private val mutableFilter = MutableLiveData<FilterModel>()
    val filter: LiveData<FilterModel> = mutableFilter

    /**
     * When CategoryHolder returns null groups, the check runs against an empty list.
     */
    fun hasAllGroupsSelected() =
        userPreferenceManager.getFilter().isAllGroupsSelected(
            categoryManager.getGroups() ?: emptyList()
        )

    /**
     * The stored filter is reloaded here, so only the sort type comes from this screen. For
     * example, a stored filter with DATE plus a PRICE pick in the dialog is saved as PRICE.
     */
    fun applyFilter() {
        val filterModel = loadFilter()
        val filter = selectedSortType
            ?.let { filterModel.copy(sortType = it) }
            ?: filterModel

        userPreferenceManager.setFilter(filter)
        navigator.navigateUp()
    }

    /**
     * Clearing selectedSortType stops a later applyFilter from bringing back a sort type picked
     * before the reset.
     */
    fun resetFilter() {
        val filterModel = FilterModel()
        selectedSortType = null
        userPreferenceManager.setFilter(filterModel)
        mutableFilter.value = filterModel
    }

    fun goBack() = navigator.navigateToEventSettings()

    /**
     * The item order must match the when below: index 0 maps to DATE and 1 to PRICE. Any other
     * index keeps the earlier pick. The pick is only previewed; it is not saved.
     */
    fun showSortDialog() {
        dialogUtils.showSingleChoice(
            items = listOf(
                StringResources.getInstance().getString2(StringResources2.EventsSortTypeDateLabel),
                StringResources.getInstance().getString2(StringResources2.EventsSortTypePriceLabel)
            ),
            onItemSelected = {
                when (it) {
                    0 -> selectedSortType = SortType.DATE
                    1 -> selectedSortType = SortType.PRICE
                }

                selectedSortType?.let {
                    postFilter(loadFilter().copy(sortType = it))
                }
            }
        )
    }

    /**
     * With no argument, the stored filter is republished. LiveData.setValue is used, so this must
     * run on the main thread.
     */
    fun postFilter(filterModel: FilterModel = loadFilter()) {
        mutableFilter.value = filterModel
    }

    private fun loadFilter() = userPreferenceManager.getFilter()
}
