/*
 * Suspending calls that fetch a person, fetch policies and sign out. Each takes an access token
 * and wraps its outcome in Result.
 */
package app.network3

import app.result.Result
import ch.tcs.android.tcsframework.model.network.TCSAzurePerson
import ch.tcs.android.tcsframework.model.network.TCSAzurePolicy

interface AzureApi {

    suspend fun getPerson(accessToken: String): Result<TCSAzurePerson>

    suspend fun getPolicies(accessToken: String): Result<List<TCSAzurePolicy>>

    suspend fun signOut(accessToken: String): Result<Unit>
}
