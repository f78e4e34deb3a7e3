/*
 * Sends HTTP requests through an OkHttp client, routed via Firebase Performance's enqueue wrapper.
 * The three callback methods build authorized requests with a JSON content type, API key and
 * bearer token, fill a URL template from the endpoint provider with the personal reference, and
 * pass the response to the caller's Callback. The two suspend methods send requests without those
 * credentials and suspend until the response arrives through a private await bridge that cancels
 * the OkHttp call if the coroutine is cancelled. Callers of the suspend methods receive an open
 * Response and must close it.
 */
package app.remote

import app.context.LoginApiService
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import azure.auth.AzureEndpoints
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AzureApiClient(
    private val okHttpClient: OkHttpClient,
    private val azureConfigurationProvider: AzureEndpoints
) : LoginApiService {

    override fun postWithCallback(
        personalReference: String,
        accessToken: String,
        language: String,
        callback: Callback
    ) {
        // Only this request sends Accept-Language; the other requests omit it.
        val requestBuilder = newAuthorizedRequest(accessToken)
            .addHeader("Accept-Language", language)
        // String.format puts personalReference in place of the format specifier in the configured
        // template; extra arguments are ignored, so a template without a specifier is used as is.
        val url = String.format(azureConfigurationProvider.policiesUrl, personalReference)
        val request = requestBuilder.url(url).build()
        // The callback runs later on an OkHttp thread, not on the caller's thread.
        FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), callback)
    }

    override fun getWithCallback(
        accessToken: String,
        personalReference: String,
        callback: Callback
    ) {
        val requestBuilder = newAuthorizedRequest(accessToken)
        val url = String.format(azureConfigurationProvider.personsUrlTemplate, personalReference)
        // No method is set on the builder, so OkHttp sends a GET.
        val request = requestBuilder.url(url).build()
        FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), callback)
    }

    override fun postFormWithCallback(
        accessToken: String,
        personalReference: String,
        callback: Callback
    ) {
        val requestBuilder = newAuthorizedRequest(accessToken)
        val url = String.format(azureConfigurationProvider.personsUrl, personalReference)
        // delete() makes this a DELETE request with no body.
        val request = requestBuilder.url(url).delete().build()
        FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), callback)
    }

    override suspend fun fetchPolicy(policy: String): Response {
        // Unlike the callback methods, no API key or bearer token is attached here.
        val request = Request.Builder()
            .addHeader(CONTENT_TYPE, CONTENT_TYPE_JSON)
            .url(buildPolicyUrl(policy))
            .build()

        val call = okHttpClient.newCall(request)
        // Returns the response for any HTTP status, including errors; only transport failures
        // surface, as an IOException.
        return call.await()
    }

    override suspend fun fetchUrl(url: String): Response {
        val request = Request.Builder()
            .addHeader(CONTENT_TYPE, CONTENT_TYPE_JSON)
            .url(url)
            .build()

        val call = okHttpClient.newCall(request)
        return call.await()
    }

    private suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { this@await.cancel() }
        FirebasePerfOkHttpClient.enqueue(this, ResponseContinuationCallback(continuation))
    }

    private fun newAuthorizedRequest(accessToken: String): Request.Builder =
        Request.Builder()
            .addHeader(CONTENT_TYPE, CONTENT_TYPE_JSON)
            .addHeader(API_KEY_HEADER, azureConfigurationProvider.apiKey)
            .addHeader(AUTHORIZATION, String.format(BEARER, accessToken))

    private fun buildPolicyUrl(policy: String): String =
        String.format(azureConfigurationProvider.openIdConfigUrl, policy)

    private class ResponseContinuationCallback(
        private val continuation: CancellableContinuation<Response>
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // A cancelled coroutine has already completed, so the failure is dropped.
            if (continuation.isCancelled) {
                return
            }
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            if (continuation.isCancelled) {
                // No caller will receive this response, so it is closed here to release its
                // connection.
                response.close()
                return
            }
            continuation.resume(response)
        }
    }

    companion object {
        private const val CONTENT_TYPE = "Content-Type"
        private const val CONTENT_TYPE_JSON = "application/json"
        private const val API_KEY_HEADER = "X-IBM-Client-Id"
        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer %s"
    }
}
