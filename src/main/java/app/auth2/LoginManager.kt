/*
 * Runs the sign-in flow on Android. Callers queue AuthRequest objects with addRequest, and
 * processRequest handles each one on its own thread. A handler either answers from the stored
 * token, sends an OkHttp call through an AsyncTask, or opens a browser custom tab or the
 * screen-lock activity. Browser and activity results come back through the public process and
 * cancel methods, which find the queued request by its id and finish it. Most paths end in
 * finishRequest, which drops the entry from the shared requests list, fires the one-shot
 * loginCallback and passes the response to the request's listener. initialize or
 * initializeWithClient must run first, because the token store, HTTP client and application
 * context are set there.
 */
package app.auth2

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.Browser

import app.auth2.AuthRequest.RequestType

import ch.sbb.spc.ScreenLockActivity
import ch.sbb.spc.Token
import ch.sbb.spc.UserInfo
import ch.sbb.spc.UserInfoGender
import ch.sbb.spc.UserInfoGenderDeserializer

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException

import java.net.HttpURLConnection
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.slf4j.LoggerFactory

import com.bratatix.sdk.R

object LoginManager {

    private val log = LoggerFactory.getLogger(LoginManager::class.java)
    /**
     * Queue of pending requests shared by caller threads, worker threads and AsyncTask callbacks.
     * An entry leaves only through finishRequest or the ignore branch of processRequest. Iterating
     * a CopyOnWriteArrayList walks a snapshot, so the loops below can call finishRequest
     * mid-iteration without a ConcurrentModificationException.
     */
    private val requests = CopyOnWriteArrayList<PendingRequest>()
    /**
     * Set by handleToken with compareAndSet, so only one refresh call is in flight at a time. It
     * is cleared in RefreshTokenTask.onPostExecute.
     */
    private val refreshing = AtomicBoolean(false)
    /**
     * Stays null until initializeWithClient runs. Most token accessors dereference it with !! and
     * throw before that.
     */
    private var tokenStore: KeystoreTokenStore? = null
    /**
     * Assigned in initializeWithClient. Any HTTP task started earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var httpClient: OkHttpClient
    private val gson = Gson()
    /**
     * Holds the application context, not the caller's, so this singleton does not keep an Activity
     * alive.
     */
    private var appContext: Context? = null
    /**
     * PKCE verifier written by startAuthorize and read by executeTokenRequest. The token exchange
     * sends whatever verifier the most recent authorize step stored, so the two steps have to pair
     * up in that order.
     */
    private var codeVerifier: String = ""

    /**
     * One-shot callback set by the public process and cancel methods. It is cleared after a single
     * onComplete or onResult call.
     */
    private var loginCallback: ResultListener? = null

    /**
     * Finishes a request: removes every queued entry with the same requestId, then fires
     * loginCallback.onComplete, then notifies the request's own listener. The response must be
     * non-null because its errorCode is logged with !!.
     */
    private fun finishRequest(request: PendingRequest, response: AuthResponse?) {
        val requestType = request.request.requestType
        log.info("Finalize RequestType: '{}', errorCode: '{}'", requestType, response!!.errorCode)
        // Matches on requestId rather than object identity, because processLoginResponse passes in
        // a copy of the queued entry carrying the code.
        requests.removeAll { it.request.requestId == request.request.requestId }
        loginCallback?.let {
            it.onComplete()
            loginCallback = null
        }
        request.listener?.onResult(response)
    }

    /**
     * Used when no queued request matches. It hands the unmatched id to loginCallback.onResult
     * instead of onComplete and leaves the queue unchanged.
     */
    private fun failRequest(requestId: String) {
        log.error("request not found ")
        loginCallback?.let {
            it.onResult(requestId)
            loginCallback = null
        }
    }

    private fun failInvalidUrl(request: PendingRequest) {
        finishRequest(request, SimpleErrorDetails(20007, "Not valid url"))
    }

    /**
     * Wraps a SimpleErrorDetails in the response class the listener expects for that request type.
     * Example: a cancelled LOGIN becomes a TokenResponse and a cancelled USERINFO becomes
     * ErrorDetails. Any other type yields null.
     */
    private fun convertResponse(request: AuthRequest, simpleResponse: SimpleErrorDetails): AuthResponse? {
        log.info("convert response")
        return when (request.requestType) {
            RequestType.LOGIN, RequestType.LOGOUT, RequestType.TOKEN, RequestType.REGISTER -> TokenResponse(simpleResponse)
            RequestType.SWISSPASS_PAGE, RequestType.REAUTHENTICATE -> SimpleErrorDetails(simpleResponse)
            RequestType.USERINFO -> ErrorDetails(simpleResponse)

            else -> null
        }
    }

