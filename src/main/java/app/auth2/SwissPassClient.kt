package app.auth2

import android.content.Context
import ch.sbb.spc.SwissPassMobileSettings

/**
 * High level controller for initializing and refreshing SwissPass data.
 *
 * The controller classes wrap the most basic calls from the swisspassmobile package in an easy to
 * use way.
 */
object SwissPassClient {
    /**
     * Returns the settings object with metadata.
     */
    lateinit var settings: SwissPassMobileSettings
        private set
    private lateinit var tokenProvider: TokenProvider

    /**
     * Requests acceptance of the AGB.
     *
     * @param listener Returns the result of the request.
     */
    fun requestAgbAcceptance(listener: ResponseListener<AuthResponse>) {
        // When already logged in, this reports a default SimpleErrorDetails without contacting the
        // backend.
        if (isLoggedIn()) {
            listener.onResult(SimpleErrorDetails())
            return
        }

        // calls back when the account has been activated in local storage
        val activationListener: ResponseListener<SimpleErrorDetails> =
            object : ResponseListener<SimpleErrorDetails> {
                override fun onResult(response: SimpleErrorDetails) {
                    // Settings are stored only after local activation succeeds, with errorCode 0
                    // meaning success.
                    if (response.errorCode == 0) {
                        SwissPassMobile.instance.storeSettings(settings)
                    }
                    // pass through result
                    listener.onResult(response)
                }
            }

        // activate listener of a token received
        val initialTokenListener =
            ResponseListener<TokenResponse> { response ->
                if (response.errorCode != 0) {
                    listener.onResult(SimpleErrorDetails(response))
                } else {
                    // The token is non-null here because errorCode 0 came with it.
                    SwissPassMobile.instance.activate(
                        settings, response.accessToken!!, activationListener)
                }
            }

        // calls back when AGB acceptance has been sent to backend
        val agbActivateListener = ResponseListener<SimpleErrorDetails> { response ->
            if (response.errorCode == 0) {
                // agb was accepted > forward to token listener
                tokenProvider.requestToken(true, initialTokenListener)
            } else {
                // return error in agb acceptance
                listener.onResult(response)
            }
        }
        // The chain runs in order: AGB acceptance, then an interactive token request, then
        // activation, and finally storing the settings.
        SwissPassMobile.instance.requestAgbAcceptance(agbActivateListener, settings.swissPassMobileAgbUrl)
    }

    /**
     * Resets the configuration, requests a token and deactivates the local SwissPass data.
     *
     * @param listener Returns the result of the request.
     */
    fun refreshToken(listener: ResponseListener<AuthResponse>?) {
        // The configuration is reset before the token request, whatever the result turns out to
        // be.
        SwissPassMobile.instance.resetConfiguration()

        // forwards the result of the deactivation
        val returnTypeNotify = ResponseListener<AuthResponse> { response ->
            if (listener !== null) {
                listener.onResult(SimpleErrorDetails(response))
            }
        }

        // deactivates the local data whether or not a token was retrieved
        val tokenRetrievedListener = ResponseListener<TokenResponse> { response ->
            if (response.errorCode == 0) {
                SwissPassMobile.instance.deactivate(
                    settings, response.accessToken!!, true, returnTypeNotify)
            } else {
                // When no token was received, deactivation still runs, using an empty token.
                SwissPassMobile.instance.deactivate(
                    settings, "", true, returnTypeNotify)
            }
        }

        tokenProvider.requestToken(false, tokenRetrievedListener)
    }

    /**
     * [initialize] has to be called before executing
     * any other methods.
     *
     * @param clientContext The client context.
     * @param settings The mobile settings.
     * @param tokenProvider The provider for retrieving the id_token.
     */
    @Synchronized
    fun initialize(clientContext: Context, settings: SwissPassMobileSettings, tokenProvider: TokenProvider) {
        // Both lateinit fields are set here; calling other methods before initialize throws on
        // first access.
        this.tokenProvider = tokenProvider
        this.settings = settings

        SwissPassMobile.instance.initWithDefaultClient(clientContext, tokenProvider)
    }

    /**
     * Requests an interactive token.
     *
     * @param listener Returns the result of the request.
     */
    fun requestInteractiveToken(
        listener: ResponseListener<AccountStatusResponse>) {
        // result when requesting token interactively completed
        val onTokenRetrievedInteractive =
            ResponseListener<TokenResponse> { response ->
                if (response.errorCode != 0) {
                    listener.onResult(AccountStatusResponse(response))
                } else {
                    // The account status check gets a null third argument.
                    SwissPassMobile.instance.checkAccountStatus(
                        settings, response.accessToken!!, null, listener)
                }
        }

        tokenProvider.requestToken(true, onTokenRetrievedInteractive)
    }

    fun isInitialized(): Boolean {
        // Reports whether initialize has run by checking the settings property.
        return ::settings.isInitialized
    }

    fun isLoggedIn(): Boolean {
        return SwissPassMobile.instance.isActivated
    }
}
