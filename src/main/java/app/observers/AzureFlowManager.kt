/*
 * Manages sign-in against an MSAL multiple-account client. initMsal builds the client from a raw
 * config resource, then loadAccounts picks the first account; getTokenSilent and
 * launchAzureInteractiveLogin then fetch access tokens, which JwtValidator checks before they are
 * stored and handed out. Token requests made while init runs wait in initCallbacks until
 * notifyInitFinished, and requests made during a running fetch join tokenListeners to share its
 * one result or error. Login state lives in lastUserLoginState, seeded from the stored token and
 * published through loginStatusController on the main thread. A token that fails validation forces
 * a logout, and the next switch to logged-out then runs the delegate's forced-logout handling.
 */
package app.observers

import android.app.Activity
import android.content.Context

import app.dialog.PermissionDialogHost

import app.storage.TokenStore

import ch.tcs.android.tcsframework.components.TCSAccessTokenListener
import ch.tcs.android.tcsframework.domain.model.AzureAccessToken
import ch.tcs.android.tcsframework.misc.errors.MsalClientOrServiceException
import ch.tcs.android.tcsframework.misc.errors.NeedInteractiveLoginException
import ch.tcs.android.tcsframework.misc.errors.NoB2CAppOrAccountException
import ch.tcs.android.tcsframework.misc.errors.TCSException
import ch.tcs.android.tcsframework.misc.errors.UserForceLogoutException
import ch.tcs.android.tcsframework.misc.language.LocaleManager

import app.auth.JwtValidator

import azure.auth.AzureEndpoints

import app.delegate.AppDelegate

import app.util5.addIfAbsent
import app.util5.forEachAndMaybeRemove

import app.resources5.R

import logging.Logger2

import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalServiceException
import com.microsoft.identity.client.exception.MsalUiRequiredException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One instance owns the MSAL client, the chosen account and both waiting queues; its methods are
 * entered from MSAL callbacks, IO coroutines and main-thread coroutines.
 */
