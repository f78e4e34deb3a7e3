/*
 * Runs the main menu screen. It builds the card list, sends the view's clicks to the navigator,
 * the analytics manager and the preference stores, and keeps the shown account and logout button
 * in step with login changes. The login-state and account listeners are registered when the object
 * is built. The config, application-lifecycle and module-state listeners are added in setView, and
 * clearView removes all of these. Work that touches the view is mostly posted through
 * handlerUtils, and getView() can return null at any time, so nearly every view call uses a
 * null-safe call.
 */
package menu

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.tracking3.AnalyticsManager
import ch.tcs.android.domain.model.CardViewItem
import ch.tcs.android.domain.model.EmergencyItem
import ch.tcs.android.domain.model.EmptyItem
import ch.tcs.android.domain.model.PreviewItem
import ch.tcs.android.domain.model.SettingsItem
import ch.tcs.android.domain.model.TCSModuleItem
import ch.tcs.android.domain.model.membercard.MemberCardInfo
import ch.tcs.android.misc.controllers.ApplicationStateController
import ch.tcs.android.tcsframework.domain.model.ProductSubscribe
import ch.tcs.android.tcsframework.domain.model.login.Account
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.tcsframework.misc.errors.TCSException
import ch.tcs.android.tcsframework.misc.language.LocaleManager
import ch.tcs.android.tcsframework.presentation.TCSModule
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import com.valneZa.tcs.R
import modules.config.ModuleConfig
import modules.config.ModuleOrderListener
import app.bulletins.config.LoginConfig
import app.bulletins.link.DeepLinkHandler
import dialogs2.DialogHelper
import app.launcher.ScreenLauncher
import lifecycle.ApplicationLifecycleListener
import logging.Logger
import app.login2.AppLoginDelegate
import obremex.ModulesPresenter
import app.notifications2.NotificationPayloadHandler
import ui.list.ModuleStateObserver
import app.dialog3.DialogHost
import app.dialog3.DialogType
import app.dialog3.ModulesOrderChoice
import performance.PerformanceManager
import app.contracts.CommonPreferenceManager
import preferences.ErasePreferencesManager
import modules.ModulesManager
import app.contracts.NotBackupPreferencesContract
import app.core2.NotificationClickTracker
import app.strings2.StringResources
import app.utils.BaseHandlerHelper
import app.analytics.AnalyticsScreenTracker
import user.UserInfoManager
import login.UserLoginController
import app.deviceinfo.EventsApi2
import app.deviceinfo.MemberCardFactory
import app.deviceinfo.ServerNamesProvider
import app.view.ParkingView

