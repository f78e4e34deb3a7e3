/*
 * Receives category results for the filter view model. Every emission turns the loading flag off.
 * Only a successful result is turned into event types and published as rows; any other result
 * leaves the current list as it is.
 */
package ui.events.filter

import app.network.ApiResult
import ch.tcs.android.tcsevents.data.network.response.CategoriesResponse
import ch.tcs.android.tcsevents.data.network.response.getEventTypes
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesCollector(private val viewModel: CategoryFilterViewModel) :
    FlowCollector<ApiResult<CategoriesResponse>> {
    override suspend fun emit(value: ApiResult<CategoriesResponse>) {
        viewModel.mutableLoading.postValue(false)
        if (value is ApiResult.Success) {
            viewModel.publishItems(value.value.getEventTypes())
        }
    }
}
