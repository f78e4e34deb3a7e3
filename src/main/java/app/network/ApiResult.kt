/*
 * Covers the four outcomes of a network call. Through out variance, the error cases typed Nothing
 * fit any ApiResult<T>.
 */
package app.network

sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()
    object NetworkError : ApiResult<Nothing>()
    data class GenericError(val code: Int? = null, val error: String? = null) : ApiResult<Nothing>()
    data class Cancellation(val isCancelled: Boolean) : ApiResult<Nothing>()
}
