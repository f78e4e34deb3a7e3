/*
 * Serves the signed-in user's account and portfolio data, plus login, logout and account deletion,
 * on top of an Azure login flow and a remote user API. Account and portfolio requests follow the
 * same path: the caller is queued as a listener, and only one fetch of each kind runs at a time.
 * That fetch gets a token silently and loads on the IO dispatcher with one retry. Back on the main
 * dispatcher it stores the result with a timestamp and passes it to the queued listeners. Results
 * stay fresh in memory for 30 seconds, are also saved through the preference manager as a
 * fallback, and logout clears both layers.
 */
package app.components2

import app.concurrent.RunnableExecutor
import logging.Logger2
import app.network3.AzureApi
import app.observers.AzureFlowManager
import app.observers.BooleanEventDispatcher
import preferences.PreferenceManager
import app.result.Result
import app.delegate.AppDelegate
import app.text.TextHolder
import app.util5.ErrorMessages
import app.util5.addIfAbsent
import app.util5.forEachAndMaybeRemove
import azure.mapping.AzureMapper
import ch.tcs.android.tcsframework.components.TCSAccessTokenListener
import ch.tcs.android.tcsframework.components.TCSUserComponent
import ch.tcs.android.tcsframework.domain.model.login.Account
import ch.tcs.android.tcsframework.domain.model.login.PortfolioInfo
import ch.tcs.android.tcsframework.misc.errors.GetAccountException
import ch.tcs.android.tcsframework.misc.errors.NoTokenException
import ch.tcs.android.tcsframework.misc.errors.NoUserFound
import ch.tcs.android.tcsframework.misc.errors.TCSException
import ch.tcs.android.tcsframework.misc.errors.UnknownException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TCSUserComponentImpl(
    private val userRepository: AzureApi,
    private val preferenceManager: PreferenceManager,
    private val emergencyUserPhoneManager: TextHolder,
    private val tcsApplicationDelegate: AppDelegate,
    private val azureFlowManager: AzureFlowManager,
    private val asyncManager: RunnableExecutor,
    private val mapper: AzureMapper,
    private val loginStatusController: BooleanEventDispatcher
) : TCSUserComponent {
    /**
     * TAG is the simple name of the interface, not of this class, so log lines start with
     * "[TCSUserComponent]".
     */
    companion object {
        private val TAG = TCSUserComponent::class.java.simpleName
        /**
         * Filled by logDebug as method name, message, exception text, e.g.
         * "[TCSUserComponent][logout]: Success. Cache cleared. (No exception)".
         */
        private val LOG_FORMAT = "[$TAG][%s]: %s (%s)"
        /**
         * Freshness window in milliseconds for both in-memory caches, checked by isCacheExpired.
         */
        private const val CACHE_TIMEOUT = 30000L
    }

    /**
     * First is the System.currentTimeMillis() value when the entry was stored, second the account,
     * which may be null after a failed fetch with no fallback.
     */
    private var cachedAccount: Pair<Long, Account?>? = null
    private var cachedPortfolio: Pair<Long, List<PortfolioInfo>>? = null

    /**
     * Guards against parallel fetches; every success and error path of the matching fetch must
     * reset it, or later requests only queue listeners and never start a new load.
     */
    private var accountFetchInProgress = false
    private var portfolioFetchInProgress = false

    /**
     * Callers waiting for the current fetch; they are served through notifyAccountListeners or
     * notifyPortfolioListeners.
     */
    private val accountListeners = mutableListOf<(Account?, TCSException?) -> Unit>()
    private val portfolioListeners = mutableListOf<(List<PortfolioInfo>?, TCSException?) -> Unit>()

    init {
        // Logouts triggered from inside the login flow run the same cache and preference cleanup
        // as an explicit logout.
        azureFlowManager.logoutCallback = { logout() }
    }

    override fun getAccessToken(accessTokenListener: TCSAccessTokenListener) {
        azureFlowManager.getTokenSilent(accessTokenListener)
    }

    override fun getUserEmergencyPhone(): String? {
        return emergencyUserPhoneManager.getText()
    }

    override fun isLoggedIn(): Boolean {
        return azureFlowManager.isLoggedIn
    }

    override fun isUsedProductionEnvironment(): Boolean {
        return tcsApplicationDelegate.isUseProductionAPIEndpoints()
    }

    /**
     * Runs on the executor, so callers return before the caches and stored data are actually
     * cleared.
     */
    override fun logout() {
        asyncManager.execute {
            cachedAccount = null
            cachedPortfolio = null
            azureFlowManager.removeAccount()
            preferenceManager.removePerson()
            preferenceManager.removePortfolios()
            logDebug(
                "logout",
                "Success. Cache cleared.",
                null
            )
        }
    }

    override fun addLoginStateChangeListener(listener: (Boolean) -> Unit) {
        loginStatusController.addListener(listener)
    }

    override fun removeLoginStateChangeListener(listener: (Boolean) -> Unit) {
        loginStatusController.removeListener(listener)
    }

    /**
     * Callback receives null on success, NoUserFound when logged out, or the token, empty-token or
     * sign-out error.
     */
    override fun deleteAccount(callback: (TCSException?) -> Unit) {
        if (!azureFlowManager.isLoggedIn) {
            callback(NoUserFound)
            return
        }

        azureFlowManager.getTokenSilent(object : TCSAccessTokenListener {
            override fun onError(exception: TCSException) {
                logDebug(
                    "deleteAccount.getTokenSilent",
                    "Error",
                    exception
                )
                accountFetchInProgress = false
                callback(exception)
            }

            override fun onSuccess(token: String?) {
                logDebug(
                    "deleteAccount.getTokenSilent",
                    "Success. Token empty? = ${token.isNullOrEmpty()}",
                    null
                )
                if (token.isNullOrEmpty()) {
                    callback(NoTokenException)
                    return
                }

                // Only reached with a non-empty token, so the smart cast to String holds.
                proceedAccountDelete(token) { callback(it) }
            }
        })
    }

    /**
     * A caller can be called twice: once at once from a fresh cache, then again when the fetch
     * started below finishes.
     */
    override fun getAccountInfo(callback: (Account?, TCSException?) -> Unit) {
        if (!azureFlowManager.isLoggedIn) {
            callback(null, NoUserFound)
            return
        }

        // Expired entries are skipped here but still served by getCachedAccountInfo and used as
        // the failure fallback.
        cachedAccount?.takeIf { !it.isCacheExpired() }?.let {
            callback(it.second, null)
        }
        // Still registered so it also receives the freshly loaded account.
        accountListeners.addIfAbsent(this, callback)

        // A second call during a running fetch only adds its listener and shares the one result.
        if (!accountFetchInProgress) {
            accountFetchInProgress = true

            azureFlowManager.getTokenSilent(object : TCSAccessTokenListener {
                override fun onError(exception: TCSException) {
                    logDebug(
                        "getAccountInfo.getTokenSilent",
                        "Error",
                        exception
                    )

                    accountFetchInProgress = false
                    notifyAccountListeners(null, exception)
                }

                override fun onSuccess(token: String?) {
                    logDebug(
                        "getAccountInfo.getTokenSilent",
                        "Success. Token empty? = ${token.isNullOrEmpty()}",
                        null
                    )
                    if (token.isNullOrEmpty()) {
                        accountFetchInProgress = false
                        notifyAccountListeners(null, NoTokenException)
                        return
                    }

                    // The network call and retry run on the IO dispatcher; listener delivery
                    // switches back to Main inside proceedAccountInfo.
                    GlobalScope.launch(Dispatchers.IO) {
                        proceedAccountInfo(token)
                    }
                }
            })
        }
    }

    /**
     * Ignores expiry. If the in-memory pair exists, its account is returned even when null, with
     * no fallback to preferences.
     */
    override fun getCachedAccountInfo(): Account? {
        cachedAccount?.let {
            return it.second
        }

        return preferenceManager.getPerson()?.let {
            mapper.toAccount(it)
        }
    }

    override fun getCachedPortfolioInfo(): List<PortfolioInfo>? {
        cachedPortfolio?.let {
            return it.second
        }

        // The persisted list is returned as stored, without mapping.
        return preferenceManager.getPortfolios()
    }

    /**
     * Unlike getAccountInfo, a fresh cache hit returns here without registering the callback, so
     * the caller is called exactly once for that request.
     */
    override fun getPortfolioInfo(callback: (List<PortfolioInfo>?, TCSException?) -> Unit) {
        if (!azureFlowManager.isLoggedIn) {
            return
        }

        cachedPortfolio?.takeIf { !it.isCacheExpired() }?.let {
            callback(it.second, null)
            return
        }
        portfolioListeners.addIfAbsent(this, callback)

        if (!portfolioFetchInProgress) {
            portfolioFetchInProgress = true

            azureFlowManager.getTokenSilent(object : TCSAccessTokenListener {
                override fun onError(exception: TCSException) {
                    portfolioFetchInProgress = false

                    logDebug(
                        "getPortfolioInfo.getTokenSilent",
                        "Error",
                        exception
                    )
                    notifyPortfolioListeners(null, exception)
                }

                override fun onSuccess(token: String?) {
                    logDebug(
                        "getPortfolioInfo.getTokenSilent",
                        "Success. Token empty? = ${token.isNullOrEmpty()}",
                        null
                    )
                    if (token.isNullOrEmpty()) {
                        portfolioFetchInProgress = false
                        notifyPortfolioListeners(null, NoTokenException)
                        return
                    }

                    GlobalScope.launch(Dispatchers.IO) {
                        fetchPortfolioInfo(token)
                    }
                }
            })
        }
    }

    /**
     * The callback gets false when already logged in or when no activity is available; otherwise
     * the login flow decides what it receives.
     */
    override fun showLoginScreen(closedCallback: (Boolean) -> Unit) {
        if (isLoggedIn()) {
            tcsApplicationDelegate.log("[${TCSUserComponentImpl::class.java.simpleName}] showLoginScreen: logged in, skip login screen")
            closedCallback.invoke(false)
            return
        }

        val activity = tcsApplicationDelegate.getActivity()
        if (activity == null) {
            closedCallback.invoke(false)
            return
        }
        azureFlowManager.launchAzureInteractiveLogin(activity, closedCallback)
    }

    override fun showMemberCard(screenClosedCallback: () -> Unit) {
        if (isLoggedIn()) {
            tcsApplicationDelegate.showMemberCardScreen(screenClosedCallback)
        }
    }

    /**
     * The callback runs on Main with null after a successful sign-out, or with the failure's
     * exception.
     */
    private fun proceedAccountDelete(token: String, callback: (TCSException?) -> Unit): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            val response = userRepository.signOut(token)
            when (response) {
                is Result.Success -> {
                    logDebug(
                        "deleteAccount.proceedAccountDelete",
                        "Success",
                        null
                    )

                    // Success also clears local state, but through the executor, so the callback
                    // below may run before the cleanup finishes.
                    logout()
                }
                is Result.Failure -> {}
            }
            val exception = if (response is Result.Failure) {
                response.exception
            } else {
                null
            }

            withContext(Dispatchers.Main) {
                callback.invoke(exception)
            }
        }
    }

    /**
     * The request is tried at most twice: retryCount 0 recurses once with 1, and a second failure
     * goes on to the error handling.
     */
    private suspend fun proceedAccountInfo(token: String, retryCount: Int = 0) {
        val response = userRepository.getPerson(token)
        var account: Account? = null

        when (response) {
            is Result.Success -> {
                logDebug(
                    "getAccountInfo.proceedAccountInfo",
                    "Success",
                    null
                )

                val person = response.value
                // The raw person is persisted so getCachedAccountInfo can map it again after the
                // in-memory cache is gone.
                preferenceManager.savePerson(person)
                account = mapper.toAccount(person)
            }

            is Result.Failure -> {
                if (retryCount < 1) {
                    proceedAccountInfo(token, retryCount + 1)
                    // The recursive call has already notified the listeners and reset the flag, so
                    // this call must not do it again.
                    return
                } else {
                    logDebug(
                        "getAccountInfo.proceedAccountInfo",
                        "Error! Reached max retries!",
                        response.exception
                    )

                    val exception = response.exception
                    // When the error does not force a logout, execution falls through and
                    // listeners receive the cached account with a null exception.
                    val logout = shouldLogoutAfterError(exception)
                    if (logout) {
                        logout()

                        withContext(Dispatchers.Main) {
                            accountFetchInProgress = false
                            notifyAccountListeners(null, GetAccountException)
                        }
                        return
                    }
                }
            }
        }

        // Reached after a failed fetch that keeps the session; getCachedAccountInfo may itself
        // return null.
        if (account == null) {
            logDebug(
                "getAccountInfo.proceedAccountInfo",
                "Using cached value",
                null
            )
            account = getCachedAccountInfo()
        }

        withContext(Dispatchers.Main) {
            accountFetchInProgress = false
            // Even a fallback or null account is stamped with the current time, so it counts as
            // fresh for the next 30 seconds.
            cachedAccount = Pair(System.currentTimeMillis(), account)
            notifyAccountListeners(account, null)
        }
    }

    /**
     * Logs out when no account is cached at all, or when the error code parses to 400 through 409.
     * Code "401" gives true, "410" gives false, and an unparseable code is null and falls outside
     * the range.
     */
    private fun shouldLogoutAfterError(exception: TCSException?): Boolean {
        val hasCachedAccount = getCachedAccountInfo() != null

        val errorCode = exception?.let { ErrorMessages.getErrorCode(it) }?.toIntOrNull()
        val logout = !hasCachedAccount || (errorCode in 400 until 410)
        logDebug(
            "getAccountInfo.shouldLogoutAfterUserAccountError",
            logout.toString(),
            null
        )

        return logout
    }

    /**
     * Same two-attempt scheme as proceedAccountInfo, but without a cached fallback: a final
     * failure reaches listeners as an error.
     */
    private suspend fun fetchPortfolioInfo(token: String, retryCount: Int = 0) {
        val response = userRepository.getPolicies(token)

        when (response) {
            is Result.Success -> {
                logDebug(
                    "getPortfolioInfo.proceedResponse",
                    "Success",
                    null
                )

                val portfolio = mapper.toPortfolioInfos(response.value)
                notifyPortfolioSuccess(portfolio)
            }
            is Result.Failure -> {
                if (retryCount < 1) {
                    fetchPortfolioInfo(token, retryCount + 1)
                } else {
                    val error = response.exception

                    logDebug(
                        "getPortfolioInfo.proceedResponse",
                        "Error! Reached max retries!",
                        error
                    )

                    // A 404 after both attempts is treated as a user with no policies: an empty
                    // list is stored and delivered as success.
                    if (error is UnknownException && error.errorCode == 404) {
                        notifyPortfolioSuccess(listOf())
                    } else {
                        notifyPortfolioError(error)
                    }
                }
            }
        }
    }

    /**
     * The list is persisted before switching threads; the flag, cache stamp and delivery then
     * happen together on Main.
     */
    private suspend fun notifyPortfolioSuccess(portfolio: List<PortfolioInfo>) {
        preferenceManager.savePortfolios(portfolio)

        withContext(Dispatchers.Main) {
            portfolioFetchInProgress = false
            cachedPortfolio = Pair(System.currentTimeMillis(), portfolio)
            notifyPortfolioListeners(portfolio, null)
        }
    }

    private suspend fun notifyPortfolioError(exception: TCSException) {
        withContext(Dispatchers.Main) {
            portfolioFetchInProgress = false
            notifyPortfolioListeners(null, exception)
        }
    }

    /**
     * Each listener is called in its own try block, so one throwing listener does not stop
     * delivery to the rest.
     */
    private fun notifyAccountListeners(
        account: Account?, exception: TCSException?
    ) {
        accountListeners.forEachAndMaybeRemove(this) {
            try {
                it.invoke(account, exception)
            } catch (e: Exception) {
                // The logged exception is the one being delivered, not the thrown one, which goes
                // to Logger2.
                logDebug(
                    "notifyAccountListeners",
                    "Exception",
                    exception
                )
                Logger2.instance.error(e)
            }
        }
    }

    private fun notifyPortfolioListeners(
        portfolio: List<PortfolioInfo>?, exception: TCSException?
    ) {
        portfolioListeners.forEachAndMaybeRemove(this) {
            try {
                it.invoke(portfolio, exception)
            } catch (e: Exception) {
                logDebug(
                    "notifyPortfolioListeners",
                    "Exception",
                    exception
                )
                Logger2.instance.error(e)
            }
        }
    }

    private fun logDebug(
        methodName: String, message: String, exception: TCSException?
    ) {
        val exceptionMessage =
            exception?.let { ErrorMessages.getErrorMessage(it) } ?: "No exception"

        tcsApplicationDelegate.log(
            LOG_FORMAT.format(
                methodName, message, exceptionMessage
            )
        )
    }

    /**
     * Expired only when strictly older than the timeout: stored at 1000, the entry is still fresh
     * at 31000 and expired at 31001.
     */
    private fun <T> Pair<Long, T>.isCacheExpired(timeout: Long = CACHE_TIMEOUT) =
        System.currentTimeMillis() - this.first > timeout
}
