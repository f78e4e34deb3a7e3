/*
 * Wraps each events API call in safeApiCall and returns its ApiResult, mostly inside a cold flow
 * that emits one value per collection. getCategories also has CategoryLinker add parent links to a
 * successful result before emitting, while search maps a FilterModel onto query parameters.
 */
package app.events.data

import ch.tcs.android.tcsevents.data.network.api.EventsApi
import ch.tcs.android.tcsevents.data.network.response.CategoriesResponse
import ch.tcs.android.tcsevents.data.network.response.EventDetailsResponse
import ch.tcs.android.tcsevents.data.network.response.EventsResponse
import ch.tcs.android.tcsevents.domain.model.FilterModel
import ch.tcs.android.tcsevents.domain.model.PeriodType
import ch.tcs.android.tcsevents.domain.model.getAllCategoriesAndGroupIds
import app.eventui.CategoryLinker
import app.network.ApiResult
import app.network.BaseRepository
import kotlinx.coroutines.flow.flow

class EventsRepository(
    private val api: EventsApi,
    private val categoryMapper: CategoryLinker
) : BaseRepository() {


    fun getCategories() = flow {
        val result = safeApiCall {
            api.getCategories()
        }
        // Only a success is linked; a failure is emitted unchanged. Linking runs before emit, so
        // collectors see linked categories.
        if (result is ApiResult.Success) {
            categoryMapper.linkParentIds(result.value)
        }
        emit(result)
    }


    /**
     * Returns the raw result directly, without parent linking or a flow.
     */
    suspend fun getCategoriesSuspended() =
        safeApiCall {
            api.getCategories()
        }


    fun getEventDetails(id: String) = flow {
        val result = safeApiCall {
            api.getEventsDetails(id)
        }
        emit(result)
    }


    /**
     * The request repeats on every collection. past is true only for PeriodType.ALL; full follows
     * showSoldOut.
     */
    fun search(
        text: String?,
        filterModel: FilterModel
    ) = flow {
            val result = safeApiCall {
                // Dates only apply to a custom period; a zero date counts as unset.
                api.getEvents(
                    text = text,
                    categories = filterModel.getAllCategoriesAndGroupIds(),
                    fromDate = if (filterModel.period == PeriodType.PERIOD && filterModel.fromDate != 0L) filterModel.fromDate else null,
                    toDate = if (filterModel.period == PeriodType.PERIOD && filterModel.toDate != 0L) filterModel.toDate else null,
                    full = filterModel.showSoldOut,
                    past = filterModel.period == PeriodType.ALL,
                )
            }
            emit(result)
        }

}