    /**
     * Starts an OAuth authorization-code login with PKCE in a custom tab. The request stays queued
     * until processLoginResponse receives the redirect.
     */
    private fun startAuthorize(request: AuthRequest) {
        log.info("execute authorize request")

        // A fresh verifier is made for every login. Only its derived challenge goes into the URL,
        // and the verifier itself is sent later in the token exchange.
        codeVerifier = CodeVerifier.generateRandomCodeVerifier()
        val settings = request.settings
        val authUrl = settings.authorizeUrl
        val clientId = settings.clientId
        val redirectUrl = settings.redirectAppUrl

        // The state parameter carries requestId, and processLoginResponse later uses it to find
        // this request by prefix. prompt=login is always sent on this authorize call.
        val uri = Uri.parse(authUrl)
            .buildUpon()
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("redirect_uri", redirectUrl)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("scope", ScopeUtils.join(request.scope))
            .appendQueryParameter("state", request.requestId)
            .appendQueryParameter("code_challenge", CodeVerifier.codeChallenge(codeVerifier))
            .appendQueryParameter("code_challenge_method", CodeVerifier.challengeMethod())
            .appendQueryParameter("prompt", "login")
            .appendQueryParameter("lang", LanguageResolver.resolveLanguage())
            .build()

        openCustomTab(uri, request)
    }

    /**
     * Exchanges the authorization code for tokens. It fails with 20007 when tokenUrl does not
     * parse as an http or https URL, and otherwise posts the form on an AsyncTask that stores the
     * token and finishes the request.
     */
    private fun executeTokenRequest(request: PendingRequest) {
        log.info("execute token request")
        if (!isValidUrl(request.request.settings.tokenUrl)) {
            finishRequest(request, TokenResponse(20007, "Invalid url"))
            return
        }
        // Uri.Builder is used only to URL-encode the parameters. Its query string, such as
        // code=...&grant_type=authorization_code&..., becomes the POST body.
        val params: Uri.Builder = Uri.Builder()
            .appendQueryParameter("code", request.request.code)
            .appendQueryParameter("grant_type", "authorization_code")
            .appendQueryParameter("redirect_uri", request.request.settings.redirectAppUrl)
            .appendQueryParameter("client_id", request.request.settings.clientId)
            .appendQueryParameter("code_verifier", codeVerifier)
        val query = params.build().query!!

        // The body is created with a null media type, so OkHttp sets no Content-Type from it.
        val formBody = query.toRequestBody(null)
        val httpRequest: Request = Request.Builder().url(request.request.settings.tokenUrl!!).post(formBody).build()
        TokenRequestTask(request).execute(httpRequest)
    }


    /**
     * Sends the refresh_token grant. The caller has already checked refreshTokenUrl with
     * isValidUrl and set the refreshing flag, which RefreshTokenTask clears when it completes.
     */
    private fun executeRefreshRequest(request: PendingRequest, token: Token) {
        log.info("execute refreshToken request")

        val params = Uri.Builder()
            .appendQueryParameter("refresh_token", token.refreshToken)
            .appendQueryParameter("grant_type", "refresh_token")
            .appendQueryParameter("client_id", request.request.settings.clientId)
        val query = params.build().query!!

        val formBody = query.toRequestBody(null)
        val httpRequest: Request = Request.Builder().url(request.request.settings.refreshTokenUrl!!).post(formBody).build()
        RefreshTokenTask(request).execute(httpRequest)
    }

    /**
     * Calls the userinfo endpoint with the access token as a Bearer header. The token must be
     * non-null, which handleUserInfo guarantees by checking it first.
     */
    private fun executeUserInfoRequest(request: PendingRequest, token: Token?) {
        log.info("execute userinfo request")
        val httpRequest: Request = Request.Builder().url(request.request.settings.userinfoUrl!!)
            .addHeader("Authorization", "Bearer " + token!!.accessToken)
            .build()
        UserInfoTask(request).execute(httpRequest)
    }

    private fun hasRefreshToken(currentToken: Token?): Boolean {
        val ret = if (currentToken != null && !currentToken.refreshToken.isNullOrEmpty()) true else false
        if (ret) {
            log.info("hasRefreshToken true")
        } else {
            log.error("hasRefreshToken false")
        }
        return ret
    }

    private fun hasAccessToken(t: Token?): Boolean {
        val ret = if (t != null && !t.accessToken.isNullOrEmpty()) true else false

        if (ret) {
            log.info("hasAccessToken true")
        } else {
            log.error("hasAccessToken false")
        }
        return ret
    }

    /**
     * A token counts as valid only when it has a non-empty access token plus both expiresInSeconds
     * and timestampMillis, and the current time is still before the adjusted expiry. A missing
     * expiry field always means invalid.
     */
    private fun isAccessTokenValid(t: Token?): Boolean {
        if (!hasAccessToken(t)) {
            return false
        }
        // Example: expiresInSeconds 3600 saved at T gives an expiry of T + 3,600,000 − 30,000 = T
        // + 3,570,000 ms, so the token is treated as expired 30 s early.
        if (t!!.expiresInSeconds != null && t.timestampMillis != null) {
            // expiry time with a margin of 30 seconds
            val expiryTime: Long = t.expiresInSeconds!! * 1000 + t.timestampMillis!! - 30000
            if (System.currentTimeMillis() < expiryTime) {
                log.info("isAccessTokenValid true")
                return true
            }
        }
        log.info("isAccessTokenValid false")
        return false
    }

