/*
 * Models an API call outcome as a success with a value, a generic error with optional code and
 * body, a cancellation, or idle.
 */
package result

import ch.tcs.android.parking2020.data.network.response.ErrorResponse

sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()
    data class GenericError(val code: Int? = null, val error: ErrorResponse? = null) : ApiResult<Nothing>()
    data class Cancellation(val isCancelled: Boolean) : ApiResult<Nothing>()
    object Idle : ApiResult<Nothing>()
}
