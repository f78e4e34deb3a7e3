/*
 * Provides the parking feature to the framework as a single lazily created module. init stores the
 * context, builds the Dagger component and injects preference and session dependencies, then
 * starts a remote config fetch and writes fixed environment values. displayOnDashboard later
 * creates the navigator and dashboard card, which dynamic links, moduleView and the card methods
 * rely on. A push that arrives while the app is in the foreground starts a session reload in a
 * coroutine scope owned by the module, and disable cancels that reload.
 */
package ch.tcs.android.parking2020

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import app.di.ModuleDependencies
import app.login.PaymentPresenter
import logging.AppLog
import app.navigation.ParkingMainLauncher
import app.di8.DaggerParkingComponent
import app.di8.ParkingComponent
import app.parking.map2.ParkingAppState
import app.parking.map2.ParkingScreenPreferences
import app.resources7.Drawables
import app.resources7.StringResources2
import app.strings2.StringResources
import app.util3.cancelIfActive
import ch.tcs.android.tcsframework.base.TCSSDK
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.domain.notifications.TCSNotificationUpdatesListener
import ch.tcs.android.tcsframework.managers.dynamiclinks.TCSDynamicLinksHandler
import ch.tcs.android.tcsframework.presentation.TCSModule
import ch.tcs.android.tcsframework.presentation.TCSModuleView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import telritix.TelriTixModule

class ParkingModule : TCSModule {

    companion object {

        /**
         * The lazy value builds one ParkingModule on the first getInstance call and returns that
         * same object on every later call.
         */
        private fun loadInstance(): ParkingModule = lazyInstance.value

        fun getInstance(): ParkingModule {
            return loadInstance()
        }

        private val lazyInstance = lazy {
            ParkingModule()
        }
    }

    /**
     * Built on first access and reads context and id, so context must already be assigned; init
     * sets it before it calls injectParkingModule.
     */
    val parkingModuleComponent: ParkingComponent by lazy {
        DaggerParkingComponent
            .builder()
            .moduleDependencies(ModuleDependencies(context, id))
            .build()
    }

    lateinit var context: Context

    lateinit var navigator: ParkingMainLauncher

    @Inject lateinit var userPreferenceManager: ParkingAppState

    @Inject lateinit var tutorialPreferenceManager: ParkingScreenPreferences

    @Inject lateinit var parkingSessionsUseCase: PaymentPresenter

    lateinit var moduleName: String

    private var parkingCard: TelriTixModule? = null

    private var reloadJob: Job? = null

    /**
     * SupervisorJob keeps one failed reload from cancelling the scope, so later pushes can still
     * launch reloads on the main thread.
     */
    private val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(
            Dispatchers.Main + SupervisorJob()
        )
    }

    /**
     * The listener runs on completion whether the fetch succeeds or fails, so applyEnvironment
     * runs a second time after the call made directly in init.
     */
    private fun fetchRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener { task ->
                Log.i("RemoteConfig", "is success -> ${task.isSuccessful}")
                applyEnvironment()
            }
    }

    private fun applyEnvironment() {
        userPreferenceManager.setAutoPayEnabled(false)
        userPreferenceManager.setSessionToken("prod")
    }

    /**
     * Cancelling the previous job first means only the newest reload collects. If there is no
     * login info or no customer reference, the coroutine returns without loading anything.
     */
    private fun reloadParkingSessions() {
        AppLog.log("Reload parking sessions after push")
        reloadJob?.cancelIfActive()
        reloadJob = coroutineScope.launch {
            val customerReference: String = userPreferenceManager.getLoginInfo()?.customerReference ?: return@launch
            // Collecting starts the reload; the emitted values are not used here
            parkingSessionsUseCase.getParkingSessions(customerReference).collect {}
        }
    }

    override fun disable() {
        Log.i(ParkingModule::class.java.simpleName, "disable()")
        reloadJob?.cancelIfActive()
        parkingCard?.disable()
    }

    override fun displayOnDashboard(activityContext: Context) {
        moduleName = StringResources.getInstance().getString(StringResources2.ParkingModuleTitle)
        // Throws ClassCastException unless the context passed in is an Activity.
        navigator = ParkingMainLauncher(activityContext as Activity)
        parkingCard = TelriTixModule(activityContext, navigator)
    }

    override val dynamicLinksHandler: TCSDynamicLinksHandler
        get() = object : TCSDynamicLinksHandler {
            override fun handleDynamicLink(
                rootComponent: String,
                pathComponents: List<String>,
                moduleParams: HashMap<String, String>
            ) {
                // For params {"credit": "X"} this opens the credit code "X". Any map without that
                // key opens the parking area. Both paths throw if displayOnDashboard has not yet
                // set navigator.
                if (moduleParams.contains("credit")) {
                    val code = moduleParams["credit"]
                    navigator.openCreditCode(code)
                } else navigator.openParkingArea()
            }
        }

    override val icon: Drawable
        get() = ContextCompat.getDrawable(context, Drawables.ic_parking2020)!!

    override val id: String
        get() = "parking2020"

    override val moduleView: TCSModuleView?
        get() = parkingCard?.moduleView

    override val name: String
        get() = StringResources.getInstance().getString(StringResources2.ParkingModuleTitle)

    override val notificationsProvider: TCSModuleNotificationsProvider = object : TCSModuleNotificationsProvider {

        override fun handleSystemNotification(notification: InAppNotificationsCenterMessage) {
            // Pushes that arrive while the app is in the background do not trigger a reload.
            if (TCSSDK.getInstance().getTCSApplicationStateManager().isAppInForeground()) {
                reloadParkingSessions()
            }
        }

        override fun getPushSubscriptionStatus(callback: (status: String) -> Unit) {
        }

        override fun isPushNotificationsCanBeReceived(): Boolean {
            return true
        }

        override fun notificationClicked(notification: InAppNotificationsCenterMessage) {
        }

        override fun notificationRemoved(notification: InAppNotificationsCenterMessage) {
        }

        override fun setNotificationUpdatesListener(notificationsListener: TCSNotificationUpdatesListener) {
        }

        override fun settingsDisplayTitle(): String {
            // Goes through the singleton and reads the lateinit moduleName, so it throws if init
            // has not run.
            return ParkingModule.getInstance().moduleName
        }

        override fun shouldAutomaticallyAddInAppNotification(): Boolean {
            return true
        }

        override fun updateReceivePushNotificationsStatus(receive: Boolean) {
        }
    }

    override fun init(context: Context) {
        // This order is required: the component reads context, injection must finish before
        // applyEnvironment uses userPreferenceManager, and the fetch callback calls
        // applyEnvironment again later.
        this.context = context
        moduleName = StringResources.getInstance().getString(StringResources2.ParkingModuleTitle)
        parkingModuleComponent.injectParkingModule(this)
        fetchRemoteConfig()
        applyEnvironment()
    }

    fun resetTutorial() {
        tutorialPreferenceManager.clearParkingScreens()
    }

    fun setModuleViewEnabled(isEnabled: Boolean) {
        // Does nothing until displayOnDashboard has created the card.
        parkingCard?.updateCardState(isEnabled)
    }
}