class MenuPresenter(
    private val navigator: ScreenLauncher,
    private val firebaseConfigManager: ModuleConfig,
    private val intentUtils: EventsApi2,
    private val performanceManager: PerformanceManager,
    private val commonPreferenceManager: CommonPreferenceManager,
    private val notBackupPreferenceManager: NotBackupPreferencesContract,
    private var envUtils: ServerNamesProvider,
    private val alvi: AnalyticsScreenTracker,
    private val analyticsManager: AnalyticsManager,
    private val applicationStateController: ApplicationStateController,
    private var tcsAndroidPermissionManager: TCSAndroidPermissionManager,
    private val modulesStateManager: ModulesManager,
    private val systemNotificationsManager: NotificationPayloadHandler,
    private val dynamicLinksManager: DeepLinkHandler,
    private val componentsProvider: TCSComponentsProvider,
    private val frameworkDelegateManager: AppLoginDelegate,
    private val memberCardInfoUtils: MemberCardFactory,
    private val handlerUtils: BaseHandlerHelper,
    private val dialogHelper: DialogHelper,
    private val pushOpenTracker: NotificationClickTracker,
    private val userLoginController: UserLoginController,
    private val userInfoManager: UserInfoManager,
    private val erasePreferencesManager: ErasePreferencesManager
) : ModulesPresenter(), ModuleOrderListener {

    /**
     * Set to true when the application pauses and passed as the first argument of trackAppOpen.
     * Only loadData resets it to false.
     */
    private var paused = false
    /**
     * Set by onNavigationItemSelected and consumed by the next hide in onDrawerVisibilityChanged.
     */
    private var menuClosing = false

    private val appStateListener = object : ApplicationLifecycleListener {

        override fun onApplicationPause() {
            paused = true
        }

        override fun onApplicationResume() {
            // Each resume sends an app-open event, using the current paused value.
            trackScreenView()
        }
    }

    private val refreshListener: ModuleStateObserver = object : ModuleStateObserver {
        override fun onStateChanged() {
            // The rebuild and the module tracking run on the handler, not on the thread that
            // reported the state change.
            handlerUtils.post {
                refreshMenu()
                trackModules()
            }
        }
    }

    private val accountCallback: (Account?, TCSException?) -> Unit = { account: Account?, error: TCSException? ->
        if (account == null && !componentsProvider.provideUserComponent().isLoggedIn()) {
            commonPreferenceManager.clearMemberCardInfo()
            handlerUtils.post {
                getView()?.showAccount(account)
            }
        } else {
            if (account != null) {
                refreshMemberCardInfo(account)

                handlerUtils.post {
                    getView()?.showAccount(account)
                }
            }
        }
    }

    private val loggedInCallback: (Boolean) -> Unit = { isLoggedIn: Boolean ->
        handlerUtils.post {
            getView()?.showAccount(if (isLoggedIn) componentsProvider.provideUserComponent().getCachedAccountInfo() else null)
            if (!isLoggedIn) {
                commonPreferenceManager.clearMemberCardInfo()
            }
        }
        modulesStateManager.onUserLoginStateChanged(isLoggedIn)
        refreshMenu()
        getView()?.setLogoutVisible(isLoggedIn)
    }

    private var memberCardListener = object : AppLoginDelegate.MemberCardCallback {
        override fun onMemberCardReady(memberDetails: MemberCardInfo) {
            navigator.openMemberCard(memberDetails)
        }
    }

    /**
     * Rebuilt in place by buildMenuItems. The same ArrayList instance is passed to showCards in
     * setView.
     */
    private var menuItems = ArrayList<CardViewItem>()

    init {
        // These two listeners and the member card callback are added here, not in setView.
        // clearView removes them.
        userLoginController.addLoginStateListener(loggedInCallback)
        frameworkDelegateManager.memberCardCallback = memberCardListener
        userInfoManager.addAccountListener(accountCallback)
    }

    private fun checkFrameworkDelegate() {
        if (frameworkDelegateManager.hasLegacyLogin) {
            // The dialog is shown only while a legacy login is flagged. The flag is reset from the
            // dialog's callback.
            dialogHelper.showLogoutDialog {
                frameworkDelegateManager.resetLegacyLogin()
            }
        }
    }

    private fun logout() {
        analyticsManager.trackLogout()
        userLoginController.logout()
        Logger.log("logout in menu")
    }

    private fun openLegalScreen() {
        val url = firebaseConfigManager.url
        // With an empty config URL, the legal entry does nothing.
        if (url.isNotEmpty()) {
            navigator.openWebView(url, StringResources.getInstance().getString2(R.string.MenuLegal))
        }
    }

    private fun openMyTcsOrLogin() {
        if (userLoginController.isLoggedIn) {
            Logger.log("[${MenuPresenter::class.java.simpleName}] openMyTCSOrLoginScreen: loggedIn, opening MyTCS screen")
            navigator.openMyTcs()
        } else {
            Logger.log("[${MenuPresenter::class.java.simpleName}] openMyTCSOrLoginScreen: not loggedIn, opening login screen")
            // A user who is logged out reaches My TCS only after login succeeds, because openMyTcs
            // is deferred through runAfterLogin.
            navigator.runAfterLogin {
                navigator.openMyTcs()
            }
        }
    }

    private fun loadCachedAccount() {
        // Feeds the cached account through the same path as a live account update, so the member
        // card refresh and showAccount apply alike.
        accountCallback.invoke(componentsProvider.provideUserComponent().getCachedAccountInfo(), null)
    }

    private fun buildMenuItems() {
        // The order is fixed. The emergency item comes first, then the preview item (only if its
        // banner was not closed and the config reports isLoggedIn), then one item per module in
        // manager order, and settings last. Example: two modules with the banner closed gives
        // Emergency, Module, Module, Settings.
        menuItems.clear()
        menuItems.add(EmergencyItem)

        if (!commonPreferenceManager.isPreviewBannerClosed() && firebaseConfigManager.isLoggedIn) {
            menuItems.add(PreviewItem)
        }

        modulesStateManager.modules.forEach {
            menuItems.add(TCSModuleItem(it))
        }

        if (menuItems.isEmpty()) {
            menuItems.add(EmptyItem)
        }
        menuItems.add(SettingsItem)
    }

    private val dialogListener = object : DialogHost {
        // Uses !!, so reading context throws if no view is attached.
        override val context: Context
            get() = getView()!!.getContext()

        override fun showDialog(dialogType: DialogType, callback: (choice: ModulesOrderChoice) -> Unit) {
            showChoiceDialog(dialogType, callback)
        }
    }

    private fun showChoiceDialog(dialogType: DialogType, callback: (choice: ModulesOrderChoice) -> Unit) {
        // The ORDER_CHOICE_DIALOG maps true to USE_SUGGESTED and false to KEEP_EXISTING. The
        // ORDER_HINT_DIALOG maps true to SHOW_DEMO and also opens settings with true, and maps
        // false to GOT_IT. For any other dialog type the callback is never called.
        if (dialogType == DialogType.ORDER_CHOICE_DIALOG) {
            dialogHelper.observeNetworkState {
                callback.invoke(if (it) ModulesOrderChoice.USE_SUGGESTED else ModulesOrderChoice.KEEP_EXISTING)
            }
        } else if (dialogType == DialogType.ORDER_HINT_DIALOG) {
            dialogHelper.observePermission {
                callback.invoke(if (it) ModulesOrderChoice.SHOW_DEMO else ModulesOrderChoice.GOT_IT)
                if (it) {
                    navigator.openSettings(true)
                }
            }
        }
    }

    private fun trackScreenView() {
        val userComponent = componentsProvider.provideUserComponent()
        val isLoggedIn = userLoginController.isLoggedIn
        // Density is null when no view or context is attached. The personal reference is sent only
        // for a logged-in user and is null if no account is cached.
        val density = getView()?.getContext()?.resources?.displayMetrics?.densityDpi
        if (!isLoggedIn) {
            analyticsManager.trackAppOpen(paused, isLoggedIn, null, density)
        } else {
            analyticsManager.trackAppOpen(paused,
                    isLoggedIn,
                    userComponent.getCachedAccountInfo()?.personalReference,
                    density)
        }
    }

    private fun trackModules() {
        // Joins the module names with ", " and then drops the trailing separator. Example: modules
        // A and B give "A, B, ", and dropLast(2) yields "A, B". With no modules the string stays
        // empty.
        val stringBuilder = StringBuilder()
        modulesStateManager.modules.forEach {
            stringBuilder.append("${it.name}, ")
        }
        val list = stringBuilder.toString()
        analyticsManager.trackModuleList(list.dropLast(2))
    }

    private fun refreshMenu() {
        // The list is rebuilt at once on the calling thread, and only the view's refreshModules is
        // posted.
        buildMenuItems()
        handlerUtils.post {
            getView()?.refreshModules()
        }
    }

    private fun refreshMemberCardInfo(account: Account) {
        val stored = commonPreferenceManager.getMemberCardInfo()
        // The language is null when no view is attached, so a stored card is then compared against
        // null.
        val lang = getView()?.getContext()?.let { LocaleManager.getSelectedLanguage(it) }

        // The portfolio is fetched only when no card is stored or the stored card's language
        // differs from the selected one. Otherwise the stored card is kept.
        if (stored == null || stored.language != lang) {

            componentsProvider.provideUserComponent().getPortfolioInfo { portfolios, _ ->
                val subs = ArrayList<ProductSubscribe>()
                // Flattens every portfolio's subscriptions into one list. A null portfolio list or
                // a null subscription list adds nothing, and the error argument is ignored.
                portfolios?.forEach {
                    it.productSubscriptions?.let { it2 -> subs.addAll(it2) }
                }
                memberCardInfoUtils.updateMemberCard(getView()?.getContext(), account, subs)
            }
        }
    }

    private fun openSupport() {
        navigator.openAppIntro()
    }

    private fun registerConfigListener() {
        firebaseConfigManager.addListener(this)
    }

    private fun unregisterConfigListener() {
        firebaseConfigManager.removeListener(this)
    }

    override fun onProfileClicked() {
        Logger.log("[${MenuPresenter::class.java.simpleName}] profile/login button clicked")

        analyticsManager.trackProfileOpen()
        openMyTcsOrLogin()
    }

    override fun onModuleShown(position: Int) {
        if (position == -1) {
            return
        }

        // Positions past the end of the module list are ignored. Example: with three modules,
        // position 3 tracks nothing and position 2 tracks the third module.
        if (position < modulesStateManager.modules.size) {
            val module = modulesStateManager.modules[position]
            analyticsManager.trackModuleView(module.id)
        }
    }

    override fun setView(view: ParkingView?) {
        // The super call comes first so that getView() returns the new view. A null view stops
        // here after the super call.
        super.setView(view)
        view ?: return
        // The dialog callback is set before prepareDashboard, so any dialog the preparation asks
        // for can reach showChoiceDialog.
        modulesStateManager.setDashboardCallback(dialogListener)
        modulesStateManager.prepareDashboard(view.getContext())

        val isTestServer = isTestServer()
        registerConfigListener()

        applicationStateController.addListener(appStateListener)
        if (notBackupPreferenceManager.isOptedOut) {
            alvi.trackActivity()
        }

        modulesStateManager.addModuleStateListener(refreshListener)
        buildMenuItems()

        // The items are built before showCards so the first render already holds the full list.
        getView()?.showCards(menuItems)

        componentsProvider.provideUserComponent()

        // For a user already logged in, the cached account is shown at once and the logout entry
        // is made visible, without waiting for a login callback.
        if (userLoginController.isLoggedIn) {
            loadCachedAccount()
            view.setLogoutVisible(true)
        }

        view.showServerName(isTestServer)
        view.hideDebugSection()

        checkFrameworkDelegate()

        // While the config reports no login, a finished config request rebuilds the menu once the
        // config reports isLoggedIn, so the preview item can appear.
        if (!firebaseConfigManager.isLoggedIn) {
            firebaseConfigManager.observeRequest {
                if (firebaseConfigManager.isLoggedIn) {
                    refreshMenu()
                }
            }
        }
    }

    override fun clearView() {
        // Each listener added in init or setView is removed here, including the login and account
        // listeners registered at construction.
        super.clearView()

        unregisterConfigListener()
        applicationStateController.removeListener(appStateListener)
        modulesStateManager.setDashboardCallback(null)

        frameworkDelegateManager.memberCardCallback = null
        modulesStateManager.removeModuleStateListener(refreshListener)
        userLoginController.removeLoginStateListener(loggedInCallback)
        userInfoManager.removeAccountListener(accountCallback)
    }

    /**
     * A custom server being set counts as the test server. onServerSelected compares against this
     * value.
     */
    fun isTestServer(): Boolean = envUtils.isCustomServerSet()

    override fun onServerSelected(useTestServer: Boolean) {
        // Nothing happens when the requested state already matches the current server setting, so
        // repeated calls do not re-post the delayed openAppInfo.
        if (useTestServer != isTestServer()) {
            // The choice is saved to the non-backed-up preferences before the application
            // component switches servers.
            notBackupPreferenceManager.isDefaultEnabled = useTestServer
            getView()?.showServerName(useTestServer)
            componentsProvider.provideApplicationDelegateComponent().updateUsedServer(useTestServer)
            // The 200 ms delay lets the server switch and the shown server name apply before
            // openAppInfo runs on the handler.
            handlerUtils.postDelayed({
                openAppInfo()
            }, 200)
        }
    }

    override fun onNavigationItemSelected(screen: Int) {
        // The screen codes are checked in this order and only the first match acts. The code for
        // My TCS takes the same path as the profile button, apart from the profile analytics
        // event.
        if (screen == LoginConfig.codeOne) {
            navigator.openContacts()
        } else if (screen == LoginConfig.codeFour) {
            analyticsManager.trackRefreshEvent()
            getView()?.showProgress()
        } else if (screen == LoginConfig.codeThree) {
            navigator.openSettings()
        } else if (screen == LoginConfig.codeTwo) {
            navigator.openTranslationServices()
        } else if (screen == LoginConfig.codeNone) {
            Logger.log("[${MenuPresenter::class.java.simpleName}] My TCS screen clicked")

            openMyTcsOrLogin()
        } else if (screen == LoginConfig.codeSix) {
            logout()
        } else if (screen == LoginConfig.codeSeven) {
            openSupport()
        } else if (screen == LoginConfig.codeFive) {
            openLegalScreen()
        } else if (screen == LoginConfig.codeEight) {
            // The view's push switch is set from the current opt-out flag.
            getView()?.setPushEnabled(notBackupPreferenceManager.isOptedOut)
        } else if (screen == LoginConfig.codeNine) {
            getView()?.onResume2()
        } else if (screen == LoginConfig.codeTen) {
            erasePreferencesManager.erase()
        } else if (screen == LoginConfig.codeEleven) {
            getView()?.clearDialogs()
        } else if (screen == LoginConfig.codeTwelve) {
            getView()?.onPause2()
        }
        // Set after every menu action, including unknown codes, so that the next
        // onDrawerVisibilityChanged(false) skips the close event once and then resets the flag.
        menuClosing = true
    }

    /**
     * A hide that follows a menu action is not counted as a close: the flag set by
     * onNavigationItemSelected is consumed here and cleared, so only the next hide is skipped.
     */
    override fun onDrawerVisibilityChanged(visible: Boolean) {
        // A show always tracks a menu open and leaves menuClosing as it is. Example: a menu action
        // sets the flag, the next hide clears it without an event, and the hide after that tracks
        // a close.
        if (visible) {
            analyticsManager.trackMenuOpen()
        } else if (!menuClosing) {
            analyticsManager.trackMenuClose()
        } else {
            menuClosing = false
        }
    }

    override fun onEmergencyClicked() {
        analyticsManager.trackBackPressed()
        navigator.openEmergency()
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        // The value is read once, so both the tracking branch and the stored flag use the state
        // from before this call.
        val isOptedOut = notBackupPreferenceManager.isOptedOut
        if (isOptedOut) {
            alvi.trackView()
        } else if (!isOptedOut) {
            alvi.trackActivity()
        }
        notBackupPreferenceManager.isOptedOut = !isOptedOut
    }

    override fun onModuleSettingsClicked(tcsModule: TCSModule) {
        modulesStateManager.onModuleExpandedStateChanged(tcsModule)

        // The enabled state is read after onModuleExpandedStateChanged, so the analytics event
        // carries whatever the manager reports after handling the change.
        val isEnabled: Boolean = modulesStateManager.isModuleEnabled(tcsModule.id)
        analyticsManager.trackModuleVisibility(tcsModule.id, isEnabled)
    }

    @Suppress("DEPRECATION")
    override fun restoreState(bundle: Bundle?) {
        // The click tracker receives the bundle even when it is null. The notification manager
        // handles a present bundle, and with no bundle it dismisses pending notifications instead.
        pushOpenTracker.handleNotificationClick(bundle)
        if (bundle != null) {
            systemNotificationsManager.handleBundle(bundle)
        } else {
            systemNotificationsManager.dismissPending()
        }
    }

    override fun onLanguageSelected(language: String) {
        // The language change and the empty state apply only when a view with a context is
        // attached.
        getView()?.getContext()?.let {
            LocaleManager.onAppLanguageChanged(it, language)
            getView()?.showEmptyState()
        }
    }

    override fun onModuleClicked(tcsModule: TCSModule) {
        analyticsManager.trackModuleOpen(tcsModule.id)
        // The module details open only if the module has a view. The open event is tracked either
        // way.
        tcsModule.moduleView?.openModuleDetails()
    }

    /**
     * Only the exact pair requestCode 1 and resultCode 101 triggers a reload; all other values are
     * ignored.
     */
    override fun onActivityResult(resultCode: Int, requestCode: Int) {
        if (requestCode == 1 && resultCode == 101) {
            // The cached account is loaded before the menu is rebuilt, so the account and the
            // logout entry update together.
            loadCachedAccount()
            refreshMenu()
            getView()?.setLogoutVisible(true)
        }
    }

    override fun loadData() {
        analyticsManager.trackMenuClose()
        // Clears the pause flag so the next app-open event reports false.
        if (paused) {
            paused = false
        }
    }

    override fun clearCache() {
        analyticsManager.trackClearCache()
        val lcPath = firebaseConfigManager.tag
        // The config tag is opened as a URL only when it is neither null nor empty. The
        // clear-cache event is tracked either way.
        if (!lcPath.isNullOrEmpty()) {
            intentUtils.openUrl(lcPath)
        }
    }

    override fun onDestroyed() {
        analyticsManager.trackDestroyed()
        // Marking the banner closed and then rebuilding removes the preview item from the list.
        commonPreferenceManager.setPreviewBannerClosed(true)
        refreshMenu()
    }

    override fun onPreviewLoaded() {
        analyticsManager.trackLoading()
    }

    override fun openAppInfo() {
        intentUtils.openAppInfo()
    }

    override fun onSettingsClicked() {
        navigator.openSettings()
    }

    override fun openPermissions() {
        intentUtils.openPermissions()
    }

    override fun openLink(uri: Uri) {
        // The deep link handler receives the navigator so it can open the target screen itself.
        dynamicLinksManager.handle(uri, navigator)
    }

    override fun onLogin() {
        getView()?.hideEmptyState()
    }

    override fun onExpandedChanged(expanded: Boolean) {
        // Only collapsing is tracked. Expanding sends no event.
        if (!expanded) {
            analyticsManager.trackCollapsed()
        }
    }
}
