/*
 * Checks an access token's signature against the first signing key held by the config loader, and
 * reloads that config when no key is cached or the cache has expired. validateAuthResult waits for
 * any pending load, then either verifies directly or goes through reloadConfigAndValidate. That
 * method reloads for the token's tfp, or a fixed policy, and falls back to the key held before the
 * reload. Both routes end in validateWithKey, which delegates to JwtVerifier.
 */
package app.auth

import azure.auth.AzureMetaConfigLoader
import azure.mapping.AzureMapper
import app.util4.JwtVerifier
import ch.tcs.android.tcsframework.domain.model.verification.JWKObject
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication

class JwtValidator(private val configLoader: AzureMetaConfigLoader,
                   private val networkState: NetworkStateUtil,
                   private val tokenMapper: AzureMapper) {

	private var msalApp: IMultipleAccountPublicClientApplication? = null
	private var account: IAccount? = null

	fun setApplicationAndAccount(msalApp: IMultipleAccountPublicClientApplication?, account: IAccount?) {
		this.msalApp = msalApp
		this.account = account
	}

	/**
	 * Validates the signature of an access token.
	 * @param accessToken the access token to validate
	 */
	suspend fun validateAuthResult(accessToken: String?): Boolean {
		if (accessToken == null) {
			return false
		}

		// Waits for a running load first, so that jwkObjects below is read only after the load
		// completes.
		configLoader.awaitLoadJob()

		// Only the first key of the set is ever consulted.
		val jwkObject = configLoader.jwkObjects?.keys?.firstOrNull()

		return when {
			jwkObject == null -> {
				// No signing key available: reload the config and validate
				reloadConfigAndValidate(accessToken)
			}
			configLoader.isCacheExpired() -> {
				// Cache expired: reload the config and validate
				reloadConfigAndValidate(accessToken)
			}
			else -> {
				validateWithKey(accessToken)
			}
		}
	}

	private suspend fun reloadConfigAndValidate(accessToken: String): Boolean {
		// Captured before the reload so that this key can still be used if the reloaded config
		// yields none.
		val oldJwkObject = configLoader.jwkObjects?.keys?.firstOrNull()
		val tokenPayload = JwtVerifier.getPayload(accessToken)
		val parsedAccessToken = tokenMapper.parseAccessToken(tokenPayload)
		// Fallback policy in case the token carries no tfp
		val fallbackTfp = "B2C_1A_SIGNUP_SIGNIN_MOBILE"
		val tfp = parsedAccessToken?.tfp ?: fallbackTfp
		configLoader.loadConfig(tfp)
		configLoader.awaitLoadJob() //Ensure loading is done before proceeding
		val jwkObject = configLoader.jwkObjects?.keys?.firstOrNull()
		return when {
			jwkObject != null -> validateWithKey(accessToken)
			oldJwkObject != null -> validateWithKey(accessToken, oldJwkObject)
			networkState.isNetConnected() -> {
				// Online but no verification key was found: reject the token
				false
			}
			else -> {
				// Offline without a verification key: let the token pass
				true
			}
		}
	}

	/**
	 * The default key is read at call time, so after a reload it picks up the newly loaded key; a
	 * null key gives false.
	 */
	private fun validateWithKey(
		jwtToken: String,
		keyToValidateWith: JWKObject? = configLoader.jwkObjects?.keys?.firstOrNull()
	): Boolean {
		return if (keyToValidateWith != null) {
			JwtVerifier.verifySignature(jwtToken, keyToValidateWith)
		} else {
			false
		}
	}
}
