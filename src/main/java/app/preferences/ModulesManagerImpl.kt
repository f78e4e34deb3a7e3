/*
 * Decides which dashboard modules are active, in what order, and which are offered as inactive. It
 * merges three inputs: remote module configuration, the per-module states stored through the data
 * source, and the user's login state. prepareModulesList is the central rebuild. It is run on
 * startup, on remote config changes, on login changes, on refresh and after user edits, and it
 * tells registered observers on the main thread when the lists change. Persistence runs on the IO
 * dispatcher and dashboard drawing on Main. The reordering dialog's answer is stored in
 * preferences, so later launches either reapply the suggested order or keep the user's.
 */
package app.preferences

import android.content.Context

import androidx.annotation.VisibleForTesting
import app.bulletins.ext.getAppVersionCode
import app.dialog3.DialogHost
import app.dialog3.ModulesOrderChoice
import app.dialog3.DialogType
import logging.Logger2
import app.contracts.CommonPreferenceManager
import app.contracts.DataSource
import modules.ModulesManager
import ch.velridex.module.tcs.android.TCSBenefitsModule
import ch.tcs.android.audiobulletinsmodule.DalnoNorModule
import ch.tcs.android.domain.model.NotificationsModuleState
import ch.tcs.android.domain.model.TCSModuleState
import ch.tcs.android.cyvaria.CyvariaModule
import ch.tcs.android.newsmodule.NewsModule
import ch.tcs.android.parking2020.ParkingModule
import ch.tcs.android.presentation.main.modules.GasModule
import ch.tcs.android.bratatix.BratatixModule
import ch.tcs.android.tcsevents.EventsModule
import ch.tcs.android.tcsframework.presentation.TCSModule
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import ch.tcs.android.traffic2020.TrafficModule
import com.pellefen.pellefen_tcs_module_android.TravelSafetyModule
import modules.config.ModuleConfig
import modules.config.ModuleOrderListener
import ui.list.ModuleStateObserver
import ui.util.disableModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModulesManagerImpl constructor(
    private val modulesStateManager: DataSource,
    private val tcsComponentsProvider: TCSComponentsProvider,
    private val firebaseConfigManager: ModuleConfig,
    private val preferences: CommonPreferenceManager
) : ModulesManager {

    /**
     * Host used to show the ordering dialogs and to supply the context for drawing modules; while
     * it is null, no dialog is shown and no module is added to the dashboard.
     */
    private var dashboardCallback: DialogHost? = null
    private val shownModuleIds = mutableSetOf<String>() // on the open dashboard (main thread only)

    private val moduleStateListeners: MutableList<ModuleStateObserver> = mutableListOf()
    /**
     * Replaced as a whole list by prepareModulesList rather than edited in place; readers take a
     * copy with toList.
     */
    @Volatile private var activeModules: MutableList<TCSModule> = mutableListOf()
    @Volatile private var inactiveModules: MutableList<TCSModule> = mutableListOf()
    /**
     * Filled from the remote order. While it is empty, getModulesToDisplay falls back to
     * defaultModules.
     */
    private val suggestedModules: MutableList<TCSModule> = mutableListOf()

    /**
     * Remote config names modules by their Kotlin class simple name. Every name lookup in this
     * class matches against this list, so a module missing here can never be picked by remote
     * config.
     */
    private val defaultModules: List<TCSModule> by lazy {
        listOf(
            GasModule.getInstance(),
            ParkingModule.getInstance(),
            TrafficModule.instance,
            TCSBenefitsModule(),
            NewsModule.getInstance(),
            CyvariaModule.getModule(),
            BratatixModule.instance,
            TravelSafetyModule.getInstance(),
            DalnoNorModule.instance,
            EventsModule.getInstance()
        )
    }

    init {
        firebaseConfigManager.addListener(object : ModuleOrderListener {
            override fun onModulesChanged(
                modulesOrder: List<String>,
                disabledModulesList: List<String>,
                loggedInOnlyModules: List<String>
            ) {
                // Runs off the main thread. The logged-in-only ids are stored first so that the
                // rebuild below already sees them. Order names that match no default module are
                // dropped, so an order with only unknown names leaves suggestedModules empty and
                // the defaults are used.
                GlobalScope.launch {
                    setLoggedInOnlyModules(loggedInOnlyModules)
                    suggestedModules.clear()
                    suggestedModules.addAll(modulesOrder.mapNotNull { moduleName ->
                        defaultModules.firstOrNull { it::class.java.simpleName == moduleName }
                    })
                    prepareModulesList()
                }
            }
        })
    }

    private suspend fun askUserAboutModulesOrdering(context: Context) {
        // The dialog is only shown once the remote config request is observed to finish, so the
        // suggested order compared below is the remote one when available.
        firebaseConfigManager.observeRequest {
            GlobalScope.launch(Dispatchers.Main) {
                val suggestedIds = getDefaultModuleIdsOrder()
                val activeIds = getLocalActiveModuleIds()

                // If the suggested order already equals the stored active order, there is nothing
                // to choose, so only a hint is shown; otherwise the user picks between the
                // suggested and the existing order.
                val shouldShowHintDialog = suggestedIds.isSameIdList(activeIds)

                dashboardCallback?.showDialog(
                    dialogType = if (shouldShowHintDialog) DialogType.ORDER_HINT_DIALOG else DialogType.ORDER_CHOICE_DIALOG
                ) { choice ->
                    preferences.setModulesOrderUserChoice(choice)
                    // The app version code is stored together with the user's choice.
                    preferences.setCustomModulesOrderVersion(context.getAppVersionCode().toInt())
                    launchUserChoiceHandling(choice)
                }
            }
        }
    }

    private fun getDefaultModuleIdsOrder(): List<String> {
        val remoteValue = firebaseConfigManager.moduleOrder
        // Used only when remote config gives no module order.
        val fallback = defaultModules.map { it.id }
        return resolveModuleIds(configList = remoteValue, fallbackList = fallback)
    }

    private fun displayOnDashboard(context: Context) {
        // Cleared and refilled so that it mirrors exactly what this pass draws; prepareModulesList
        // and displayOnDashboardIfNeeded rely on it to avoid drawing a module twice.
        shownModuleIds.clear()
        getActiveModules().forEach { module ->
            module.displayOnDashboard(context)
            shownModuleIds.add(module.id)
            module.notificationsProvider?.let { notificationsProvider ->
                if (notificationsProvider.isPushNotificationsCanBeReceived()) {
                    val moduleState = modulesStateManager.getModuleState(moduleId = module.id)
                    // A module without a stored state is told that push notifications are off.
                    notificationsProvider.updateReceivePushNotificationsStatus(moduleState?.isNotificationsEnabled ?: false)
                }
            }
        }
        updatePushNotificationsStatus()
    }

    private fun deactivateModules(
        modules: List<TCSModule>,
        currentActiveIds: List<String>
    ) {
        modules.forEach { module ->
            modulesStateManager
                .getModuleState(module.id)?.apply {
                    // Marks the stored state inactive even for modules that were not active
                    // before; only previously active modules are also disabled on screen.
                    isModuleActive = false
                }

            if (currentActiveIds.contains(module.id)) {
                module.disableModule()
            }
        }
    }

    private suspend fun displayOnDashboardIfNeeded(
        activeModulesList: List<TCSModule>,
        previousActiveModulesIDs: List<String>
    ) {

        // The list index becomes the stored position, so the order of activeModulesList is the
        // order that is saved. For example, [News, Gas] gives News position 0 and Gas position 1.
        activeModulesList.forEachIndexed { index, module ->
            modulesStateManager
                .getModuleState(module.id)?.apply {
                    modulePosition = index
                    isModuleActive = true
                }

            if (!previousActiveModulesIDs.contains(module.id)) {
                // Only modules that were not active before are drawn, on the main thread and only
                // while the host has a context.
                withContext(Dispatchers.Main) {
                    dashboardCallback?.context?.let { context ->
                        module.displayOnDashboard(context)
                        shownModuleIds.add(module.id)
                    }
                }
            }
        }
    }

    /**
     * Active stored states in ascending modulePosition order. This is only used when no explicit
     * active-id list is stored.
     */
    private fun getSortedActiveModuleIds(): List<String> {
        return modulesStateManager
            .moduleStates
            .filter { it.isModuleActive }
            .sortedWith { o1, o2 -> compareModulePositions(o1, o2) }
            .map { it.moduleId }
    }

    private fun getModulesToDisplay(): List<TCSModule> {
        return suggestedModules.ifEmpty { defaultModules }
    }

    private fun getLoggedInOnlyIds(): List<String> {
        return resolveModuleIds(firebaseConfigManager.getLoggedInOnlyModules(), emptyList())
    }

    private fun getModuleIdsForDashboard(): List<String> {
        val modulesForDashboard = mutableListOf<String>()

        modulesForDashboard.addAll(getSortedActiveModuleIds())

        // Nothing is marked active yet, so every displayable module starts as active, in display
        // order.
        if (modulesForDashboard.isEmpty()) {
            modulesForDashboard.addAll(getModulesToDisplay().map { it.id })
        }

        return modulesForDashboard
    }

    private fun getConfiguredInactiveIds(): List<String> {
        return resolveModuleIds(
            configList = firebaseConfigManager.disabledModules,
            fallbackList = modulesStateManager.getLoggedInOnlyModules()
        )
    }

    /**
     * Maps class simple names to module ids, dropping unknown names. The fallback is used only
     * when the config list is empty, not when every name fails to match. For example,
     * ["NewsModule", "Foo"] gives just the News module id.
     */
    private fun resolveModuleIds(configList: List<String>, fallbackList: List<String>): List<String> {
        if (configList.isNotEmpty()) {
            return configList.mapNotNull { moduleName ->
                defaultModules.firstOrNull { it::class.java.simpleName == moduleName }?.id
            }
        }

        return fallbackList
    }

    @Suppress("NestedBlockDepth")
    @VisibleForTesting
    internal suspend fun prepareModulesList(forceNotify: Boolean = false) {
        // Snapshots taken before the rebuild, for the change check further down.
        val prevActiveIds = activeModules.map { it.id }
        val prevInactiveIds = inactiveModules.map { it.id }

        val tempActiveModules: MutableList<TCSModule> = mutableListOf()
        val tempInactiveModules: MutableList<TCSModule> = mutableListOf()

        val activeModulesIds: MutableList<String> = mutableListOf()
        activeModulesIds.addAll(getLocalActiveModuleIds())

        // With no stored active ids, the dashboard ids are derived and persisted, so the next
        // rebuild reads them back from storage.
        if (activeModulesIds.isEmpty()) {
            activeModulesIds.addAll(getModuleIdsForDashboard())
            modulesStateManager.setLocalActiveModuleIds(activeModulesIds)
        }

        val modulesToDisplay = getModulesToDisplay()
        val modulesIds = modulesToDisplay.map { it.id }

        val inactiveModulesIds: MutableList<String> = mutableListOf()

        // Inactive ids keep display order. For example, display [A, B, C] with active [B, A] gives
        // inactive [C], while active keeps the stored order [B, A].
        for (moduleId in modulesIds) {
            if (!activeModulesIds.contains(moduleId)) {
                inactiveModulesIds.add(moduleId)
            }
        }

        setModulesActiveState(activeModulesIds, tempActiveModules, true)
        setModulesActiveState(inactiveModulesIds, tempInactiveModules, false)

        // States changed by setModulesActiveState and any newly created states are written out
        // even when nothing is then reported.
        saveModuleStates()

        val tempActiveIds = tempActiveModules.map { it.id }
        val tempInactiveIds = tempInactiveModules.map { it.id }

        // dont notify if nothing changes
        if (!forceNotify && tempActiveIds.isSameIdList(prevActiveIds) && tempInactiveIds.isSameIdList(prevInactiveIds)) {
            return
        }
        activeModules = tempActiveModules
        inactiveModules = tempInactiveModules

        // Modules let in while the dashboard is open (by remote config or sign-in) show their content there too.
        withContext(Dispatchers.Main) {
            dashboardCallback?.context?.let { c -> tempActiveModules.filter { it.id !in shownModuleIds }.forEach { it.displayOnDashboard(c); shownModuleIds.add(it.id) } }
        }
        notifyModulesChangesListeners()
    }

    private fun setModulesActiveState(
        moduleIds: List<String>,
        targetList: MutableList<TCSModule>,
        isActive: Boolean
    ) {
        // These lookups are evaluated once per call, so one rebuild sees a single login state and
        // config.
        val availableModules = getModulesToDisplay()
        val blockedModulesIds = getConfiguredInactiveIds()
        val loggedInOnlyIds = getLoggedInOnlyIds()
        val isUserLoggedIn = tcsComponentsProvider.provideUserComponent().isLoggedIn()
        val storedStates = modulesStateManager.moduleStates

        // Logged-in-only ids are skipped only while logged out. Blocked ids are skipped only
        // while logged out.
        moduleIds.forEach { id ->
            if (!isUserLoggedIn && loggedInOnlyIds.contains(id)) return@forEach
            if (!isUserLoggedIn && blockedModulesIds.contains(id)) return@forEach

            // Ids that no displayable module carries are skipped, so stale stored ids never reach
            // the lists.
            val module = availableModules.find { it.id == id } ?: return@forEach
            val moduleState = storedStates.find { it.moduleId == id }
                ?: modulesStateManager.addModuleState(module, getModulesToDisplay())

            moduleState.isModuleActive = isActive
            targetList.add(module)
        }
    }

    private fun List<String>.isSameIdList(secondList: List<String>): Boolean {
        // Plain list equality: the same ids in a different order are not the same.
        return this == secondList
    }

    private fun updatePushNotificationsStatus() {
        // Iterates a copy, since activeModules may be swapped by a concurrent rebuild. Modules
        // without a stored state are left untouched here.
        activeModules.toList().forEach { module ->
            if (module.notificationsProvider?.isPushNotificationsCanBeReceived() == true) {
                modulesStateManager.getModuleState(module.id)?.apply {
                    module.notificationsProvider?.updateReceivePushNotificationsStatus(isNotificationsEnabled)
                }
            }
        }
    }

    private suspend fun notifyModulesChangesListeners() {
        withContext(Dispatchers.Main) {
            // Observers are always called on the main thread.
            moduleStateListeners.forEach { observer -> observer.onStateChanged() }
        }
    }

    override fun initModules(context: Context) {
        // One module failing to init is logged and does not stop the others from initialising.
        getModulesToDisplay().toList().forEach { module ->
            try {
                module.init(context)
            } catch (exception: Exception) {
                Logger2.logError(exception)
            }
        }
        // The rebuild runs in the background, so the lists may still be empty right after this
        // returns.
        GlobalScope.launch { prepareModulesList() }
    }

    override fun addModuleStateListener(moduleStateListener: ModuleStateObserver) {
        // Adding the same observer twice has no effect.
        if (moduleStateListeners.contains(moduleStateListener)) return

        moduleStateListeners.add(moduleStateListener)
    }

    override fun removeModuleStateListener(moduleStateListener: ModuleStateObserver) {
        moduleStateListeners.remove(moduleStateListener)
    }

    private suspend fun setLoggedInOnlyModules(modulesIds: List<String>) {
        withContext(Dispatchers.IO) {
            modulesStateManager.setLoggedInOnlyModules(modulesIds)
        }
    }

    private suspend fun saveSuggestedOrderAndRebuildModulesList() {
        withContext(Dispatchers.IO) {
            // Overwrites the stored active ids with the suggested order and then rebuilds.
            // prepareModulesList switches to Main itself for drawing and notifying.
            modulesStateManager.setLocalActiveModuleIds(getDefaultModuleIdsOrder())
            prepareModulesList()
        }
    }

    private fun handleLastUserChoice(context: Context) {
        // With a stored choice, or on first launch, no dialog is shown. A null choice on first
        // launch also differs from KEEP_EXISTING, so the suggested order is applied once the
        // config request finishes.
        if (preferences.getModulesOrderUserChoice() != null || preferences.isFirstAppLaunch()) {
            if (preferences.getModulesOrderUserChoice() != ModulesOrderChoice.KEEP_EXISTING) {
                firebaseConfigManager.observeRequest {
                    GlobalScope.launch { saveSuggestedOrderAndRebuildModulesList() }
                }
            }
        } else {
            // Neither a stored choice nor a first launch: the user is asked.
            GlobalScope.launch { askUserAboutModulesOrdering(context) }
        }
    }

    private fun launchUserChoiceHandling(choice: ModulesOrderChoice) =
        GlobalScope.launch {
            when (choice) {
                ModulesOrderChoice.USE_SUGGESTED -> {
                    // Newly active modules are drawn before the suggested order is saved, while
                    // the current active ids still tell which ones are new.
                    val currentActiveIds = activeModules.map { it.id }
                    val modulesList = getModulesToDisplay()
                    displayOnDashboardIfNeeded(modulesList, currentActiveIds)
                    saveSuggestedOrderAndRebuildModulesList()
                }
                ModulesOrderChoice.KEEP_EXISTING -> {
                    // no action needed
                }
                else -> {}
            }
        }

    override fun getActiveModules(): List<TCSModule> {
        return activeModules.toList()
    }

    override fun getInactiveModules(): List<TCSModule> {
        return inactiveModules.toList()
    }

    /**
     * Forced, so observers are notified even when the lists did not change.
     */
    override fun refreshModulesList() {
        GlobalScope.launch {
            prepareModulesList(true)
        }
    }

    override fun saveModuleStateChanges(
        activeModulesList: List<TCSModule>,
        inactiveModulesList: List<TCSModule>,
        notificationsStates: List<NotificationsModuleState>?
    ) {
        GlobalScope.launch {
            // Order changes are handled before notification switches, and the states are saved
            // last so that both land in one write.
            handleModulesOrderManualUpdatesIfNeeded(activeModulesList, inactiveModulesList)
            notificationsStates?.let {
                notificationsStates.forEach { moduleNotificationState ->
                    applyNotificationsState(activeModulesList, moduleNotificationState)
                }
            }
            saveModuleStates()
        }
    }

    private suspend fun handleModulesOrderManualUpdatesIfNeeded(
        activeModulesList: List<TCSModule>,
        inactiveModulesList: List<TCSModule>
    ) {
        val newActiveModulesIds = activeModulesList.map { it.id }
        val existingActiveModulesIds = activeModules.map { it.id }

        // When the order is unchanged, only notification changes apply, through the caller.
        if (newActiveModulesIds.isSameIdList(existingActiveModulesIds)) return

        // dashboard handling
        displayOnDashboardIfNeeded(activeModulesList, existingActiveModulesIds)
        deactivateModules(inactiveModulesList, existingActiveModulesIds)

        // cache, prefs and lists synchronisation
        modulesStateManager.setLocalActiveModuleIds(newActiveModulesIds)
        // Recording KEEP_EXISTING stops handleLastUserChoice from later overwriting the user's
        // manual order with the suggested one.
        preferences.setModulesOrderUserChoice(ModulesOrderChoice.KEEP_EXISTING)
        prepareModulesList()
    }

    private fun applyNotificationsState(activeModulesList: List<TCSModule>, moduleNotificationState: NotificationsModuleState) {
        // The module may be absent when it is not active; its stored switch is still updated, but
        // no provider is told.
        val module = activeModulesList.firstOrNull { it.id == moduleNotificationState.moduleId }

        val activeModuleState = modulesStateManager.getModuleState(moduleNotificationState.moduleId)

        val notificationSwitchStateChanged =
            activeModuleState?.isNotificationsEnabled != moduleNotificationState.isNotificationsEnabled
        // Acts only when the switch really differs from the stored value, so an unchanged entry
        // triggers no provider call.
        if (notificationSwitchStateChanged) {
            module?.notificationsProvider?.updateReceivePushNotificationsStatus(moduleNotificationState.isNotificationsEnabled)
            activeModuleState?.isNotificationsEnabled = moduleNotificationState.isNotificationsEnabled
        }
    }

    private suspend fun getLocalActiveModuleIds(): List<String> {
        return withContext(Dispatchers.IO) {
            modulesStateManager.getLocalActiveModuleIds()
        }
    }

    private suspend fun saveModuleStates() {
        withContext(Dispatchers.IO) {
            modulesStateManager.saveModuleStates()
        }
    }

    @VisibleForTesting
    private fun compareModulePositions(
        o1: TCSModuleState,
        o2: TCSModuleState
    ) = o1.modulePosition.compareTo(o2.modulePosition)

    override fun getModulesToDisplayList() = getModulesToDisplay()

    override val modules: List<TCSModule>
        get() = getModulesToDisplay()

    /**
     * True only for modules in the current active list, regardless of what is stored.
     */
    override fun isModuleEnabled(moduleId: String): Boolean = activeModules.toList().any { it.id == moduleId }

    override fun setDashboardCallback(callback: DialogHost?) {
        dashboardCallback = callback
    }

    override fun prepareDashboard(context: Context) {
        // The choice is handled before drawing, but the reorders it starts run asynchronously and
        // may finish after this draw.
        handleLastUserChoice(context)
        displayOnDashboard(context)
    }

    override fun onUserLoginStateChanged(loggedIn: Boolean) {
        GlobalScope.launch {
            // The rebuild finishes first, so the ParkingModule lookup sees the active list for the
            // new login state.
            prepareModulesList()
            getActiveModules()
                .filterIsInstance<ParkingModule>()
                .firstOrNull()?.setModuleViewEnabled(loggedIn)
        }
    }

    override fun isModuleExpanded(moduleId: String): Boolean =
        modulesStateManager.getModuleState(moduleId)?.isModuleExpanded ?: true

    override fun onModuleExpandedStateChanged(tcsModule: TCSModule) {
        val isExpanded = isModuleExpanded(tcsModule.id)

        // The view is toggled at once, while the stored flag is flipped and saved in the
        // background.
        tcsModule.moduleView?.updateState(isExpanded.not())

        GlobalScope.launch {
            modulesStateManager.getModuleState(tcsModule.id)?.apply {
                this.isModuleExpanded = !isExpanded
            }
            saveModuleStates()
        }
    }

    override fun isNotificationsEnabled(moduleId: String): Boolean =
        modulesStateManager.getModuleState(moduleId)?.isNotificationsEnabled ?: true
}
