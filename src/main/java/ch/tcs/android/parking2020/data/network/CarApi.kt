/*
 * Declares Retrofit suspend calls that list, fetch, add, edit and delete a user's cars, each
 * scoped by the user id in the path.
 */
package ch.tcs.android.parking2020.data.network

import ch.tcs.android.parking2020.data.api.VehicleApi
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CarApi {

    @GET("mobile/{userId}/cars")
    suspend fun getCars(@Path("userId") userId: String): List<VehicleApi>

    /**
     * Returns the raw body, so the caller decodes the single car itself.
     */
    @GET("mobile/{userId}/cars/{carId}")
    suspend fun getCar(@Path("userId") userId: String, @Path("carId") carId: Long): ResponseBody

    /**
     * Add, edit and delete return Response, so callers read the HTTP status instead of getting an
     * exception on error codes.
     */
    @POST("mobile/{userId}/cars")
    suspend fun addCar(@Path("userId") userId: String, @Body car: VehicleApi): Response<Void?>

    @PUT("mobile/{userId}/cars/{carId}")
    suspend fun editCar(
        @Path("userId") userId: String,
        @Path("carId") carId: Long,
        @Body car: VehicleApi
    ): Response<Void?>

    @DELETE("mobile/{userId}/cars/{carId}")
    suspend fun deleteCar(@Path("userId") userId: String, @Path("carId") carId: Long): Response<Void?>
}