class AzureFlowManager(
    private val userDataStorage: TokenStore,
    private val context: Context,
    private val loginStatusController: BooleanEventDispatcher,
    private val tcsApplicationDelegate: AppDelegate,
    private val tcsDialogHelper: PermissionDialogHost,
    private val jwtValidator: JwtValidator,
    private val azureConfigurationProvider: AzureEndpoints
) {

    /**
     * Null until initMsal's onCreated; once init has ended, a null here makes getTokenSilent fail
     * at once with NoB2CAppOrAccountException.
     */
    private var multiAccountApp: IMultipleAccountPublicClientApplication? = null
    /**
     * Set from the first loaded account, replaced by the account of each stored auth result, and
     * cleared by clearData.
     */
    private var currentAccount: IAccount? = null
    private var savedAccessToken: AzureAccessToken? = null
    /**
     * Set just before each acquire call and reset in every success, cancel and error callback, so
     * requests arriving in between only register a listener.
     */
    private var tokenFetchInProgress: Boolean = false
    /**
     * True from the start of initMsal until notifyInitFinished; while true, getTokenSilent defers
     * instead of failing.
     */
    private var initInProgress: Boolean = false
    /**
     * Set by forceLogoutUser and consumed once by updateLoginStateChangeIfNeeded on the next
     * change to logged-out.
     */
    private var logoutPending: Boolean = false
    /**
     * Invoked on the main thread by forceLogoutUser, before the listeners get
     * UserForceLogoutException.
     */
    var logoutCallback: (() -> Unit)? = null

    /**
     * Every caller waiting on the current fetch; notifySuccess and notifyError pass its outcome to
     * each of them.
     */
    private val tokenListeners = arrayListOf<TCSAccessTokenListener>()
    /**
     * Work to run once init ends, whether client creation and account loading succeeded or failed.
     */
    private val initCallbacks = arrayListOf<() -> Unit>()

    /**
     * Declared after savedAccessToken so that field's null initializer runs first and the token
     * restored here is not overwritten; true means the app starts as logged in before MSAL has
     * finished.
     */
    private var lastUserLoginState = restoreSavedToken()

    /**
     * Sends each line to both Logger2 and the app delegate's log.
     */
    private fun logMessage(message: String) {
        Logger2.log(message)
        tcsApplicationDelegate.log(message)
    }

    /**
     * Clears the in-memory account and token plus the persisted token; lastUserLoginState is left
     * for the caller to update.
     */
    private fun clearData() {
        logMessage("Clear data")
        currentAccount = null
        savedAccessToken = null
        userDataStorage.clear()
    }

    /**
     * The flag is cleared before queued work runs, so a getTokenSilent call made from that work is
     * handled at once instead of being queued again.
     */
    private fun notifyInitFinished() {
        initInProgress = false
        initCallbacks.forEachAndMaybeRemove(this) { it() }
    }

    /**
     * The listener is added even when a fetch is running, so two quick calls start one
     * acquireTokenSilentAsync and both listeners get its result.
     */
    private fun getTokenSilentProceed(listener: TCSAccessTokenListener) {
        tokenListeners.addIfAbsent(this, listener)

        if (tokenFetchInProgress) {
            return
        }

        logMessage("Start getting token")
        // Copied to a local so the null check holds for the builder below.
        val account = currentAccount
        if (account == null) {
            // Without an account no MSAL call is made, and every waiting listener gets
            // NoB2CAppOrAccountException.
            notifyError(NoB2CAppOrAccountException)
        } else {
            val parameters = AcquireTokenSilentParameters.Builder()
                .withScopes(azureConfigurationProvider.scopes)
                .forAccount(account)
                .fromAuthority(azureConfigurationProvider.signUpSignInUrl)
                .withCallback(object : SilentAuthenticationCallback {
                    override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                        logMessage("Finish getting token")
                        // Validation runs on Dispatchers.IO, and the flag is reset only after it
                        // finishes, so requests arriving during validation still join this fetch.
                        CoroutineScope(Dispatchers.IO).launch {
                            logMessage("Start token verification")
                            val validationSuccess =
                                jwtValidator.validateAuthResult(authenticationResult?.accessToken)
                            tokenFetchInProgress = false

                            if (validationSuccess) {
                                logMessage("Token verification successful")
                                // Persisted before listeners are told, so the stored token and the
                                // in-memory account already match what they receive.
                                storeAuthenticationResult(authenticationResult)
                                notifySuccess(authenticationResult?.accessToken)
                            } else {
                                // A token that fails validation is handled as a forced logout, not
                                // as an ordinary error.
                                forceLogoutUser()
                            }
                        }
                    }

                    override fun onError(exception: MsalException?) {
                        logMessage("Getting token failed. Exception=$exception. ErrorCode=${exception?.errorCode}. ExceptionMessage=${exception?.message}")
                        tokenFetchInProgress = false
                        handleAccessTokenFetchException(exception)
                    }

                }).build()
            tokenFetchInProgress = true
            multiAccountApp?.acquireTokenSilentAsync(parameters)
        }
    }

    /**
     * Maps an MSAL exception to a TCSException for all waiting listeners; only the interactive
     * flow passes a context and forceError, so that the message is also shown in a dialog.
     */
    private fun handleAccessTokenFetchException(
        exception: MsalException?,
        context: Context? = null,
        forceError: Boolean = false
    ) {
        logMessage("handleAccessTokenFetchException: Exception=$exception. ErrorCode=${exception?.errorCode}. ExceptionMessage=${exception?.message}")
        when (exception) {
            is MsalClientException ->
                if (exception.errorCode.equals("browser", true)) {
                    tcsDialogHelper.dismiss(context)
                    notifyError(
                        MsalClientOrServiceException(
                            exception.errorCode,
                            exception.message
                        )
                    )
                } else {
                    notifyError(
                        MsalClientOrServiceException(
                            exception.errorCode,
                            exception.message
                        )
                    )
                }

            is MsalServiceException -> {
                notifyError(
                    MsalClientOrServiceException(
                        exception.errorCode,
                        exception.message
                    )
                )
            }

            is MsalUiRequiredException -> {
                // The silent path cannot recover from this, so the cached account is removed and
                // listeners are told an interactive login is needed.
                removeAccount()
                notifyError(
                    NeedInteractiveLoginException(
                        exception.errorCode,
                        exception.message
                    )
                )
            }
        }

        // Runs whichever branch above applied, and shows the raw exception message on the main
        // thread.
        if (forceError) {
            CoroutineScope(Dispatchers.Main).launch {
                tcsDialogHelper.showMessage(context, exception?.message)
            }
        }
    }

    /**
     * Reads the accounts known to the created client and uses only the first; both outcomes end
     * init and publish a login state.
     */
    private fun loadAccounts() {
        multiAccountApp?.let {
            logMessage("Start IMultipleAccountPublicClientApplication getAccounts")
        }
        multiAccountApp?.getAccounts(object : IPublicClientApplication.LoadAccountsCallback {
            override fun onTaskCompleted(result: List<IAccount>) {
                logMessage("Finish IMultipleAccountPublicClientApplication getAccounts")
                if (result.isEmpty()) {
                    logMessage("IMultipleAccountPublicClientApplication getAccounts returned empty list, clearing data..")
                    /**
                     * If we do not get an account then clear storage and update state
                     */
                    if (restoreSavedToken()) {
                        clearData()
                    }
                    notifyInitFinished()
                    // An empty account list means logged out even if a token was stored; if
                    // lastUserLoginState started true, listeners get false.
                    updateLoginStateChangeIfNeeded(false)
                } else {
                    val firstAccount = result.first()
                    // The validator gets the same client and account that are used for fetching.
                    jwtValidator.setApplicationAndAccount(multiAccountApp, firstAccount)
                    currentAccount = firstAccount
                    // The account is set before the queued work runs, so a deferred
                    // getTokenSilentProceed finds it.
                    notifyInitFinished()
                    updateLoginStateChangeIfNeeded(true)
                }
            }

            // currentAccount stays unset here, so deferred token requests run and fail with
            // NoB2CAppOrAccountException.
            override fun onError(exception: MsalException) {
                logMessage("IMultipleAccountPublicClientApplication getAccounts failed. Exception=$exception. ErrorCode=${exception.errorCode}. ExceptionMessage=${exception.message}")
                /**
                 * If we have any exception then log it
                 */
                notifyInitFinished()
                updateLoginStateChangeIfNeeded(false)
            }
        })
    }

    private fun storeAuthenticationResult(result: IAuthenticationResult?) {
        result?.let {
            // expiresOn is a java.util.Date, so time gives the expiry in milliseconds since the
            // epoch; a null result stores nothing.
            val accessToken =
                AzureAccessToken(it.accessToken, it.expiresOn.time)
            userDataStorage.setAzureAccessToken(accessToken)
            currentAccount = it.account
            savedAccessToken = accessToken
        }
    }

    fun getTokenSilent(listener: TCSAccessTokenListener) {
        // Read once so both checks below use the same value.
        val initInProgressStable = initInProgress

        // If init has ended without a client or account, the listener fails at once and is never
        // added to tokenListeners.
        if (!initInProgressStable &&
            (multiAccountApp == null || currentAccount == null)
        ) {
            logMessage("getTokenSilent: If init flow completed and we have some issue, then return error")
            listener.onError(NoB2CAppOrAccountException)
        } else {
            if (initInProgressStable) {
                logMessage("getTokenSilent: If init flow in process than subscribe to it's completing event and then continue")
                // Deferred until notifyInitFinished, which then starts the fetch with this
                // listener.
                initCallbacks.addIfAbsent(this) { getTokenSilentProceed(listener) }
            } else {
                getTokenSilentProceed(listener)
            }
        }
    }

    fun initMsal(configRes: Int? = null) {
        initInProgress = true
        // An explicit configRes wins; otherwise the delegate's endpoint flag picks the production
        // or acp config.
        val resId = configRes ?: if (tcsApplicationDelegate.isUseProductionAPIEndpoints()) {
            R.raw.azure_auth_config_prod
        } else {
            R.raw.azure_auth_config_acp
        }

        logMessage("Start MSAL init")
        // Creation is asynchronous; on success, loadAccounts ends init, and on failure init ends
        // at once with the logged-out state.
        PublicClientApplication.createMultipleAccountPublicClientApplication(context,
            resId,
            object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                    logMessage("Finish MSAL init successful")
                    application.configuration.setPowerOptCheckEnabled(false)
                    multiAccountApp = application
                    loadAccounts()
                }

                override fun onError(exception: MsalException) {
                    logMessage("MSAL init failed. Exception=$exception. ErrorCode= ${exception.errorCode}. ExceptionMessage=${exception.message}")
                    /**
                     * If error then notify init callback and update login state
                     */
                    notifyInitFinished()
                    updateLoginStateChangeIfNeeded(false)
                }
            })
    }

    /**
     * attempt counts init retries: at 0 the call may start init itself, and above 0 init has
     * already run once without producing a client.
     */
    fun launchAzureInteractiveLogin(
        activity: Activity,
        closedCallback: (Boolean) -> Unit,
        attempt: Int = 0
    ) {
        if (multiAccountApp == null) {
            logMessage("[${AzureFlowManager::class.java.simpleName}] b2cApp == null, attempt=$attempt")
            // The first call without a client queues itself with attempt=1 and starts initMsal; if
            // init fails, the queued call still finds no client and reports closedCallback(false)
            // instead of looping.
            if (attempt == 0) {
                /**
                 * if the MSAL application is missing then run the init flow first
                 */
                logMessage("[${AzureFlowManager::class.java.simpleName}] b2cApp == null, start init flow")
                initCallbacks.addIfAbsent(this) { launchAzureInteractiveLogin(
                    activity,
                    closedCallback,
                    attempt = attempt+1
                ) }
                initMsal()
            } else {
                logMessage("[${AzureFlowManager::class.java.simpleName}] b2cApp == null, skip login screen")
                closedCallback(false)
            }
        } else {
            // The selected app language is sent to the login page as the ui_locales query
            // parameter.
            val uiLanguage = LocaleManager.getSelectedLanguage(activity)
            val authResultCallback = object : AuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                    logMessage("Interactive auth completed. Finish getting token")
                    CoroutineScope(Dispatchers.IO).launch {
                        logMessage("Start token verification")
                        val validationSuccess =
                            jwtValidator.validateAuthResult(authenticationResult?.accessToken)
                        tokenFetchInProgress = false

                        if (validationSuccess) {
                            logMessage("Token verification successful")
                            // join waits for the main-thread state update, so login listeners see
                            // true before the token is stored and closedCallback(true) runs.
                            updateLoginStateChangeIfNeeded(true).join()
                            storeAuthenticationResult(authenticationResult)
                            notifySuccess(authenticationResult?.accessToken)
                            closedCallback(true)
                        } else {
                            logMessage("Token verification failed. Force user logout")
                            forceLogoutUser()
                            closedCallback(false)
                        }
                    }
                }

                override fun onCancel() {
                    logMessage("Interactive auth cancelled")
                    tokenFetchInProgress = false
                    // A cancelled login tells waiting token listeners that no account is
                    // available.
                    notifyError(NoB2CAppOrAccountException)
                    closedCallback(false)
                }

                override fun onError(exception: MsalException?) {
                    logMessage("Interactive auth failed. Exception=$exception. ErrorCode=${exception?.errorCode}. ExceptionMessage=${exception?.message}")
                    tokenFetchInProgress = false
                    // Passes the activity and forceError so the error is also shown in a dialog.
                    handleAccessTokenFetchException(exception, activity, true)
                    closedCallback(false)
                }
            }
            val acquireTokenParameters = AcquireTokenParameters.Builder()
                .startAuthorizationFromActivity(activity)
                .fromAuthority(azureConfigurationProvider.signUpSignInUrl)
                .withScopes(azureConfigurationProvider.scopes)
                .withPrompt(Prompt.LOGIN)
                .withAuthorizationQueryStringParameters(mapOf("ui_locales" to uiLanguage).entries.toList())
                .withCallback(authResultCallback)
                .build()
            // Set for the interactive flow too, so silent requests started meanwhile only register
            // and wait for this result.
            tokenFetchInProgress = true
            multiAccountApp?.let {
                logMessage("Interactive auth started")
                it.acquireToken(acquireTokenParameters)
            }
        }
    }

    /**
     * Runs on Main in a fixed order: logoutCallback, then listener errors, then the pending flag
     * that a later change to false will consume.
     */
    private suspend fun forceLogoutUser() = withContext(Dispatchers.Main) {
        logMessage("Logout after failed token verification")
        logoutCallback?.invoke()
        notifyError(UserForceLogoutException)
        // The next switch to the logged-out state is treated as a forced logout
        logoutPending = true
    }

    /**
     * Returns whether a token is stored and copies it into savedAccessToken; when none is stored,
     * the field is left unchanged.
     */
    private fun restoreSavedToken(): Boolean {
        val accessToken = userDataStorage.getAzureAccessToken()
        accessToken?.let {
            savedAccessToken = accessToken
        }

        return accessToken != null
    }

    private fun notifyError(exception: TCSException) {
        tokenListeners.forEachAndMaybeRemove(this) { it.onError(exception) }
    }

    private fun notifySuccess(accessToken: String?) {
        tokenListeners.forEachAndMaybeRemove(this) { it.onSuccess(accessToken) }
    }

    /**
     * Returns the Job so callers can join it; listeners are told only when the value changes, but
     * lastUserLoginState is updated either way.
     */
    private fun updateLoginStateChangeIfNeeded(newValue: Boolean) =
        CoroutineScope(Dispatchers.Main).launch {
            logMessage("updateLoginStateChangeIfNeeded: newValue=$newValue, lastUserLoginState=$lastUserLoginState")
            if (lastUserLoginState != newValue) {
                loginStatusController.notifyListeners(newValue)
                // After forceLogoutUser, the next change to false, for example from removeAccount,
                // clears the flag, prepares the dialog helper with the current activity and runs
                // userLogoutForced on Dispatchers.Default.
                if (logoutPending && !newValue) {
                    logoutPending = false
                    tcsDialogHelper.prepare(tcsApplicationDelegate.getActivity())
                    withContext(Dispatchers.Default) {
                        tcsApplicationDelegate.userLogoutForced()
                    }
                }
            }

            lastUserLoginState = newValue
        }

    /**
     * Runs on Dispatchers.IO because the synchronous accounts getter of the MSAL client is read
     * here.
     */
    fun removeAccount() = CoroutineScope(Dispatchers.IO).launch {
        logMessage("Start remove account")
        try {
            if (multiAccountApp != null && multiAccountApp?.accounts?.isEmpty() == false) {
                multiAccountApp?.removeAccount(
                    multiAccountApp?.accounts?.firstOrNull() ?: currentAccount
                )
            }

            // Local data is cleared even when MSAL holds no accounts.
            clearData()
            withContext(Dispatchers.Main) {
                updateLoginStateChangeIfNeeded(false)
            }
        } catch (exception: Exception) {
            // If an exception is thrown before clearData, the local clear and the state update are
            // skipped.
            Logger2.logError(exception)
        }
    }

    /**
     * The last published login state, which starts out from whether a token was stored.
     */
    val isLoggedIn get() = lastUserLoginState
}
