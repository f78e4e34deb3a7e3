/*
 * The kinds of failure returned by use cases; ServerError keeps its code and text private.
 */
package app.usecase

sealed class AppError {
    object Unexpected : AppError()
    class ServerError(
        private val code: Int?,
        private val error: String?
    ) : AppError()
    object NoData : AppError()
}
