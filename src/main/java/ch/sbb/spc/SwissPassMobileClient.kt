/*
 * Wraps SwissPassClient behind a process-wide singleton. initialize builds settings from the token
 * provider's environment and class name, and the init block saves them through SettingsStore
 * before initializing SwissPassClient with the same settings and provider. instance throws
 * IllegalStateException until initialize has run. Each request method forwards its listener to one
 * SwissPassClient call.
 */
package ch.sbb.spc

import android.content.Context
import app.auth2.AccountStatusResponse
import app.auth2.AuthResponse
import app.auth2.ResponseListener
import app.auth2.SettingsStore
import app.auth2.SwissPassClient
import app.auth2.TokenProvider

class SwissPassMobileClient private constructor(context: Context,
                                                settings: SwissPassMobileSettings,
                                                tokenProvider: TokenProvider) {

    /**
     * Whether the brightness is adjusted automatically.
     */
    var automaticallyAdjustBrightness = true

    fun isSwissPassMobileAvailable(): Boolean {
        return SwissPassClient.isLoggedIn()
    }

    fun requestSwissPassMobileAccountStatus(listener: ResponseListener<AccountStatusResponse>) {
        SwissPassClient.requestInteractiveToken(listener)
    }

    fun requestSwissPassMobileActivation(listener: ResponseListener<AuthResponse>) {
        SwissPassClient.requestAgbAcceptance(listener)
    }

    fun requestSwissPassMobileDeactivation(listener: ResponseListener<AuthResponse>) {
        SwissPassClient.refreshToken(listener)
    }

    /**
     * Settings are stored before SwissPassClient is initialized with them.
     */
    init {
        SettingsStore.saveMobileSettings(context, settings)
        SwissPassClient.initialize(context, settings, tokenProvider)
    }

    companion object {
        /**
         * Replaced on every initialize call, so a later call changes what instance returns.
         */
        private lateinit var client: SwissPassMobileClient

        @JvmStatic
        val instance: SwissPassMobileClient
            get() {
                check(::client.isInitialized) { "Must initialize SwissPassMobileClient before using getInstance()" }
                return client
            }

        @JvmStatic
        @Synchronized
        fun initialize(context: Context, tokenProvider: TokenProvider): SwissPassMobileClient {
            // Stores the provider's class name rather than the provider object.
            val settings = SwissPassMobileSettings(tokenProvider.environment, tokenProvider::class.java.name)
            client = SwissPassMobileClient(context, settings, tokenProvider)
            return client
        }
    }
}
