/*
 * Passes account and portfolio questions through to the framework's user component. Listeners wait
 * in two sets; when an answer arrives, it reaches a listener only if that listener is still in its
 * set, and the listener is removed at the same time. Each add therefore gives a listener at most
 * one answer, and removing it first drops the answer.
 */
package user

import ch.tcs.android.tcsframework.domain.model.login.Account
import ch.tcs.android.tcsframework.domain.model.login.PortfolioInfo
import ch.tcs.android.tcsframework.misc.errors.TCSException
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider

/**
 * The logged-in user's account and portfolio for the app's screens, read through the framework's
 * user component. A listener added here gets the next answer of the user component unless it is
 * removed before.
 */
class UserInfoManager(private val componentsProvider: TCSComponentsProvider) {
    /**
     * Set membership uses the lambda's identity, so removing a listener needs the very same lambda
     * object that was added.
     */
    private val accountListeners = mutableSetOf<(Account?, TCSException?) -> Unit>()
    private val portfolioListeners = mutableSetOf<(List<PortfolioInfo>?, TCSException?) -> Unit>()

    /**
     * Asks the components provider on every access, so each call goes to whatever user component
     * the provider currently returns.
     */
    private val userComponent
        get() = componentsProvider.provideUserComponent()

    fun getAccount(): Account? = userComponent.getCachedAccountInfo()

    fun isLoggedIn(): Boolean = userComponent.isLoggedIn()

    fun deleteAccount(callback: (TCSException?) -> Unit) = userComponent.deleteAccount(callback)

    fun addAccountListener(listener: (Account?, TCSException?) -> Unit) {
        accountListeners.add(listener)
        // Adding the same lambda twice before any answer stores it once but sends two requests:
        // the first answer removes and calls it, and the second finds it gone, so it is called
        // once.
        userComponent.getAccountInfo { account, error ->
            if (accountListeners.remove(listener)) listener(account, error)
        }
    }

    fun removeAccountListener(listener: (Account?, TCSException?) -> Unit) {
        // Removing before the answer arrives drops that answer; removing afterwards changes
        // nothing.
        accountListeners.remove(listener)
    }

    fun addPortfolioListener(listener: (List<PortfolioInfo>?, TCSException?) -> Unit) {
        portfolioListeners.add(listener)
        userComponent.getPortfolioInfo { portfolio, error ->
            if (portfolioListeners.remove(listener)) listener(portfolio, error)
        }
    }

    fun removePortfolioListener(listener: (List<PortfolioInfo>?, TCSException?) -> Unit) {
        portfolioListeners.remove(listener)
    }
}
