package ch.sbb.spc

import android.content.Context
import app.auth2.AuthResponse
import app.auth2.CardProvider
import app.auth2.ErrorDetails
import app.auth2.LoginManager
import app.auth2.ReauthenticationMethod
import app.auth2.ResponseListener
import app.auth2.Scope
import app.auth2.ServerEnvironment
import app.auth2.SettingsStore
import auth.SpanUtils
import app.auth2.SwissPassPage
import app.auth2.TokenProvider
import app.auth2.TokenResponse
import com.google.gson.internal.`$Gson$Preconditions`
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SwissPassLoginClient : TokenProvider {
    private var context: Context? = null
    private var loginTokenResponse: TokenResponse? = null

    override fun getOAuthServer(): CardProvider {
        return CardProvider.SWISS_PASS
    }

    /**
     * Returns the client id used for the authentication
     *
     * @return unique client id
     */
    override fun getUniqueClientID(): String {
        // Throws if the client config has no client id.
        return SpanUtils.instance.getClientConfig().clientId!!
    }

    fun isKeyStoreAvailable(): Boolean {
        return SpanUtils.instance.isKeyStoreAvailable()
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
        SpanUtils.instance.openSwissPass(page, listener)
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
        SpanUtils.instance.requestAuthentication(reauthenticationMethod, screenLockInfoText, listener)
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
        val accountSubject: String? = LoginManager.instance.getAccessToken()
        SpanUtils.instance.requestLogin(scope, object : ResponseListener<TokenResponse> {
            override fun onResult(newTokenResponse: TokenResponse) {
                // Tokens and subject are changed only when the error code is 0; the listener is
                // called in every case.
                if (newTokenResponse.getErrorCode() == 0) {
                    val loginManager = LoginManager.instance
                    // Stored tokens are cleared on every successful login, whether or not the user
                    // changed.
                    loginManager.clearTokens()
                    if (accountSubject != newTokenResponse.getSubject()) {
                        LOGGER.info("New user logged in, deactivate the old user from the device")
                        // context is non-null once either constructor has run, as both set it.
                        context!!.sendBroadcast(SwisspassMobileBroadcastReceiver.create(context!!, this@SwissPassLoginClient))
                    }
                    loginManager.setSubject(newTokenResponse.getSubject())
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
        SpanUtils.instance.requestLogout(listener)
    }

    /**
     * Opens the registration
     */
    fun requestRegistration(listener: ResponseListener<AuthResponse>) {
        `$Gson$Preconditions`.checkNotNull(listener)
        SpanUtils.instance.requestRegistration(listener)
    }

    /**
     * Requests a token
     *
     * @param listener receives the token response
     */
    override fun requestToken(refresh: Boolean, listener: ResponseListener<TokenResponse>) {
        `$Gson$Preconditions`.checkNotNull(listener)
        SpanUtils.instance.requestToken(refresh, listener)
    }

    fun requestUserInfo(listener: ResponseListener<ErrorDetails>) {
        `$Gson$Preconditions`.checkNotNull(listener)
        SpanUtils.instance.requestUserInfo(listener)
    }

    /**
     * Used only through initialize: it stores the given settings so the public constructor can
     * later rebuild the client from them.
     */
    private constructor(context: Context, settings: Settings) : super(context, settings.getEnvironment()) {
        this.context = context
        SettingsStore.saveSettings(context, settings)
        SpanUtils.instance.initialize(context, settings)
    }

    @Throws(InstantiationException::class)
    constructor(context: Context, environment: ServerEnvironment) : super(context, environment) {
        val settings: Settings? = SettingsStore.getSettings(context)
        if (settings == null) {
            throw InstantiationException("Swisspass settings does not exist")
        }
        this.context = context
        SpanUtils.instance.initialize(context, settings)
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
