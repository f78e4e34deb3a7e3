/*
 * Posts login and logout requests; login decodes into LoginInfo, while logout returns nothing and
 * signals failure only by throwing.
 */
package ch.tcs.android.parking2020.data.network

import ch.tcs.android.parking2020.data.network.request.LoginRequest
import ch.tcs.android.parking2020.data.network.request.LogoutRequest
import ch.tcs.android.parking2020.data.network.response.LoginInfo
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {

    @POST("mobile/login")
    suspend fun login(@Body body: LoginRequest): LoginInfo

    @POST("mobile/logout")
    suspend fun logout(@Body body: LogoutRequest)
}
