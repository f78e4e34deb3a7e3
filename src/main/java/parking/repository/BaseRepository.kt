/*
 * Wraps suspending network calls so callers receive an ApiResult instead of exceptions, with each
 * failure kind mapped to its own result variant; subclasses such as repositories route their API
 * calls through safeApiCall.
 */
package parking.repository

import ch.tcs.android.parking2020.data.network.response.ErrorResponse
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.CancellationException
import result.ApiResult
import retrofit2.HttpException

open class BaseRepository {
    /**
     * Reads the HTTP error body as JSON into ErrorResponse; any read or parse failure yields null
     * instead of propagating.
     */
    private fun parseErrorResponse(throwable: HttpException): ErrorResponse? {
        return try {
            val gson = Gson()
            throwable.response()?.errorBody()?.charStream()
                ?.let { gson.fromJson(it, ErrorResponse::class.java) }
        } catch (e: Exception) {
            null
        }
    }
    suspend fun <T> safeApiCall(
        apiCall: suspend () -> T
    ): ApiResult<T> {
        return try {
            ApiResult.Success(apiCall.invoke())
        } catch (throwable: Throwable) {
            // Connectivity failures map to Idle, HTTP errors keep their status code, and anything
            // else gets a null code with the message.
            when (throwable) {
                is IOException -> return ApiResult.Idle
                is HttpException -> {
                    val errorResponse = parseErrorResponse(throwable)
                    return ApiResult.GenericError(throwable.code(), errorResponse)
                }
                is CancellationException ->{

                    return ApiResult.Cancellation(true)
                }
                else -> {
                    return ApiResult.GenericError(
                        null,
                        ErrorResponse(-1, null, null, null, throwable.message, null)
                    )
                }
            }
        }
    }
}
