/*
 * Retrofit calls that activate a voucher code, returned as a raw body, and list the active
 * promotions of one customer reference.
 */
package ch.tcs.android.parking2020.data.network

import ch.tcs.android.parking2020.data.network.response.Promotion
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CreditApi {

    @POST("mobile/promotions/{VOUCHER_CODE}/activate")
    suspend fun activateCode(@Path("VOUCHER_CODE") code: String): ResponseBody

    @GET("mobile/promotions/{customerRef}/active")
    suspend fun getPromotions(@Path("customerRef") customerReference: String): List<Promotion>
}
