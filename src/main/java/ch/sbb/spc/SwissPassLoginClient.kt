package ch.sbb.spc

import android.content.Context
import app.auth2.AccountManager
import app.auth2.AuthResponse
import app.auth2.CardProvider
import app.auth2.ErrorDetails
import app.auth2.LoginManager
import app.auth2.ReauthenticationMethod
import app.auth2.ResponseListener
import app.auth2.Scope
import app.auth2.ServerEnvironment
import app.auth2.SettingsStore
import app.auth2.SwissPassPage
import app.auth2.TokenProvider
import app.auth2.TokenResponse
import com.google.gson.internal.`$Gson$Preconditions`
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SwissPassLoginClient : TokenProvider {
    private var context: Context? = null
    private var loginTokenResponse: TokenResponse? = null

    override val oAuthServer: CardProvider
        get() = CardProvider.SWISS_PASS

    /**
     * Returns the client id used for the authentication
     *
     * @return unique client id
     */
    override val uniqueClientID: String
        // Throws if the client config has no client id.
        get() = AccountManager.settings2.clientId!!

    fun isKeyStoreAvailable(): Boolean {
        return AccountManager.isLoggedIn
    }

    /**
     * Opens the given SwissPass page
     *
     * @param page SwissPass page to open
     * @param listener receives the response
     */
    fun openSwissPass(page: SwissPassPage, listener: ResponseListener<AuthResponse>) {
        `$Gson$Preconditions`.checkNotNull(page)
        `$Gson$Preconditions`.checkNotNull(listener)
        AccountManager.openSwissPassPage(page, listener)
    }

    /**
     * Asks the user to authenticate again.
     *
     * @param reauthenticationMethod method used for the authentication
     * @param screenLockInfoText     info text shown on the screen lock
     * @param listener               receives the response
     */
    fun requestAuthentication(
        reauthenticationMethod: ReauthenticationMethod,
        screenLockInfoText: String,
        listener: ResponseListener<AuthResponse>
    ) {
        `$Gson$Preconditions`.checkNotNull(listener)
        AccountManager.reauthenticate(reauthenticationMethod, screenLockInfoText, listener)
    }

    /**
     * Shows the login and reports the resulting token. If a different user logged in, the previous user is
     * deactivated on the device.
     *
     * @param scope requested scope
     * @param listener receives the token response
     */
    fun requestLogin(scope: Scope, listener: ResponseListener<TokenResponse>) {
        `$Gson$Preconditions`.checkNotNull(scope)
        `$Gson$Preconditions`.checkNotNull(listener)
        // The current value is captured before login so the result can be compared with the new
        // subject to detect a user change.
        val accountSubject: String? = LoginManager.accessToken
        AccountManager.login(scope, object : ResponseListener<TokenResponse> {
            override fun onResult(newTokenResponse: TokenResponse) {
                // Tokens and subject are changed only when the error code is 0; the listener is
                // called in every case.
                if (newTokenResponse.errorCode == 0) {
                    val loginManager = LoginManager
                    // Stored tokens are cleared on every successful login, whether or not the user
                    // changed.
                    loginManager.clearTokens()
                    if (accountSubject != newTokenResponse.subject) {
                        LOGGER.info("New user logged in, deactivate the old user from the device")
                        // context is non-null once either constructor has run, as both set it.
                        context!!.sendBroadcast(SwisspassMobileBroadcastReceiver.createDeactivateIntent(context!!, this@SwissPassLoginClient))
                    }
                    loginManager.setSubject(newTokenResponse.subject)
                }
                listener.onResult(newTokenResponse)
            }
        })
    }

    /**
     * Requests the logout of the user
     */
    fun requestLogout(listener: ResponseListener<AuthResponse>) {
        `$Gson$Preconditions`.checkNotNull(listener)
        AccountManager.logout(listener)
    }

    /**
     * Opens the registration
     */
    fun requestRegistration(listener: ResponseListener<AuthResponse>) {
        `$Gson$Preconditions`.checkNotNull(listener)
        AccountManager.register(listener)
    }

    /**
     * Requests a token
     *
     * @param listener receives the token response
     */
    override fun requestToken(refresh: Boolean, listener: ResponseListener<TokenResponse>) {
        `$Gson$Preconditions`.checkNotNull(listener)
        AccountManager.requestToken(refresh, listener)
    }

    fun requestUserInfo(listener: ResponseListener<ErrorDetails>) {
        `$Gson$Preconditions`.checkNotNull(listener)
        AccountManager.fetchUserInfo(listener)
    }

    /**
     * Used only through initialize: it stores the given settings so the public constructor can
     * later rebuild the client from them.
     */
    private constructor(context: Context, settings: Settings) : super(context, settings.environment) {
        this.context = context
        SettingsStore.saveSettings(context, settings)
        AccountManager.initialize(context, settings)
    }

    @Throws(InstantiationException::class)
    constructor(context: Context, environment: ServerEnvironment) : super(context, environment) {
        val settings: Settings? = SettingsStore.getSettings(context)
        if (settings == null) {
            throw InstantiationException("Swisspass settings does not exist")
        }
        this.context = context
        AccountManager.initialize(context, settings)
    }

    companion object {
        private var swissPassLoginClient: SwissPassLoginClient? = null
        private val LOGGER: Logger = LoggerFactory.getLogger(SwissPassLoginClient::class.java)

        /**
         * Throws until initialize has been called; the public constructor does not set this
         * instance.
         */
        @JvmStatic
        fun getInstance(): SwissPassLoginClient {
            if (swissPassLoginClient == null) {
                throw IllegalStateException("Must initialize SwissPassLoginClient before using getInstance()")
            }
            return swissPassLoginClient!!
        }

        /**
         * Creates the instance of this class
         *
         * @param context Context object
         * @param settings settings to customize the SwisspassLoginClient
         */
        @JvmStatic
        @Synchronized
        fun initialize(context: Context?, settings: Settings?): SwissPassLoginClient {
            swissPassLoginClient = SwissPassLoginClient(context!!, settings!!)
            return swissPassLoginClient!!
        }
    }
}
