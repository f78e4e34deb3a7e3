/*
 * Declares the Retrofit endpoints for event categories, filtered event lists and one event's
 * details. Each suspend call returns the parsed body or throws on an HTTP or network error.
 */
package ch.tcs.android.tcsevents.data.network.api

import ch.tcs.android.tcsevents.data.network.response.CategoriesResponse
import ch.tcs.android.tcsevents.data.network.response.EventDetailsResponse
import ch.tcs.android.tcsevents.data.network.response.EventsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventsApi {

    @GET("mobile/events/categories")
    suspend fun getCategories(): CategoriesResponse

    /**
     * Retrofit leaves out any query parameter passed as null, so every filter here is optional.
     */
    @GET("mobile/events")
    suspend fun getEvents(
        @Query("text") text: String?,
        @Query("categories") categories: String?,
        @Query("from") fromDate: Long?,
        @Query("to") toDate: Long?,
        @Query("full") full: Boolean?,
        @Query("past") past: Boolean?
    ): EventsResponse

    @GET("mobile/events/{id}")
    suspend fun getEventsDetails(@Path("id") id: String): EventDetailsResponse
}
