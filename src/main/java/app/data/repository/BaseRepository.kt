/*
 * Gives subclasses one helper that runs a suspend request and emits exactly one Resource per call.
 * That Resource is either the value or the exception with null data.
 */
package app.data.repository

import app.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs one backend request and emits its result as a success, or the failure as an error.
 */
open class BaseRepository {
    protected suspend fun <T> proceedRequest(collector: FlowCollector<Resource<T>>, request: suspend () -> T) {
        val result = try {
            Resource.success(request())
        } catch (e: Exception) {
            Resource.error<T>(e, null)
        }
        // The emit sits outside the try, so an exception thrown by the collector itself reaches
        // the caller instead of becoming an error Resource.
        collector.emit(result)
    }
}
