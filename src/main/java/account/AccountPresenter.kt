/*
 * Runs the account screen: attaching a view registers for app pause and resume and starts loading,
 * which shows a blocking progress dialog and subscribes to account and portfolio updates from
 * userInfoManager. Each callback clears its own loading flag and calls refreshAccountView. That
 * method hides the progress only once both flags are clear, and if an account is known it posts
 * the account, flattened subscriptions and last portfolio error to the view on handlerUtils.
 * clearView must be called to remove those listeners. Menu items handle account deletion (confirm,
 * progress, result dialog) and logout, and each path can end in a view refresh.
 */
package account

import android.view.MenuItem
import app.callbacks.ProductSubscriptionCallback
import app.deviceinfo.MemberCardFactory
import app.launcher.ScreenLauncher
import app.menu.MenuPresenter
import app.strings2.StringHelper
import app.tracking3.AnalyticsManager
import app.util5.ErrorMessages
import app.utils.BaseHandlerHelper
import user.UserInfoManager
import login.UserLoginController
import ch.tcs.android.misc.controllers.ApplicationStateController
import ch.tcs.android.tcsframework.domain.model.ProductSubscribe
import ch.tcs.android.tcsframework.domain.model.login.Account
import ch.tcs.android.tcsframework.domain.model.login.PortfolioInfo
import ch.tcs.android.tcsframework.misc.errors.GetAccountException
import ch.tcs.android.tcsframework.misc.errors.TCSException
import com.valneZa.tcs.R
import dialogs2.DialogHelper
import performance.PerformanceManager
import app.contracts.CommonPreferenceManager
import lifecycle.ApplicationLifecycleListener
import logging.Logger

