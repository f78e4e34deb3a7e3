/*
 * Gets a traffic service token and decides when to fetch it again. Each fetch keeps the token in
 * three places: the header holder that TrafficRepository reads, an in-memory copy, and JSON in
 * preferences, which is read back when there is no copy in memory. The returned flow emits one
 * result: success when the token is still fresh or was just fetched, otherwise the caught
 * exception.
 */
package app.data.repository

import app.preferences2.TrafficPreferences
import app.resource.Resource
import app.traffic.TrafficTokenHolder
import ch.tcs.android.modulebase.data.model.TrafficTokenModel
import ch.tcs.android.traffic2020.data.remote.TrafficService
import ch.tcs.android.traffic2020.model.api.request.TrafficTokenRequest
import json.JsonConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TrafficTokenRepository(
    private val service: TrafficService,
    private val authTokenProvider: TrafficTokenHolder,
    private val preferences: TrafficPreferences,
    private val objectToStringConverter: JsonConverter
) {
    private var cachedToken: TrafficTokenModel? = null
    private var tokenFetchedAt = 0L

    private fun loadStoredToken(): TrafficTokenModel? {
        return preferences.trafficRequestToken?.let {
            objectToStringConverter.fromClass(it, TrafficTokenModel::class.java)
        }
    }

    // Refresh once half of the token lifetime has passed
    private fun needsRefresh(): Boolean {
        val token = cachedToken ?: loadStoredToken()
        // Times are in seconds. With expiresIn 3600 and a fetch at 1000, a refresh starts once the
        // current time passes 2800.
        return token == null ||
            System.currentTimeMillis() / 1000 - tokenFetchedAt > token.expiresIn / 2
    }

    suspend fun updateTokenIfNeeded(): Flow<Resource<Boolean>> = flow {
        if (!needsRefresh()) {
            emit(Resource.success(true))
            return@flow
        }

        try {
            val requestModel = TrafficTokenRequest.getRequestModel()
            service.getToken(requestModel.username, requestModel.password, requestModel.grant_type).let { token ->
                authTokenProvider.setToken(token)
                cachedToken = token
                preferences.setTrafficRequestToken(objectToStringConverter.toJson(token))
                tokenFetchedAt = System.currentTimeMillis() / 1000
            }
            emit(Resource.success(true))
        } catch (e: Exception) {
            // Any exception from the request or from storing the token becomes an error resource
            // instead of ending the flow.
            emit(Resource.error(e, null))
        }
    }
}
