package app.data.repository

import app.helpers.PushCategoryPresenter
import app.resource.Resource
import ch.tcs.android.traffic2020.data.remote.PushService
import ch.tcs.android.traffic2020.model.push.BasePushCategory
import ch.tcs.android.traffic2020.model.push.PushCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PushCategoryRepository(
    private val service: PushService,
    private val pushDataUtils: PushCategoryPresenter
) : BaseRepository() {

    /**
     * The service call runs when the returned flow is collected, after loading is emitted, so
     * failures are emitted as an error.
     */
    suspend fun getAutobahnPushCategories() = wrapPushCategories {
        service.getAutobahnPushCategories()
    }

    suspend fun getCarTrainPushCategories() = wrapPushCategories {
        service.getCarTrainPushCategories()
    }

    suspend fun getKantonPushCategories() = wrapPushCategories {
        service.getKantonPushCategories()
    }

    /**
     * Receives the fetch of the categories. The flow runs it and turns its result into
     * presentable categories.
     */
    private fun wrapPushCategories(categories: suspend () -> List<BasePushCategory>): Flow<Resource<List<PushCategory>>> = flow {
        // Loading is emitted first, so collectors show progress before proceedRequest emits its
        // result.
        emit(Resource.loading(null))
        proceedRequest(this) {
            pushDataUtils.buildCategories(categories())
        }
    }
}
