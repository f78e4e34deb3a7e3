/*
 * Gives repositories safeApiCall, which runs a suspend request and turns either its value or its
 * thrown exception into an ApiResult.
 */
package app.network

import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

open class BaseRepository {
    protected suspend fun <T> safeApiCall(apiCall: suspend () -> T): ApiResult<T> {
        return try {
            ApiResult.Success(apiCall())
        } catch (throwable: Throwable) {
            // A CancellationException, including one from coroutine cancellation, is returned as
            // Cancellation(true) and not rethrown. Any unmatched throwable becomes a GenericError
            // with a null code and error.
            when (throwable) {
                is IOException -> ApiResult.NetworkError
                is HttpException -> ApiResult.GenericError(
                        throwable.code(),
                        parseErrorBody(throwable)
                )
                is CancellationException -> ApiResult.Cancellation(
                        true
                )
                else -> ApiResult.GenericError()
            }
        }
    }

    /**
     * Returns null when there is no response or error body, or when Gson can't read the body as a
     * single JSON string, such as a JSON object. A body of "expired" in quotes yields expired.
     */
    private fun parseErrorBody(throwable: HttpException): String? {
        return try {
            throwable.response()?.errorBody()?.let {
                return Gson().fromJson(it.charStream(), String::class.java)
            }
            return null
        } catch (exception: Exception) {
            null
        }
    }
}