    /**
     * Default client with 60-second read and write timeouts. Use initializeWithClient to supply
     * another client.
     */
    fun initialize(context: Context, tokenPrefix: String?) {
        val httpClient = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()
        initializeWithClient(context, tokenPrefix, httpClient)
    }

    /**
     * tokenPrefix must be non-null, because it is passed to KeystoreTokenStore with !!. The
     * browser is warmed up here so the first custom tab opens faster.
     */
    fun initializeWithClient(context: Context, tokenPrefix: String?, httpClient: OkHttpClient) {
        log.info("initialize")
        LoginManager.appContext = context.applicationContext
        tokenStore = KeystoreTokenStore(context, tokenPrefix!!)
        CustomTabBrowsers.warmUpBrowser(LoginManager.appContext!!)
        this.httpClient = httpClient
    }

    private fun storeToken(newToken: Token) {
        tokenStore!!.saveTokens(newToken)
    }
    private fun getToken(): Token? {
        return tokenStore!!.getToken()
    }

    val tokenCopy: Token?
        /**
         * Get a copy of the current login token, excluding access code and refresh token.
         *
         * @return token without code and refresh token
         */
        get() {
            var currentToken: Token? = getToken()
            if (currentToken != null) {
                // copy() leaves the stored token untouched and keeps the other fields, such as
                // idToken, scope and expiry data. RefreshTokenTask relies on this to reuse the
                // previous idToken.
                currentToken = currentToken.copy(accessToken = "", refreshToken = "")
            }
            return currentToken
        }

    val accessToken: String?
        /**
         * current logged in subject, nullable
         *
         * @return the subject
         */
        get() {
            return tokenStore?.loggedInSubject
        }

    /**
     * Returns null without saving anything when initialize has not run.
     */
    fun setSubject(subject: String?): Unit? {
        return tokenStore?.saveLoggedInSubject(subject)
    }

    /**
     * Returns null without clearing anything when initialize has not run.
     */
    fun clearTokens(): Unit? {
        return tokenStore?.clearTokenPrefix()
    }

    /**
     * Throws if called before initialize, because tokenStore is dereferenced with !!.
     */
    fun isKeyStoreAvailable(): Boolean {
        log.info("isKeyStoreAvailable()")
        return tokenStore!!.isKeystoreAvailable
    }

    /**
     * Add a new asynchronous request.
     * Progress will be tracked internally, based on request type, and the result returned.
     *
     * When an exception occurs, the error code will be set in the response object.
     *
     * @param request  object
     * @param listener for the response
     * @param processNow whether to start processing the request immediately
     */
    fun addRequest(request: AuthRequest, listener: ResponseListener<AuthResponse>, processNow: Boolean) {
        log.info("add request requestType: {}", request.requestType)
        // With processNow false, the request just waits in the queue until removeRequestById or
        // removeTokenRequest starts it.
        val r = PendingRequest(request, listener)
        requests.add(r)
        if (processNow) {
            startRequestThread(r)
        }
    }

    /**
     * Process a token request if one is present in queue, returns either a token with the same scope or an error.
     */
    private fun removeTokenRequest(): Unit? {
        // Starts the first queued TOKEN request, if any, on a new thread and returns null when
        // none is queued. RefreshTokenTask calls this after finishing its own request, so the next
        // waiter usually finds the freshly stored token valid and needs no network call.
        val request = requests.firstOrNull { it.request.requestType == RequestType.TOKEN }

        return request?.let { startRequestThread(it) }
    }

    /**
     * Each request gets a plain new thread, so handlers run concurrently and reach shared state
     * only through the thread-safe list, the atomic flag and the token store.
     */
    private fun startRequestThread(request: PendingRequest) {
        Thread { processRequest(request) }.start()
    }

    private fun processRequest(request: PendingRequest) {
        // Only the part before the first '-' is logged. Example: "abc-42" logs "abc".
        val requestId = request.request.requestId.split("-".toRegex()).toTypedArray()
        log.info("process request requestId: " + requestId[0] + " requestType:" + request.request.requestType)
        when (request.request.requestType) {
            RequestType.LOGIN -> {
                handleLogin(request.request)
            }
            RequestType.LOGOUT -> {
                handleLogout(request)
            }
            RequestType.USERINFO -> {
                handleUserInfo(request)
            }
            RequestType.TOKEN -> {
                handleToken(request)
            }
            RequestType.SWISSPASS_PAGE -> {
                handleSwissPassPage(request)
            }
            RequestType.REAUTHENTICATE -> {
                handleReauthenticate(request)
            }
            RequestType.REGISTER -> {
                handleRegister(request)
            }

            else -> requests.removeAll { it.request.requestId == request.request.requestId }//ignore
        }
    }

