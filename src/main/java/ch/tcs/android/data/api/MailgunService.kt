/*
 * A Retrofit call that posts a multipart email body to a caller-supplied URL with a
 * caller-supplied Authorization header and returns the raw response.
 */
package ch.tcs.android.data.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface MailgunService {
    @POST
    suspend fun sendEmail(
        @Header("Authorization") header: String,
        @Url url: String,
        @Body body: MultipartBody
    ): ResponseBody
}
