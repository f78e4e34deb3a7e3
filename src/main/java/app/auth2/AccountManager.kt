/*
 * Queues authentication requests with LoginManager, each paired with a callback that turns the
 * generic AuthResponse into what the caller's listener expects. initialize must run first, because
 * every request reads the lateinit settings. The page, user-info and reauthentication calls work
 * in two steps. A TOKEN request runs first, and only when its errorCode is 0 does its callback
 * queue the follow-up request with a separate result callback. Otherwise the listener gets an
 * error object built from the TOKEN result. Login is the only call whose callback can queue its
 * own request again.
 */
package app.auth2

import android.content.Context
import ch.sbb.spc.Settings

/**
 * Account manager that queues login, token, user info, logout, register,
 * page and reauthentication requests.
 */
object AccountManager {

    /**
     * Receives the result of the queued page request and casts it to SimpleErrorDetails, so a
     * result of any other runtime type throws ClassCastException here instead of reaching the
     * listener.
     */
    class ServiceResultCallback(private val listener: ResponseListener<AuthResponse>)
        : ResponseListener<AuthResponse> {
        override fun onResult(result: AuthResponse) {
            listener.onResult(result as SimpleErrorDetails)
        }
    }

    /**
     * Queues a LOGIN request for the given scope; LoginCallback keeps both scope and listener so
     * that it can queue an identical request again.
     */
    fun login(scope: Scope, listener: ResponseListener<TokenResponse>) {
        val loginCallback = LoginCallback(scope, listener)
        LoginManager.addRequest(AuthRequest(
                requestType = AuthRequest.RequestType.LOGIN,
                settings = settings,
                scope = scope
        ), loginCallback, true)
    }

    /**
     * Starts with a TOKEN request with forceRefresh false, so no new token is forced;
     * UserInfoCallback then either reports that step's error or queues USERINFO, whose result
     * reaches the listener through UserInfoResultCallback.
     */
    fun fetchUserInfo(listener: ResponseListener<ErrorDetails>) {
        val userInfoResultCallback = UserInfoResultCallback(listener)
        val userInfoCallback = UserInfoCallback(listener, userInfoResultCallback)
        LoginManager.addRequest(AuthRequest(
                requestType = AuthRequest.RequestType.TOKEN,
                settings = settings,
                forceRefresh = false
        ), userInfoCallback, true)
    }

    /**
     * performLogin is passed straight through as forceRefresh, and TokenCallback casts whatever
     * comes back to TokenResponse.
     */
    fun requestToken(performLogin: Boolean, listener: ResponseListener<TokenResponse>) {
        val tokenCallback = TokenCallback(listener)
        LoginManager.addRequest(AuthRequest(
                requestType = AuthRequest.RequestType.TOKEN,
                settings = settings,
                forceRefresh = performLogin
        ), tokenCallback, true)
    }

    /**
     * Synchronized on the object; settings is stored before LoginManager is initialized with its
     * clientId, and any request built before this call fails on the unset lateinit property. A
     * second call replaces the settings used by requests built afterwards.
     */
    @Synchronized
    fun initialize(clientContext: Context, clientSettings: Settings) {
        settings = clientSettings
        LoginManager.initialize(clientContext, settings.clientId)
    }

    /**
     * A single LOGOUT request with no follow-up; LogoutCallback casts the result to
     * SimpleErrorDetails.
     */
    fun logout(listener: ResponseListener<AuthResponse>) {
        val logoutCallback = LogoutCallback(listener)
        LoginManager.addRequest(AuthRequest(
                requestType = AuthRequest.RequestType.LOGOUT,
                settings = settings
        ), logoutCallback, true)
    }

    /**
     * forceRefresh true makes the first step a forced token refresh; the page object rides along
     * in the page callback until that step succeeds.
     */
    fun openSwissPassPage(page: SwissPassPage, listener: ResponseListener<AuthResponse>) {
        val serviceResultCallback = ServiceResultCallback(listener)
        val swissPassPageCallback = SwissPassPageCallback(listener, page, serviceResultCallback)
        LoginManager.addRequest(AuthRequest(
                requestType = AuthRequest.RequestType.TOKEN,
                settings = settings,
                forceRefresh = true
        ), swissPassPageCallback, true)
    }

    /**
     * Same two-step shape as the page call: a forced TOKEN refresh, then REAUTHENTICATE using the
     * method and screen-lock text held by ReauthenticateCallback.
     */
    fun reauthenticate(
            reauthenticationMethod: ReauthenticationMethod,
            screenLockInfoText: String,
            listener: ResponseListener<AuthResponse>
    ) {
        val reauthResultCallback = ReauthResultCallback(listener)
        val reauthenticateCallback = ReauthenticateCallback(
                reauthenticationMethod,
                screenLockInfoText,
                reauthResultCallback,
                listener
        )
        LoginManager.addRequest(AuthRequest(
                requestType = AuthRequest.RequestType.TOKEN,
                settings = settings,
                forceRefresh = true
        ), reauthenticateCallback, true)
    }

    /**
     * A single REGISTER request; RegisterCallback wraps whatever result arrives in a new
     * SimpleErrorDetails instead of casting it.
     */
    fun register(listener: ResponseListener<AuthResponse>) {
        val registerCallback = RegisterCallback(listener)
        LoginManager.addRequest(AuthRequest(
                requestType = AuthRequest.RequestType.REGISTER,
                settings = settings
        ), registerCallback, true)
    }

    class TokenCallback(private val listener: ResponseListener<TokenResponse>)
        : ResponseListener<AuthResponse> {

        override fun onResult(result: AuthResponse) {
            listener.onResult(result as TokenResponse)
        }
    }