    /**
     * Results: 30001 when there is no access token, 30002 when it has expired, and otherwise an
     * async userinfo call. The token is never refreshed here.
     */
    private fun handleUserInfo(request: PendingRequest) {
        log.info("userinfo")
        val token = getToken()
        if (!hasAccessToken(token)) {
            finishRequest(request, ErrorDetails(30001, "no token"))
        } else if (isAccessTokenValid(token)) {
            executeUserInfoRequest(request, token)
        } else {
            finishRequest(request, ErrorDetails(30002, "Invalid token"))
        }
    }

    /**
     * Outcomes, traced case by case. With no token the result is 30001. A token without a refresh
     * token is returned as-is only while it is valid and the keystore is unavailable. With the
     * keystore available, such a token gives 30002 whenever it has an access token, even an
     * unexpired one, and 30001 otherwise. With a refresh token, a valid token is returned unless
     * forceRefresh is set, and otherwise a refresh runs.
     */
    private fun handleToken(request: PendingRequest) {
        val token = getToken()
        if (token == null || !hasRefreshToken(token)) {
            if (token != null && !tokenStore!!.isKeystoreAvailable) {
                if (isAccessTokenValid(token)) {
                    finishRequest(request, toTokenResponse(token))
                } else {
                    if (hasAccessToken(token)) {
                        finishRequest(request, TokenResponse(30002, "Invalid token"))
                    } else {
                        finishRequest(request, TokenResponse(30001, "no token"))
                    }
                }
            } else if (hasAccessToken(token)) {
                finishRequest(request, TokenResponse(30002, "Invalid token"))
            } else {
                finishRequest(request, TokenResponse(30001, "no token"))
            }
        } else {
            if (!request.request.forceRefresh && isAccessTokenValid(token)) {
                finishRequest(request, toTokenResponse(token))
            } else {
                if (!isValidUrl(request.request.settings.refreshTokenUrl)) {
                    finishRequest(request, TokenResponse(20007, "Invalid url"))
                } else if (refreshing.compareAndSet(false, true)) {
                    executeRefreshRequest(request, token)
                } else {
                    //refresh token request is already ongoing
                    log.info("refreshTokenRequest is already ongoing, wait until complete")
                }
            }
        }
    }

    /**
     * The stored scope must be non-null because it is parsed with !!. Both token tasks fill it in
     * before storing a token.
     */
    private fun toTokenResponse(token: Token): TokenResponse {
        log.info("convert to token response")
        val accessToken = token.accessToken
        val idToken = token.idToken
        val scope = ScopeUtils.parse(token.scope!!)
        return TokenResponse(accessToken = accessToken, idToken = idToken, scopes = scope)
    }

    /**
     * Reauthentication needs a stored refresh token, or it answers 30001. It then tries the
     * requested method and answers 20005 when the device cannot provide it.
     */
    private fun handleReauthenticate(request: PendingRequest) {
        log.info("reauthenticate")
        val token = getToken()
        if (hasRefreshToken(token)) {
            // DEVICE_SCREENLOCK needs fingerprint support and an enrolled fingerprint plus a set
            // screen lock. It does not fall back to FINGERPRINT_ONLY, because each branch checks
            // only its own method.
            if (request.request.reauthenticationMethod == ReauthenticationMethod.DEVICE_SCREENLOCK && FingerprintUtils.isSupported() && FingerprintUtils.isFingerprintAvailable(appContext)) {
                if (FingerprintUtils.isScreenLockSet(appContext!!)) {
                    startScreenLock(request.request, ReauthenticationMethod.DEVICE_SCREENLOCK)
                    return
                }
            }
            // FINGERPRINT_ONLY additionally requires the fingerprint permission.
            if (request.request.reauthenticationMethod == ReauthenticationMethod.FINGERPRINT_ONLY && FingerprintUtils.isSupported() && FingerprintUtils.isFingerprintAvailable(appContext)) {
                if (FingerprintUtils.isScreenLockSet(appContext!!) && FingerprintUtils.hasFingerprintPermission(appContext)) {
                    startScreenLock(request.request, ReauthenticationMethod.FINGERPRINT_ONLY)
                    return
                }
            }
            finishRequest(request, TokenResponse(20005, "Reauth method not available"))
        } else {
            finishRequest(request, TokenResponse(30001, "no token"))
        }
    }

    private fun handleRegister(request: PendingRequest) {
        log.info("register")
        val token = getToken()
        // A non-empty refresh token counts as logged in. That case reports 20004 to the listener
        // directly instead of through finishRequest.
        if (token != null && !token.refreshToken.isNullOrEmpty()) {
            request.listener?.onResult(SimpleErrorDetails(20004, "Request cannot be processed while user is logged in"))
        } else {
            startRegister(request.request)
        }
    }

