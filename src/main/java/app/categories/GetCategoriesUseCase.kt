/*
 * Fetches the event categories from the events repository without taking any parameters, and
 * returns the outcome as either an AppError or the list of categories.
 */
package app.categories

import app.events.data.EventsRepository
import app.usecase.AppError
import app.usecase.Either
import app.usecase.UseCase
import ch.tcs.android.tcsevents.data.network.response.Category

class GetCategoriesUseCase(private val eventsRepository: EventsRepository) :
    UseCase<List<Category>, UseCase.NoParams>() {

    public override suspend fun run(params: NoParams): Either<AppError, List<Category>> {
        val result = eventsRepository.getCategoriesSuspended()
        // toEither from the UseCase base turns the repository result into that Either.
        return toEither(result)
    }
}