    /**
     * Receives the USERINFO result of the second step and casts it to ErrorDetails for the
     * listener.
     */
    class UserInfoResultCallback(private val listener: ResponseListener<ErrorDetails>)
        : ResponseListener<AuthResponse> {

        override fun onResult(result: AuthResponse) {
            listener.onResult(result as ErrorDetails)
        }
    }

    class UserInfoCallback(
            private val listener: ResponseListener<ErrorDetails>,
            private val userInfoResultCallback: UserInfoResultCallback
    ) : ResponseListener<AuthResponse> {

        override fun onResult(result: AuthResponse) {
            // A non-zero code from the TOKEN step ends the chain, and the listener gets an
            // ErrorDetails with the same code and developer message; the `!!` requires a failed
            // result to carry a non-null developerErrorMessage, otherwise a NullPointerException
            // is thrown here.
            if (result.errorCode != 0) {
                val errorCode = result.errorCode
                val s = StringBuilder().apply {
                    append("")
                    append(result.developerErrorMessage!!)
                }
                val authResponseWrapper = ErrorDetails(
                        errorCode = errorCode,
                        developerErrorMessage = s.toString()

                )
                listener.onResult(authResponseWrapper)
            } else {
                // settings2 returns the same Settings stored by initialize, so the follow-up
                // request uses the client configuration of the first step.
                LoginManager.addRequest(
                        AuthRequest(
                                requestType = AuthRequest.RequestType.USERINFO,
                                settings = settings2,
                                forceRefresh = false
                        ), userInfoResultCallback, true)
            }
        }
    }

    class RegisterCallback(private val listener: ResponseListener<AuthResponse>)
        : ResponseListener<AuthResponse> {

        /**
         * The listener always gets a SimpleErrorDetails built from the result, whatever subtype of
         * AuthResponse arrived.
         */
        override fun onResult(result: AuthResponse) {
            listener.onResult(SimpleErrorDetails(
                    result
            ))
        }
    }

    class ReauthResultCallback(private val listener: ResponseListener<AuthResponse>)
        : ResponseListener<AuthResponse> {

        /**
         * Same wrapping as RegisterCallback, applied to the REAUTHENTICATE result.
         */
        override fun onResult(result: AuthResponse) {
            listener.onResult(SimpleErrorDetails(
                    result
            ))
        }
    }

    /**
     * The page request is queued only after a TOKEN request with forceRefresh = true ends with
     * errorCode 0. Otherwise the listener gets a SimpleErrorDetails built from that error.
     */
    class SwissPassPageCallback(
            private val listener: ResponseListener<AuthResponse>,
            private val page: SwissPassPage,
            private val serviceResultCallback: ServiceResultCallback
    ) : ResponseListener<AuthResponse> {

        override fun onResult(result: AuthResponse) {
            if (result.errorCode != 0) {
                val s = StringBuilder().apply {
                    append("")
                    append(result.developerErrorMessage!!)
                }
                listener.onResult(SimpleErrorDetails(result.errorCode, s.toString()))
            } else {
                // The page passed to openSwissPassPage goes into the request, and its result goes
                // to ServiceResultCallback, which casts it for the listener.
                LoginManager.addRequest(
                        AuthRequest(
                                requestType = AuthRequest.RequestType.SWISSPASS_PAGE,
                                settings = settings2,
                                page = page
                        ), serviceResultCallback, true)
            }
        }
    }

    class ReauthenticateCallback(
            private val reauthenticationMethod: ReauthenticationMethod,
            private val screenLockInfoText: String,
            private val reauthResultCallback: ReauthResultCallback,
            private val listener: ResponseListener<AuthResponse>
    ) : ResponseListener<AuthResponse> {

        override fun onResult(result: AuthResponse) {
            // The success branch comes first here, the reverse of the other two-step callbacks;
            // the REAUTHENTICATE result reaches the listener through ReauthResultCallback.
            if (result.errorCode == 0) {
                LoginManager.addRequest(
                        AuthRequest(
                                requestType = AuthRequest.RequestType.REAUTHENTICATE,
                                settings = settings2,
                                reauthenticationMethod = reauthenticationMethod,
                                screenLockInfoText = screenLockInfoText
                        ), reauthResultCallback, true)
            } else {
                // The failure path copies the TOKEN step's code and message into a
                // SimpleErrorDetails; the same non-null message rule as above applies.
                val errorCode = result.errorCode
                val s = StringBuilder().apply {
                    append("")
                    append(result.developerErrorMessage!!)
                }
                listener.onResult(SimpleErrorDetails(
                        errorCode,
                        s.toString()
                ))
            }
        }
    }

    class LoginCallback(
            private val scope: Scope,
            private val listener: ResponseListener<TokenResponse>
    ) : ResponseListener<AuthResponse> {

        /**
         * The retry calls login with the same scope and listener, which creates a fresh
         * LoginCallback; there is no counter, so each 20001 result queues one more LOGIN. Every
         * other code, error or not, is cast to TokenResponse.
         */
        override fun onResult(result: AuthResponse) {
            // Error 20001 makes the login request start again
            if (result.errorCode == 20001) {
                login(scope, listener)
            } else {
                listener.onResult(result as TokenResponse)
            }
        }
    }

    class LogoutCallback(private val listener: ResponseListener<AuthResponse>)
        : ResponseListener<AuthResponse> {

        override fun onResult(result: AuthResponse) {
            listener.onResult(result as SimpleErrorDetails)
        }
    }

    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var settings: Settings

    /**
     * Public read-only view of settings, used by the nested callbacks; it throws the same way
     * before initialize.
     */
    val settings2: Settings
        get() = settings

    /**
     * Derived only from LoginManager.isKeyStoreAvailable(); no request is queued to answer it.
     */
    val isLoggedIn: Boolean
        get() = LoginManager.isKeyStoreAvailable()
}
