/*
 * Converts an ApiResult's success value with a mapper, rebuilding every other case with its own
 * data.
 */
package app.util3

import result.ApiResult

fun <T, K> ApiResult<T>.mapResult(objectsMapper : (T) -> K) : ApiResult<K> {
    // Idle is a singleton, so it is returned as is.
    return when (this) {
        is ApiResult.Success -> ApiResult.Success(objectsMapper.invoke(value))
        is ApiResult.GenericError -> ApiResult.GenericError(code, error)
        is ApiResult.Cancellation -> ApiResult.Cancellation(isCancelled)
        is ApiResult.Idle -> ApiResult.Idle
    }
}
