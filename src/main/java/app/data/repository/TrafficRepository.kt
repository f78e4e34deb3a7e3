/*
 * Emits loading first, then makes sure a traffic token is current before it requests Swiss traffic
 * events. The token flow drives the request. On success, the service call is passed to
 * proceedRequest with the holder's authorization header and the app language. On error, the token
 * failure is emitted again.
 */
package app.data.repository

import app.context2.LanguageProvider
import app.resource.Resource
import app.traffic.TrafficTokenHolder
import ch.tcs.android.modulebase.data.model.TrafficEvent
import ch.tcs.android.traffic2020.data.remote.TrafficService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TrafficRepository(
    private val service: TrafficService,
    private val trafficTokenRepository: TrafficTokenRepository,
    private val authTokenProvider: TrafficTokenHolder,
    private val appLanguageProvider: LanguageProvider
) : BaseRepository() {

    suspend fun getTrafficDataForSwitzerland(responseFormat: String): Flow<Resource<List<TrafficEvent>>> = flow {

        emit(Resource.loading(null))

        trafficTokenRepository.updateTokenIfNeeded().collect {
            if (it.status == Resource.Status.SUCCESS) {
                proceedRequest(this) {
                    service.getTrafficDataForSwitzerland(
                        authTokenProvider.getAuthorizationHeader(),
                        appLanguageProvider.getLanguage(),
                        responseFormat
                    )
                }
            } else if (it.status == Resource.Status.ERROR) {
                // Only the token error is carried forward, and the data stays null.
                emit(Resource(Resource.Status.ERROR, null, it.error))
            }
        }
    }
}
