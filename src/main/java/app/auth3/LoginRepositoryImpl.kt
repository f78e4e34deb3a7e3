/*
 * Turns three callback-based HTTP calls (sign-out, policy list, person lookup) into suspend
 * functions that return Result. Each call follows the same path: fail with NoInternetError when
 * offline, read the account number from the access token's payload, then send the request with a
 * callback from newCallback that resumes the suspended coroutine. Non-successful responses,
 * transport errors and unparseable bodies each become a distinct Result.Failure, so callers never
 * receive an exception from these calls.
 */
package app.auth3

import app.context.LoginApiService
import app.network3.AzureApi
import app.resources7.StringResources2
import app.result.Result
import app.strings2.StringResources
import app.util4.JwtVerifier
import azure.mapping.AzureMapper
import ch.tcs.android.tcsframework.misc.errors.NoInternetError
import ch.tcs.android.tcsframework.misc.errors.NoTokenException
import ch.tcs.android.tcsframework.misc.errors.OkHttp3Exception
import ch.tcs.android.tcsframework.misc.errors.ParseException
import ch.tcs.android.tcsframework.misc.errors.UnknownException
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil
import ch.tcs.android.tcsframework.model.network.TCSAzurePerson
import ch.tcs.android.tcsframework.model.network.TCSAzurePolicy
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class LoginRepositoryImpl(
    private val loginApiService: LoginApiService,
    private val mapper: AzureMapper,
    private val networkStateUtil: NetworkStateUtil
) : AzureApi {

    /**
     * Any successful response counts as a completed sign-out, and its body is never read.
     */
    override suspend fun signOut(accessToken: String): Result<Unit> =
        suspendCoroutine { continuation ->
            if (failIfOffline(continuation)) return@suspendCoroutine
            // A null or empty account number fails with NoTokenException before any request is
            // sent; the labeled return keeps the code from reaching the request, which would
            // resume the continuation a second time and make suspendCoroutine throw.
            val personalRef = extractAccountNumber(accessToken)?.takeIf { it.isNotEmpty() } ?: run {
                continuation.resume(Result.Failure(NoTokenException))
                return@suspendCoroutine
            }

            loginApiService.postFormWithCallback(accessToken, personalRef, newCallback(continuation) {
                continuation.resume(Result.Success(Unit))
            })
        }

    override suspend fun getPolicies(accessToken: String): Result<List<TCSAzurePolicy>> =
        suspendCoroutine { continuation ->
            if (failIfOffline(continuation)) return@suspendCoroutine
            val personalRef = extractAccountNumber(accessToken)?.takeIf { it.isNotEmpty() } ?: run {
                continuation.resume(Result.Failure(NoTokenException))
                return@suspendCoroutine
            }

            // The language is read on every call, so a language change affects the next policy
            // request without rebuilding this repository.
            val currentLanguage = StringResources.getInstance().getString2(StringResources2.currentLanguage)

            loginApiService.postWithCallback(
                personalRef,
                accessToken,
                currentLanguage,
                newCallback(continuation) { response ->
                    continuation.resume(mapper.parsePolicies(response.body?.string())?.let { Result.Success(it) }
                        ?: Result.Failure(ParseException))
                })
        }

    override suspend fun getPerson(accessToken: String): Result<TCSAzurePerson> =
        suspendCoroutine { continuation ->
            if (failIfOffline(continuation)) return@suspendCoroutine
            val personalRef = extractAccountNumber(accessToken)?.takeIf { it.isNotEmpty() } ?: run {
                continuation.resume(Result.Failure(NoTokenException))
                return@suspendCoroutine
            }

            loginApiService.getWithCallback(accessToken, personalRef, newCallback(continuation) { response ->
                continuation.resume(mapper.parsePerson(response.body?.string())?.let { Result.Success(it) }
                    ?: Result.Failure(ParseException))
            })
        }

    /**
     * Returning true means the continuation has already been resumed, so the caller must return at
     * once and not resume it again.
     */
    private fun <T> failIfOffline(continuation: Continuation<Result<T>>): Boolean {
        if (!isNetworkAvailable()) {
            continuation.resume(Result.Failure(NoInternetError))
            return true
        }
        return false
    }

    /**
     * Yields null when the mapper cannot read the token payload, and the callers treat that the
     * same as an empty account number.
     */
    private fun extractAccountNumber(accessToken: String) =
        mapper.parseAccessToken(JwtVerifier.getPayload(accessToken))?.accountNumber

    /**
     * onSuccess runs only for successful responses and is responsible for resuming the
     * continuation itself; either way each response resumes it exactly once.
     */
    private fun <T> newCallback(
        continuation: Continuation<Result<T>>,
        onSuccess: (response: Response) -> Unit
    ) = object : Callback {
        override fun onResponse(call: Call, response: Response) {
            // For example, a 401 response resumes with UnknownException(401, null), and onSuccess
            // is skipped, so the body is not parsed.
            if (!response.isSuccessful) {
                return continuation.resume(Result.Failure(UnknownException(response.code, null)))
            }

            onSuccess(response)
        }

        // IOExceptions such as timeouts or refused connections are wrapped in OkHttp3Exception
        // instead of being thrown into the coroutine.
        override fun onFailure(call: Call, e: IOException) {
            continuation.resume(Result.Failure(OkHttp3Exception(e)))
        }
    }

    private fun isNetworkAvailable(): Boolean = networkStateUtil.isNetConnected()
}
