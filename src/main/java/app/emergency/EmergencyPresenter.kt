/*
 * Drives an emergency screen: it picks a Swiss or international emergency type from the device
 * location or a user toggle, builds an EmergencyUIModel with call title, number and location text,
 * and pushes it to the view. Location updates arrive through locationCallback and rebuild the
 * model, and each app resume restarts those updates through appStateListener. The user's emergency
 * phone number is loaded from the user component, checked with PhoneNumberUtil and persisted.
 * setView registers the listener and starts location updates, and clearView stops both, so the two
 * must be called as a pair.
 */
package app.emergency

import app.deviceinfo.EventsApi2
import app.emergency2.EmergencyCategory
import app.notifications2.NotificationCenter
import app.strings2.StringResources
import app.tracking3.AnalyticsManager
import app.utils.BaseHandlerHelper
import ch.tcs.android.domain.model.emergency.EmergencyLocation
import ch.tcs.android.domain.model.emergency.EmergencyType
import ch.tcs.android.domain.model.emergency.EmergencyUIModel
import ch.tcs.android.domain.model.emergency.isAbroad
import ch.tcs.android.domain.model.emergency.isNoLocationAvailableType
import ch.tcs.android.misc.controllers.ApplicationStateController
import ch.tcs.android.tcsframework.domain.model.login.Account
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import com.valneZa.tcs.R
import presenter.PresenterBase
import lifecycle.ApplicationLifecycleListener
import modules.config.ModuleConfig
import app.contracts.CommonPreferenceManager
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import ui.emergency.EmergencyView
import location.EmergencyLocationSource

/**
 * Presenter for emergency screen
 */
