/*
 * loadConfig starts a background coroutine on the IO dispatcher. awaitLoadJob lets a caller wait
 * for that coroutine before reading jwkObjects, and isCacheExpired tells whether a reload is due.
 * A failure at any step leaves both the keys and the load time unchanged.
 */
package azure.auth

import app.context.LoginApiService
import ch.tcs.android.tcsframework.domain.model.verification.JWKObjects
import ch.tcs.android.tcsframework.domain.model.verification.MetaDocu
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads the signing keys of a B2C policy: its OpenID configuration, then the key set its jwks_uri
 * names. The keys are kept for a day.
 */
class AzureMetaConfigLoader(
    private val loginApiService: LoginApiService,
    private val gson: Gson
) {
    /**
     * Only the latest launch is kept, so after two loadConfig calls awaitLoadJob waits for the
     * second one only.
     */
    private var loadJob: Job? = null
    /**
     * Zero means never loaded, which isCacheExpired reports as expired.
     */
    private var loadedAt = 0L

    var jwkObjects: JWKObjects? = null
        private set

    fun loadConfig(policy: String) {
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val metaDocu = loginApiService.fetchPolicy(policy).use { response ->
                    if (response.isSuccessful) gson.fromJson(response.body?.string(), MetaDocu::class.java) else null
                }
                // A failed or unparsable metadata answer, or one without jwksUri, ends the job
                // with nothing stored.
                val jwksUri = metaDocu?.jwksUri ?: return@launch
                loginApiService.fetchUrl(jwksUri).use { response ->
                    if (response.isSuccessful) {
                        jwkObjects = gson.fromJson(response.body?.string(), JWKObjects::class.java)
                        loadedAt = System.currentTimeMillis()
                    }
                }
            } catch (e: Exception) {
                // Offline or a broken answer: the keys stay as they were.
            }
        }
    }

    suspend fun awaitLoadJob() {
        loadJob?.join()
    }

    /**
     * CACHE_MILLIS is 86,400,000, so keys loaded at time t count as expired from t + 86,400,001
     * ms.
     */
    fun isCacheExpired(): Boolean = System.currentTimeMillis() - loadedAt > CACHE_MILLIS

    companion object {
        private const val CACHE_MILLIS = 24L * 60 * 60 * 1000
    }
}
