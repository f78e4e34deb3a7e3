/*
 * Retrofit calls that manage a customer's payment means: list them, fetch one by id, start
 * registering a new one of a given type, and delete one. Every path is scoped by customer
 * reference, and list and fetch decode PaymentMean objects.
 */
package ch.tcs.android.parking2020.data.network

import ch.tcs.android.parking2020.data.network.response.NewPaymentMeanResponse
import ch.tcs.android.parking2020.data.network.response.PaymentMean
import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentsApi {

    @GET("mobile/{customerReference}/paymentmeans")
    suspend fun getPaymentMeans(@Path("customerReference") customerReference: String): List<PaymentMean>

    @GET("mobile/{customerReference}/paymentmeans/{meanId}")
    suspend fun getPaymentMean(
        @Path("customerReference") customerReference: String,
        @Path("meanId") meanId: String
    ): PaymentMean

    /**
     * The payment type is a path segment and the language is appended as a query parameter, e.g.
     * lang "de" adds ?lang=de to the URL.
     */
    @POST("mobile/{customerReference}/paymentmeans/start-registration/{paymentType}")
    suspend fun requestNewPaymentRegistration(
        @Path("customerReference") customerReference: String,
        @Path("paymentType") paymentType: String,
        @Query("lang") lang: String
    ): NewPaymentMeanResponse

    /**
     * Returns the raw body; an HTTP error status throws instead of returning.
     */
    @DELETE("mobile/{customerReference}/paymentmeans/{meanId}")
    suspend fun deletePaymentMean(
        @Path("customerReference") customerReference: String,
        @Path("meanId") meanId: String
    ): ResponseBody

}