class EmergencyPresenter constructor(
    emergencyLocationProvider: EmergencyLocationSource,
    private val tcsComponentsProvider: TCSComponentsProvider,
    private val handler: BaseHandlerHelper,
    private val networkUtils: NetworkStateUtil,
    private val intentUtilsApi: EventsApi2,
    private val commonPreferenceManager: CommonPreferenceManager,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val analyticsManager: AnalyticsManager,
    private val notificationsCenterManager: NotificationCenter,
    private val appStateController: ApplicationStateController,
    private val tcsAndroidPermissionManager: TCSAndroidPermissionManager,
    private val firebaseConfigManager: ModuleConfig
) : PresenterBase() {
    /**
     * Taken once at construction, so account, login state and the stored phone number all come
     * from this one component.
     */
    private val userComponent = tcsComponentsProvider.provideUserComponent()

    private val locationProvider: EmergencyLocationSource = emergencyLocationProvider

    /**
     * A type chosen by refresh; while null, the type comes only from the location.
     */
    private var emergencyType: EmergencyType? = null

    private var location: EmergencyLocation? = null

    /**
     * The last model sent to the view; refresh and onModuleRemoved read it, and it stays null
     * until updateEmergencyUi first runs.
     */
    private var emergencyUIModel: EmergencyUIModel? = null

    private var account: Account? = null

    /**
     * A null account is ignored, so the stored account and phone reload change only when an
     * account arrives.
     */
    private val accountCallback: (Account?) -> Unit = { account ->
        account?.let {
            this@EmergencyPresenter.account = it
            loadSavedPhone(it)
        }
    }

    private val appStateListener = object : ApplicationLifecycleListener {
        override fun onApplicationPause() {
        }

        override fun onApplicationResume() {
            refreshLocation()
        }
    }

    /**
     * Loading is shown unless permission is granted and a location is already known, which is the
     * same test as !(hasPermission && hasLocation).
     */
    private fun refreshLocation() {
        val hasPermission = locationProvider.hasLocationPermission()
        val hasLocation = locationProvider.hasLocation()
        if (hasPermission && !hasLocation
            || !hasPermission
        ) {
            getView()?.showLoading()
        }
        locationProvider.startLocationUpdates(locationCallback)
    }

    /**
     * Each new location replaces the old one and rebuilds the whole model, so a cached no-location
     * type can be promoted here.
     */
    private val locationCallback: (EmergencyLocation) -> Unit = { value ->
        location = value
        updateEmergencyUi()
    }

    /**
     * The cached type wins; otherwise the country code decides, and with no location the result is
     * IN_SWITZERLAND_NO_LOCATION_AVAILABLE.
     */
    private fun resolveEmergencyType(): EmergencyType {
        return cachedEmergencyType() ?: location?.let {
            if (isAbroad(it)) {
                EmergencyType.ABROAD
            } else EmergencyType.IN_SWITZERLAND
        } ?: EmergencyType.IN_SWITZERLAND_NO_LOCATION_AVAILABLE
    }

    /**
     * When a no-location type is cached and a location now exists, the cache is rewritten to the
     * located type: ABROAD if type.isAbroad(), otherwise IN_SWITZERLAND. Later calls then return
     * the rewritten value.
     */
    private fun cachedEmergencyType(): EmergencyType? {
        return emergencyType?.let { type ->
            if (type.isNoLocationAvailableType() && location != null) {
                emergencyType = if (type.isAbroad()) {
                    EmergencyType.ABROAD
                } else if (!type.isAbroad()) {
                    EmergencyType.IN_SWITZERLAND
                } else type
            }
            return@let emergencyType
        }
    }

    /**
     * Returns null with no location; lines with a missing address, latitude or longitude are still
     * added, just empty, while altitude is added only when present.
     */
    private fun buildLocationText() = location?.let {
        StringBuilder().apply {
            append("${it.userAddress ?: ""}\n")
            append("${StringResources.getInstance()
                .getString2(R.string.Latitude)}: ${it.latitude ?: ""}\n")
            append("${StringResources.getInstance()
                .getString2(R.string.Longitude)}: ${it.longitude ?: ""}")
            if (it.altitude != null) {
                append("\n")
                append(
                    "${StringResources.getInstance().getString2(R.string.Altitude)}: ${it.altitude}"
                )
            }
        }.toString()
    }

    // Valid only when the number parses, is valid and is written in international form
    private fun isValidPhoneNumber(currentPhoneNumber: String): Boolean {
        if (currentPhoneNumber.isEmpty()) {
            return false
        }
        // The default region lets numbers without a country code parse, but the "+" check below
        // still rejects them.
        val phone = parsePhoneNumber(currentPhoneNumber) ?: return false

        return !(!phoneNumberUtil.isValidNumber(phone)
            || !currentPhoneNumber.startsWith("+"))
    }

    private fun updateEmergencyUi() {
        val type = resolveEmergencyType()
        val model = EmergencyUIModel(
            type = type,
            emergencyCallTitle = if (type.isAbroad())
                StringResources.getInstance().getString2(R.string.TCSInternationalEmergencyCall)
            else
                StringResources.getInstance().getString2(R.string.TCSSwitzerlandEmergencyCall),
            emergencyPhoneNumber = if (type.isAbroad()) "+41 21 555 01 23" else "0800 555 555",
            userLocationText = buildLocationText()
        )
        getView()?.showEmergencyInfo(model)
        emergencyUIModel = model
    }

    private fun parsePhoneNumber(currentPhoneNumber: String): Phonenumber.PhoneNumber? {
        return try {
            phoneNumberUtil.parse(
                currentPhoneNumber, "CH"
            )
        } catch (e: NumberParseException) {
            null
        }
    }

    private fun isAbroad(location: EmergencyLocation): Boolean {
        // Matching ignores case, so "ch" and "CH" both count as Switzerland, and a null or empty
        // code also counts as not abroad.
        return location.countryCode
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                it.lowercase() != "CH".lowercase()
            } ?: false
    }

    /**
     * Only an invalid number has an effect: the notification is saved on the handler 300 ms later
     * instead of at once.
     */
    private fun validatePhoneNumber(s: String) {
        if (!isValidPhoneNumber(s)) {
            val dismissMessage = StringResources.getInstance()
                .getString2(R.string.PleaseProvidePhoneNumber)
            handler.postDelayed(
                {
                    notificationsCenterManager.saveNotification(
                        dismissMessage,
                        EmergencyCategory.EMERGENCY
                    )
                },
                300L
            )
        }
    }

    /**
     * Kotlin binds && tighter than ||, so the number is saved when the stored one is missing or
     * invalid and the input is non-empty, or when the input is valid and differs from the stored
     * one. For example, a valid stored number with empty input saves nothing, and the alert is
     * shown with false.
     */
    private fun savePhoneNumber(s: String) {
        val oldphone = userComponent.getUserEmergencyPhone()
        val isValidPhoneNumber = isValidPhoneNumber(s)
        if ((oldphone == null || !isValidPhoneNumber(
                oldphone
            ) )
            && s.isNotEmpty() || (isValidPhoneNumber
                    && oldphone != s)
        ) {
            // The number goes to both the application delegate component and the preferences, and
            // the alert after it is shown whether or not anything was saved.
            tcsComponentsProvider.provideApplicationDelegateComponent()
                .updateUserEmergencyPhone(s)
            commonPreferenceManager.saveEmergencyUserPhone(s)
        }
        getView()?.showAlert(isValidPhoneNumber, s)
    }

    private fun showRetryDialog() {
        handler.post {
            getView()?.setRetryAction {
                getView()?.hideLoading()
            }
        }
    }

    /**
     * The model is pushed before any location arrives, so the view at first shows the type from
     * the cache or the no-location fallback.
     */
    override fun setView(view: EmergencyView?) {
        super.setView(view)
        updateEmergencyUi()

        appStateController.addListener(appStateListener)
        val isUserLoggedIn = userComponent.isLoggedIn()

        // Runs even when logged out; a logged-in user gets a second reload once the account
        // callback fires.
        loadSavedPhone(account)

        if (isUserLoggedIn) {
            userComponent.getAccountInfo { account, _ -> accountCallback(account) }
        }

        refreshLocation()
        // Runs only on the first visit, because the flag is set right after the retry action is
        // posted.
        if (!commonPreferenceManager.isEmergencyScreenVisited()) {
            showRetryDialog()
            commonPreferenceManager.setEmergencyScreenVisited()
        }
    }

    override fun clearView() {
        super.clearView()
        locationProvider.stopLocationUpdates()
        appStateController.removeListener(appStateListener)
    }

    // Switches between the Swiss and the international emergency type
    override fun refresh() {
        // A null model or ABROAD_NO_LOCATION_AVAILABLE maps to
        // IN_SWITZERLAND_NO_LOCATION_AVAILABLE, and no-location types flip only to other
        // no-location types until a location promotes them in cachedEmergencyType.
        emergencyType = when (emergencyUIModel?.type) {
            EmergencyType.IN_SWITZERLAND -> EmergencyType.ABROAD
            EmergencyType.ABROAD -> EmergencyType.IN_SWITZERLAND

            EmergencyType.IN_SWITZERLAND_NO_LOCATION_AVAILABLE -> EmergencyType.ABROAD_NO_LOCATION_AVAILABLE
            else -> EmergencyType.IN_SWITZERLAND_NO_LOCATION_AVAILABLE
        }
        updateEmergencyUi()
    }



    private fun loadSavedPhone(account: Account?) {
        // Posted to the handler, so savePhoneNumber runs later with whatever number the user
        // component returns at that moment, and a missing one is treated as empty.
        handler.post {
            savePhoneNumber(userComponent.getUserEmergencyPhone() ?: "")
        }
    }

    override fun onDestroy() {
        analyticsManager.trackEmergencyScreen()
    }

    override fun onModuleSelected(currentPhoneNumber: String) {
        analyticsManager.trackPhoneNumberSubmitted()
        validatePhoneNumber(currentPhoneNumber)
        getView()?.dismiss()
    }

    override fun onModuleRemoved(currentUserNumber: String) {
        analyticsManager.trackEmergencyCall()
        // Calls the number shown in the current model; before the first model is built nothing
        // happens.
        emergencyUIModel?.emergencyPhoneNumber?.let {
            intentUtilsApi.callPhone(it)
        }
    }

    override fun onStart() {
        // With permission granted the location settings are opened, and without it the app
        // settings.
        if (locationProvider.hasLocationPermission()) {
            intentUtilsApi.openLocationSettings()
        } else intentUtilsApi.openAppSettings()
    }

    override fun onStop() {
        // The fallback address is used when the config name is empty.
        val link =
            firebaseConfigManager.name
                .takeIf { it.isNotEmpty() } ?: "https://www.roadside-assist.example"
        intentUtilsApi.openUrl(link)
    }

    override fun onSearchChanged(currentPhoneNumber: String) {
        validatePhoneNumber(currentPhoneNumber)
    }

    override fun onModuleAdded(phone: String) {
        intentUtilsApi.callPhone(phone)
    }

    override fun onTitleChanged(currentPhoneNumber: String) {
        savePhoneNumber(currentPhoneNumber)
    }

    companion object {
    }
}
