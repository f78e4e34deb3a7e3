/*
 * Declares the login-related HTTP calls: three that report through an OkHttp Callback and two
 * suspending fetches that return the Response directly.
 */
package app.context

import okhttp3.Callback
import okhttp3.Response

interface LoginApiService {
    fun postWithCallback(
        url: String
        , password: String
        , username : String
        , callback: Callback
    )

    fun getWithCallback(url: String, query: String, callback: Callback)

    fun postFormWithCallback(url: String, query: String, callback: Callback)

    suspend fun fetchPolicy(policy: String): Response

    suspend fun fetchUrl(url: String): Response
}