    /**
     * Process the result of a login redirect.
     *
     * @param requestId    id of the login request
     * @param code         authorization code
     * @param errorCode    error code, 0 on success
     * @param errorMessage error message
     * @param listener     listener
     */
    fun processLoginResponse(requestId: String, code: String?, errorCode: Int, errorMessage: String?, listener: ResultListener?) {
        log.info("process login response")
        // Stored before the worker thread starts, so whichever finish or fail path runs consumes
        // this listener.
        loginCallback = listener
        if (requestId.isNotEmpty()) {
            val responseThread = Thread {
                var responseHandled = false
                for (request in requests) {
                    if (request.request.requestType == RequestType.LOGIN || request.request.requestType == RequestType.TOKEN) {
                        // Prefix match: a redirect id "abc" matches a queued "abc-…". Only LOGIN
                        // and TOKEN requests are considered, and only the first match is handled.
                        if (request.request.requestId.startsWith(requestId)) {
                            responseHandled = true
                            if (errorCode != 0) {
                                // A non-zero errorCode requires a non-null errorMessage, because
                                // it is passed with !!.
                                finishRequest(request, TokenResponse(errorCode, errorMessage!!))
                            } else {
                                // The code travels in a copy of the queued entry. finishRequest
                                // later removes the original by its matching requestId.
                                executeTokenRequest(request.copy(request = request.request.copy(code = code)))
                            }
                            break
                        }
                    }
                }
                if (!responseHandled) {
                    failRequest(requestId)
                }
            }
            responseThread.start()
        } else {
            failRequest(requestId)
        }
    }

    /**
     * Runs synchronously on the calling thread, unlike the process methods. An empty or unknown id
     * ends in failRequest.
     */
    fun cancelCustomTabRequest(requestId: String, listener: ResultListener?) {
        log.info("cancel customtab request")
        loginCallback = listener
        if (requestId.isNotEmpty()) {
            for (request in requests) {
                if (request.request.requestId == requestId) {
                    // A closed SWISSPASS_PAGE tab finishes with a default SimpleErrorDetails.
                    // Every other request type gets error 20002.
                    if (RequestType.SWISSPASS_PAGE != request.request.requestType) {
                        finishRequest(
                            request,
                            convertResponse(
                                request.request,
                                SimpleErrorDetails(20002, "user cancelled the request")
                            )
                        )
                    } else {
                        finishRequest(request, convertResponse(request.request, SimpleErrorDetails()))
                    }
                    return
                }
            }
        }
        failRequest(requestId)
    }
    /**
     * Opens the URI in a new task outside a custom tab. When no activity can handle it, the first
     * queued request whose id starts with requestIdPrefix, which must be non-null, is finished
     * with 20003.
     */
    fun openDefaultBrowser(uri: Uri, requestIdPrefix: String?) {
        log.info("open default browser")
        val activityIntent = Intent(Intent.ACTION_VIEW, uri)
        activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activityIntent.putExtra(Browser.EXTRA_APPLICATION_ID, appContext!!.packageName)
        activityIntent.data = uri
        try {
            appContext!!.startActivity(activityIntent)
        } catch (ex: ActivityNotFoundException) {
            log.info("no browser installed or enabled")
            for (request in requests) {
                if (request.request.requestId.startsWith(requestIdPrefix!!)) {
                    finishRequest(request, convertResponse(request.request, SimpleErrorDetails(20003, "no browser installed or enabled")))
                    break
                }
            }
        }
    }

    /**
     * Matches REAUTHENTICATE requests by id prefix. A non-zero errorCode needs a non-null
     * errorMessage and adds the localized error_reauth text. The worker thread sleeps 500 ms
     * before finishing, and an interrupt only logs and continues.
     */
    fun processReauthenticateResponse(requestId: String, errorCode: Int, errorMessage: String?, listener: ResultListener?) {
        log.info("process reauthenticate response")
        loginCallback = listener
        if (requestId.isNotEmpty()) {
            val responseThread = Thread {
                var responseHandled = false
                for (request in requests) {
                    if (request.request.requestType == RequestType.REAUTHENTICATE) {
                        if (request.request.requestId.startsWith(requestId)) {
                            responseHandled = true
                            var result = SimpleErrorDetails()
                            if (errorCode != 0) {
                                result = SimpleErrorDetails(errorCode, errorMessage!!, appContext!!.resources.getString(R.string.error_reauth))
                            }
                            try {
                                Thread.sleep(500, 0)
                            } catch (e: InterruptedException) {
                                log.debug("processReauthenticateResponse timer interrupted: ", e)
                            }
                            finishRequest(request, result)
                            break
                        }
                    }
                }
                if (!responseHandled) {
                    failRequest(requestId)
                }
            }
            responseThread.start()
        } else {
            failRequest(requestId)
        }
    }

    /**
     * Uses an exact id match. A matching REGISTER request succeeds with a default
     * SimpleErrorDetails, while a matching LOGIN request is finished with 20001 because no token
     * was obtained.
     */
    fun processRegisterResponse(requestId: String, listener: ResultListener?) {
        log.info("process register response")
        loginCallback = listener
        if (requestId.isNotEmpty()) {
            val responseThread = Thread {
                var responseHandled = false
                for (request in requests) {
                    if (request.request.requestType == RequestType.REGISTER && request.request.requestId == requestId) {
                        responseHandled = true
                        finishRequest(request, SimpleErrorDetails())
                        break
                    } else if (request.request.requestType == RequestType.LOGIN && request.request.requestId == requestId) {
                        responseHandled = true
                        finishRequest(request, TokenResponse(20001, "registration complete, not logged in"))
                        break
                    }
                }
                if (!responseHandled) {
                    failRequest(requestId)
                }
            }
            responseThread.start()
        } else {
            failRequest(requestId)
        }
    }

