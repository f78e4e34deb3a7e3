/*
 * A base for suspending use cases that return Either<AppError, Type>, where toEither converts a
 * network ApiResult into that form.
 */
package app.usecase

import app.network.ApiResult

abstract class UseCase<Type, in Params> {
    abstract suspend fun run(params: Params): Either<AppError, Type>

    /**
     * Success becomes Right with its value; NetworkError maps to Unexpected, GenericError to
     * ServerError with its code and error, and any other result to NoData.
     */
    protected fun toEither(result: ApiResult<Type>): Either<AppError, Type> {
        return when (result) {
            is ApiResult.Success -> {
                Either.Right(result.value)
            }

            is ApiResult.NetworkError -> {
                Either.Left(AppError.Unexpected)
            }
            is ApiResult.GenericError -> {
                Either.Left(AppError.ServerError(result.code, result.error))
            }
            else -> {
                Either.Left(AppError.NoData)
            }
        }
    }

    /**
     * A marker type for use cases that take no input.
     */
    class NoParams
}