class AccountPresenter(private val analyticsTracker: AnalyticsManager, private val dialogHelper: DialogHelper, private val performanceManager: PerformanceManager, private val handlerUtils: BaseHandlerHelper, private val applicationStateController: ApplicationStateController, private val tcsNavigator: ScreenLauncher,
    private val commonPreferenceManager: CommonPreferenceManager, private val memberCardInfoUtils: MemberCardFactory,
                       private val userInfoManager: UserInfoManager, private val userLoginController: UserLoginController) : MenuPresenter() {

    /**
     * Last known account; it is null until a callback delivers one or userInfoManager already
     * holds one, and while null the view is never updated.
     */
    private var account: Account? = null
    /**
     * Error from the last portfolio load; the account callback also forwards this value, not its
     * own error, to the view.
     */
    private var error: TCSException? = null
    /**
     * Set on application pause so that only a resume following a pause restarts loading.
     */
    private var paused = false
    /**
     * Both loading flags are raised together by startDataLoading and cleared by their own
     * callback; the progress dialog stays until both are false.
     */
    private var accountLoading = false
    private var portfolioLoading = false
    private var portfolioInfoList: List<PortfolioInfo>? = null
    // Set when a load starts; the first view update of that load stops the performance timer
    private var refreshNeeded = true

    /**
     * Filled in place by onPortfolioInfoLoaded; the view receives a toList copy, so later refills
     * do not change lists already handed out.
     */
    private var productSubscriptions = ArrayList<ProductSubscribe>()

    /**
     * A pause drops the cached portfolio list; the matching resume reloads everything.
     */
    private var applicationStateListener = object: ApplicationLifecycleListener {
        override fun onApplicationPause() {
            paused = true
            portfolioInfoList = null
        }

        override fun onApplicationResume() {
            if (paused) {
                startDataLoading()
            }
            paused = false
        }
    }

    /**
     * If the error is set, a message dialog appears, but the view is still refreshed below with
     * the account, or with userInfoManager's account when the callback gives null.
     */
    private var accountCallback = {
        account: Account?, error: TCSException? ->
        accountLoading = false
        val currentAccount = userInfoManager.getAccount()
        if (error != null) {
            // The logout message is chosen only when error is the GetAccountException object
            // itself, compared with ==; any other error goes through getErrorMessage.
            var message =
                if (error == GetAccountException) StringHelper.getString(R.string.UserAccountLogoutMessage) else ErrorMessages.getErrorMessage(
                    error
                )

            // getErrorMessage may give null, so the unknown-error text ensures showMessage always
            // gets a string.
            if (message == null) {
                message = StringHelper.getString(R.string.UnknownError)
            }

            // Once the message is dismissed, the view refreshes only if the user is logged out or
            // there is still no account to show.
            dialogHelper.showMessage(message) {
                if ((!userInfoManager.isLoggedIn()) || (this.account == null)) {
                    getView()?.onRefresh()
                }
            }
        }
        this.account = account ?: currentAccount
        refreshAccountView(this.account, productSubscriptions.toList(), this.error)
    }

    /**
     * The progress dialog is hidden before the result is tracked and shown; a failure offers a
     * support button that opens contacts, and success shows a non-cancelable dialog whose OK
     * refreshes the view.
     */
    private fun deleteAccount() {
        dialogHelper.showProgressDialog()
        userInfoManager.deleteAccount { error: TCSException? ->
            dialogHelper.hideProgress()
            analyticsTracker.trackDeleteAccountResult(error == null)

            if (error != null) {
                Logger.log("Delete account exception = $error, message = " + ErrorMessages.getErrorMessage(error))
                dialogHelper.showDialog(
                    StringHelper.getString(R.string.DeleteAccountFailedTitle),
                    StringHelper.getString(R.string.DeleteAccountFailedMessage),
                    StringHelper.getString(R.string.OK),
                    StringHelper.getString(R.string.DeleteAccountSupport),
                    negativeAction = {
                        tcsNavigator.openContacts()
                        analyticsTracker.trackDeleteAccountSupport()
                    }
                )
            } else {
                dialogHelper.showDialog(
                    StringHelper.getString(R.string.DeleteAccountSuccessTitle),
                    StringHelper.getString(R.string.DeleteAccountSuccessMessage),
                    StringHelper.getString(R.string.OK),
                    cancelable = false,
                    positiveAction = { getView()?.onRefresh() })
            }
        }
    }

    /**
     * Concatenates each portfolio's subscriptions in order, for example portfolios with 2 and 1
     * subscriptions give 3; a null list gives an empty result.
     */
    private fun flattenProductSubscriptions(portfolioInfoList: List<PortfolioInfo>?): List<ProductSubscribe> {
        val result = ArrayList<ProductSubscribe>()
        if (portfolioInfoList != null) {
            for (portfolioInfo in portfolioInfoList) {
                result.addAll(portfolioInfo.productSubscriptions)
            }
        }

        return result
    }

    private var portfolioCallback = {
        portfolioInfoList: List<PortfolioInfo>?, error: TCSException? ->
        portfolioLoading = false
        onPortfolioInfoLoaded(portfolioInfoList, error)
    }

    /**
     * Replaces all shared portfolio state, including error, which becomes null after a successful
     * load.
     */
    private fun onPortfolioInfoLoaded(portfolioInfoList: List<PortfolioInfo>?, error: TCSException?) {
        this.portfolioInfoList = portfolioInfoList
        val subscriptions = flattenProductSubscriptions(portfolioInfoList)
        this.productSubscriptions.clear()
        this.productSubscriptions.addAll(subscriptions)
        this.error = error
        refreshAccountView(account, this.productSubscriptions.toList(), error)
    }

    /**
     * Registers the lifecycle listener and starts loading at once; clearView undoes both
     * registrations.
     */
    override fun setView(view: ProductSubscriptionCallback?) {
        super.setView(view)

        applicationStateController.addListener(applicationStateListener)

        startDataLoading()
    }

    override fun clearView() {
        super.clearView()

        applicationStateController.removeListener(applicationStateListener)

        userInfoManager.removeAccountListener(accountCallback)
        userInfoManager.removePortfolioListener(portfolioCallback)
    }

    /**
     * Opens the member card only when an account has been loaded and stored member card info
     * exists; otherwise only the tracking happens.
     */
    override fun onCreateMenu() {
        analyticsTracker.trackMenuCreated()

        val account = account
        if (account != null) {
            val memberCardInfo = commonPreferenceManager.getMemberCardInfo()
            if (memberCardInfo != null) {
                tcsNavigator.openMemberCard(memberCardInfo)
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem) {
        // Delete asks for confirmation first; the analytics delete-in-progress flag is set true or
        // false depending on the answer.
        if (menuItem.itemId == R.id.menu_delete_account) {
            analyticsTracker.trackDeleteAccountClicked()

            dialogHelper.showDialog(
                StringHelper.getString(R.string.DeleteAccountConfirmationTitle),
                StringHelper.getString(R.string.DeleteAccountConfirmationMessage),
                StringHelper.getString(R.string.ButtonYes),
                StringHelper.getString(R.string.ButtonNo),
                positiveAction = {
                    analyticsTracker.setDeleteInProgress(true)
                    deleteAccount()
                },
                negativeAction = {
                    analyticsTracker.setDeleteInProgress(false)
                }
            )
        } else if (menuItem.itemId == R.id.menu_logout) {
            // Logout is tracked as both attempted and successful before logout runs, and the view
            // then refreshes without waiting.
            Logger.log("logout in MyTCS")
            analyticsTracker.trackLogout()
            analyticsTracker.trackLogoutSuccess()
            userLoginController.logout()
            getView()?.onRefresh()
        }
    }

    override fun onDestroy() {
        analyticsTracker.trackScreenExit()
    }

    override fun onResume() {
        analyticsTracker.trackScreenEnter()
    }

    override fun onRefresh() {
        startDataLoading()
    }

    /**
     * Resets the timer and raises all flags before adding the listeners, so a callback that
     * arrives during registration sees a load in progress.
     */
    private fun startDataLoading() {
        refreshNeeded = true
        accountLoading = true
        portfolioLoading = true
        performanceManager.reset()
        dialogHelper.showNonCancelableProgressDialog()

        userInfoManager.addAccountListener(accountCallback)
        userInfoManager.addPortfolioListener(portfolioCallback)
    }


    private fun refreshAccountView(account: Account?, productSubscriptions: List<ProductSubscribe>, error: TCSException?) {
        // A second callback finds both flags false and closes the dialog, even if there is no
        // account.
        if (!accountLoading && !portfolioLoading) {
            dialogHelper.hideProgress()
        }

        if (account == null) {
            return
        }

        // The view work runs on handlerUtils; only the first update after each load start stops
        // the performance timer.
        handlerUtils.runOnHandler {
            if (refreshNeeded) {
                refreshNeeded = false
                performanceManager.stopTimer()
            }

            getView()?.onSubscriptionsLoaded(account, productSubscriptions, error)

            memberCardInfoUtils.updateMemberCard(getView()?.getContext(), account, productSubscriptions)
        }
    }
}