    /**
     * Pairs with startScreenLock, which passes the request id as REQUEST_ID. It uses an exact id
     * match, does not touch loginCallback, and only logs when nothing matches.
     */
    fun processScreenLockResponse(requestId: String, success: Boolean, errorCode: Int = 0, message: String = "") {
        log.info("process screenlock response")
        if (requestId.isNotEmpty()) {
            val responseThread = Thread {
                var responseHandled = false
                for (request in requests) {
                    if (request.request.requestType == RequestType.REAUTHENTICATE) {
                        if (request.request.requestId == requestId) {
                            responseHandled = true
                            if (success) {
                                finishRequest(request, SimpleErrorDetails())
                            } else {
                                finishRequest(request, SimpleErrorDetails(errorCode, message))
                            }
                            break
                        }
                    }
                }
                if (!responseHandled) {
                    log.error("request not found ")
                }
            }
            responseThread.start()
        }
    }

    /**
     * Starts processing the queued request with exactly this id on a new thread, and returns null
     * when none matches. The entry stays in the queue until its handler finishes it.
     */
    fun removeRequestById(requestId: String): Unit? {
        val request: PendingRequest? = requests.firstOrNull { it.request.requestId == requestId }
        return request?.let { startRequestThread(it) }
    }

    /**
     * The registration URL carries requestId as param so processRegisterResponse can match it. The
     * whole URL is URL-encoded as the Location parameter of logoutUrl, and that logout address is
     * what the tab opens.
     */
    private fun startRegister(request: AuthRequest) {
        val uri = Uri.parse(request.settings.registerUrl)
            .buildUpon()
            .appendQueryParameter("provider", request.settings.provider)
            .appendQueryParameter("param", request.requestId)
            .appendQueryParameter("lang", LanguageResolver.resolveLanguage())
            .appendQueryParameter("WT.i_appversion", AppVersionUtil.getApplicationVersionCode(appContext!!).toString())
            .appendQueryParameter("WT.i_osversion", Build.VERSION.RELEASE)
            .toString()

        val location = Uri.parse(request.settings.logoutUrl)
            .buildUpon()
            .appendQueryParameter("lang", LanguageResolver.resolveLanguage())
            .appendQueryParameter("Location", uri)
            .build()

        openCustomTab(location, request)
    }

    /**
     * Launches ScreenLockActivity in a new task, since the application context is not an Activity.
     * A null method sets neither lock flag.
     */
    private fun startScreenLock(request: AuthRequest, reauthenticationMethod: ReauthenticationMethod?) {
        log.info("execute screenlock request")
        val intent = Intent(appContext, ScreenLockActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("REQUEST_ID", request.requestId)
        if (reauthenticationMethod == ReauthenticationMethod.DEVICE_SCREENLOCK) {
            intent.putExtra("USE_SCREEN_LOCK", true)
        } else if (reauthenticationMethod == ReauthenticationMethod.FINGERPRINT_ONLY) {
            intent.putExtra("USE_FINGERPRINT_LOCK", true)
        }
        intent.putExtra("SCREEN_LOCK_INO_TEXT", request.screenLockInfoText)
        appContext!!.startActivity(intent)
    }

    private fun handleLogin(request: AuthRequest) {
        log.info("login")
        // A scope without OPENID is replaced as a whole by a new Scope() instead of being
        // extended.
        if (request.scope != null && request.scope!!.contains(Scope.ScopeValue.OPENID)) {
            startAuthorize(request)
        } else {
            startAuthorize(request.copy(scope = Scope()))
        }
    }

    /**
     * Same token checks as handleUserInfo, but both errors come back as TokenResponse. A valid
     * token opens the requested page in a custom tab.
     */
    private fun handleSwissPassPage(request: PendingRequest) {
        log.info("SwissPass page")
        val token = getToken()
        if (!hasAccessToken(token)) {
            finishRequest(request, TokenResponse(30001, "no token"))
        } else if (isAccessTokenValid(token)) {
            openAccountPage(request, token)
        } else {
            finishRequest(request, TokenResponse(30002, "Invalid token"))
        }
    }

    /**
     * The page URL is nested three levels deep. The page address with lang, param and provider
     * goes inside ssoUrl/check-login together with the access token, and that whole string goes
     * inside logoutUrl. Each level URL-encodes the one inside it.
     */
    private fun openAccountPage(request: PendingRequest, currentToken: Token?) {
        if (request.request.page == null) {
            finishRequest(request, SimpleErrorDetails(20007, "Not valid Page"))
            return
        }
        var uriString: String?
        when (request.request.page) {
            SwissPassPage.ACCOUNT_MANAGEMENT -> uriString = request.request.settings.accountManagementUrl
            SwissPassPage.TOKEN_MANAGEMENT -> uriString = request.request.settings.tokenManagementUrl
            SwissPassPage.LOGIN_DATA_MANAGEMENT -> uriString = request.request.settings.loginDataManagementUrl
            SwissPassPage.LINK_CARD_MANAGEMENT -> uriString = request.request.settings.linkCardManagementUrl
            SwissPassPage.INFO_ABOS -> uriString = request.request.settings.abosInfoUrl
            SwissPassPage.INFO_SWISSPASS -> uriString = request.request.settings.swissPassInfoUrl
            SwissPassPage.CONTACT_FORM -> uriString = request.request.settings.contactFormUrl
            else -> throw NoWhenBranchMatchedException()
        }

        // All three addresses must be non-empty before building. A missing one finishes with 20007
        // via failInvalidUrl.
        if (uriString.isNullOrEmpty() || request.request.settings.ssoUrl.isNullOrEmpty() || request.request.settings.logoutUrl.isNullOrEmpty()) {
            failInvalidUrl(request)
            return
        }

        uriString = Uri.parse(uriString)
            .buildUpon()
            .appendQueryParameter("lang", LanguageResolver.resolveLanguage())
            .appendQueryParameter("param", request.request.requestId)
            .appendQueryParameter("provider", request.request.settings.provider)
            .toString()
        if (uriString.isEmpty()) {
            failInvalidUrl(request)
            return
        }

        // currentToken must be non-null here, which handleSwissPassPage ensures by checking
        // hasAccessToken first.
        uriString = Uri.parse(request.request.settings.ssoUrl)
            .buildUpon()
            .appendPath("check-login")
            .appendQueryParameter("access_token", currentToken!!.accessToken)
            .appendQueryParameter("Location", uriString)
            .toString()

        val uri = Uri.parse(request.request.settings.logoutUrl)
            .buildUpon()
            .appendQueryParameter("Location", uriString)
            .build()
        openCustomTab(uri, request.request)
    }

    /**
     * Prefers a browser that supports custom tabs. Otherwise it falls back to the installed
     * browser that CustomTabBrowsers reports.
     */
    private fun openCustomTab(uri: Uri, request: AuthRequest) {
        log.info("open chrome custom tab")
        val packageName = CustomTabBrowsers.getCustomTabPackage(appContext!!)

        if (!packageName.isNullOrEmpty()) {
            CustomTabBrowsers.openInCustomTab(appContext!!, uri, packageName, request)
        } else {
            val browser = CustomTabBrowsers.getInstalledBrowser(appContext!!)
            CustomTabBrowsers.openBrowserCustomTab(appContext!!, request, browser, uri)
        }
    }

    /**
     * Clears every stored token and then reports success. No network call is made.
     */
    private fun handleLogout(request: PendingRequest) {
        log.info("logout")
        tokenStore!!.clearAll()
        finishRequest(request, SimpleErrorDetails())
    }

    /**
     * The URL must be non-null, because !! throws otherwise. toHttpUrlOrNull accepts only http and
     * https URLs.
     */
    private fun isValidUrl(serviceUri: String?): Boolean {
        return serviceUri!!.toHttpUrlOrNull() != null
    }

    /**
     * Runs the userinfo call on an AsyncTask background thread. AsyncTask then delivers the result
     * to onPostExecute, which finishes the request.
     */
    private class UserInfoTask(private val request: PendingRequest) : AsyncTask<Request, Void, ErrorDetails>() {
        override fun doInBackground(vararg requests: Request?): ErrorDetails {
            val httpRequest = requests[0]
            return try {
                val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(httpRequest!!))
                if (response.code == HttpURLConnection.HTTP_OK && response.body != null) {
                    log.info("userinfo received")
                    val json = response.body!!.string()
                    try {
                        // A custom adapter is registered for UserInfoGender, so a separate Gson is
                        // built for each call instead of using the shared instance.
                        val gsonBuilder = GsonBuilder()
                        gsonBuilder.registerTypeAdapter(UserInfoGender::class.java, UserInfoGenderDeserializer())
                        val userInfoGson = gsonBuilder.create()
                        val userInfo = userInfoGson.fromJson(json, UserInfo::class.java)
                        ErrorDetails(userInfo = userInfo, json = json)
                    } catch (e: JsonSyntaxException) {
                        log.error("userinfo json conversion failed: ", e)
                        ErrorDetails(20008, e.message)
                    }
                } else {
                    log.error("UserInfo failed IO: {} ", response.code)
                    // Non-200 replies map the HTTP response to an error code, with a message like
                    // "401 Unauthorized". Malformed JSON gives 20008, and thrown exceptions are
                    // mapped by ApiErrorMapper.toErrorCode.
                    ErrorDetails(ApiErrorMapper.mapResponseCode(response), response.code.toString() + " " + response.message)
                }
            } catch (e: Exception) {
                log.error("UserInfo failed: message: " + e.message + ", cause: " + e.cause, e)
                ErrorDetails(ApiErrorMapper.toErrorCode(e), e.message)
            }
        }

        override fun onPostExecute(userInfoResponse: ErrorDetails) {
            finishRequest(request, userInfoResponse)
        }
    }

    /**
     * Refreshes the token in the background, stores the merged result and builds the
     * TokenResponse. Its post-execute step releases the refresh lock for waiting TOKEN requests.
     */
    @SuppressLint("StaticFieldLeak")
    private class RefreshTokenTask(private val request: PendingRequest) : AsyncTask<Request, Void, TokenResponse>() {
        override fun doInBackground(vararg requests: Request?): TokenResponse? {
            val httpRequest = requests[0]
            return try {
                val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(httpRequest!!))
                if (response.code == HttpURLConnection.HTTP_OK) {
                    log.info("new token received")
                    val newToken = gson.fromJson(response.body!!.charStream(), Token::class.java)
                    // Fields the server leaves out are filled from local data: scope from the
                    // request when none is returned, and idToken from the stored token. The
                    // receipt time is stamped so isAccessTokenValid can compute expiry.
                    var copy = newToken.let {
                        if (it.scope == null || !ScopeUtils.hasScopes(it.scope!!)) {
                            it.copy(scope = ScopeUtils.join(request.request.scope))
                        } else it
                    }.copy(timestampMillis = System.currentTimeMillis())
                    val currentToken = tokenCopy
                    if (currentToken != null && copy.idToken.isNullOrEmpty()) {
                        copy = copy.copy(idToken = currentToken.idToken)
                    }
                    storeToken(copy)
                    val accessToken = copy.accessToken
                    val idToken = copy.idToken
                    val scope = ScopeUtils.parse(copy.scope!!)
                    TokenResponse(accessToken = accessToken, idToken = idToken, scopes = scope)
                } else {
                    log.error("refresh token failed: {}", response.code)
                    val s = response.code.toString() + " " + response.message
                    if (response.code == HttpURLConnection.HTTP_BAD_REQUEST) {
                        val oAuthErrorCode: Int = ApiErrorMapper.parseOAuthError(response)
                        log.info("oauth errorcode={}", oAuthErrorCode)
                        // On a 400 reply, an OAuth error mapped to 30003 clears the whole token
                        // store, so later TOKEN requests answer 30001 instead of retrying the same
                        // refresh token.
                        if (oAuthErrorCode == 30003) {
                            //handle faulty refresh token on client side
                            log.info("response contain invalid grant")
                            tokenStore!!.clearAll()
                        }
                        TokenResponse(oAuthErrorCode, s)
                    } else {
                        TokenResponse(ApiErrorMapper.mapResponseCode(response), s)
                    }
                }
            } catch (e: Exception) {
                TokenResponse(ApiErrorMapper.toErrorCode(e), e.message)
            }
        }

        /**
         * The order matters. The flag is cleared first so the next request can start a refresh,
         * and the current request is finished, which removes it from the queue, before the next
         * TOKEN request is picked.
         */
        override fun onPostExecute(tokenResponse: TokenResponse) {
            refreshing.set(false) //reset indicator as soon as request is processed
            finishRequest(request, tokenResponse)
            removeTokenRequest() //process a remaining token request
        }
    }

    /**
     * Exchanges the authorization code and stores the returned token with its receipt time. Unlike
     * the refresh path, it does not carry over an earlier idToken.
     */
    @SuppressLint("StaticFieldLeak")
    private class TokenRequestTask(private val request: PendingRequest) : AsyncTask<Request, Void, TokenResponse>() {
        override fun doInBackground(vararg requests: Request?): TokenResponse? {
            val httpRequest = requests[0]
            return try {
                val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(httpRequest!!))
                if (response.code == HttpURLConnection.HTTP_OK) {
                    log.info("Got token response")
                    var newToken = gson.fromJson(response.body!!.charStream(), Token::class.java)
                        .copy(timestampMillis = System.currentTimeMillis())
                    // As in the refresh path, timestampMillis is set on receipt, so
                    // isAccessTokenValid can check the token against its expiry.
                    if (newToken.scope == null || !ScopeUtils.hasScopes(newToken.scope!!)) {
                        newToken = newToken.copy(scope = ScopeUtils.join(request.request.scope))//if no scopes returned, set scopes from request
                    }
                    storeToken(newToken)
                    val accessToken: String? = newToken.accessToken
                    val idToken = newToken.idToken
                    val newScopes = ScopeUtils.parse(newToken.scope!!)
                    TokenResponse(accessToken = accessToken, idToken = idToken, scopes = newScopes)
                } else {
                    log.error("Request token failed: {}", response.code)
                    TokenResponse(
                        ApiErrorMapper.mapResponseCode(response),
                        response.code.toString() + " " + response.message
                    )
                }
            } catch (e: Exception) {
                TokenResponse(ApiErrorMapper.toErrorCode(e), e.message)
            }
        }

        /**
         * Finishing here also fires loginCallback.onComplete, which processLoginResponse set
         * before starting the exchange.
         */
        override fun onPostExecute(tokenResponse: TokenResponse) {
            finishRequest(request, tokenResponse)
        }
    }
}
