/*
 * Runs the parking main screen. It logs the user in to the user component, then to the parking
 * backend, and after a successful login it loads cars, payment means, promotions and running
 * parking sessions. Screens read the results through LiveData: the status and the meters come from
 * reloadMeters, the login state comes from loginToParkingBackend, and the presence of payment
 * means is mapped from the repository. Most backend calls need the customer reference from
 * userPreferenceManager.loginInfo, and they return without doing anything while it is null. All
 * coroutines run in viewModelScope, so they stop when the view model is cleared.
 */
package app.cars

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.events.SingleEventLiveData
import ch.tcs.android.parking2020.ParkingModule
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.data.domain.isReservation
import ch.tcs.android.parking2020.data.network.response.LoginInfo
import ch.tcs.android.parking2020.data.network.response.PaymentMean
import ch.tcs.android.parking2020.data.network.response.Promotion
import ch.tcs.android.parking2020.misc.enums.Status
import ch.tcs.android.tcsframework.components.TCSUserComponent
import ch.tcs.android.tcsframework.core.TCSAnalyticsConstants
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.tcsframework.managers.permissions.helperinterfaces.TCSPermissionRequestListener
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import app.login.CreditUseCase
import app.login.ErrorMessageResult
import app.login.HttpErrorResult
import app.login.LoggedIn
import app.login.LoggedOut
import app.login.LoginState
import app.login.LoginUseCase
import app.navigation.ParkingNavigator
import app.parking.map2.DialogPresenter
import app.parking.map2.ParkingAnalyticsTracker
import app.parking.map2.ParkingAppState
import app.parking.map2.ParkingErrorHandler
import app.parking.map2.SnackbarHelper
import app.parking.map2.ToastMessenger
import app.login.PaymentPresenter
import app.parking3.ActivityRecognitionManager
import app.resources7.AddPaymentListNavIds
import app.resources7.ColorResources
import app.resources7.StringResources2
import app.strings2.StringResources
import app.util3.cancelIfActive
import app.viewmodel3.OngoingParkingManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import parking.fragment.ApiErrorViewModel
import parking.isParcandiProvider
import parking.repository.CarsRepository
import parking.repository.PaymentMeansRepository
import result.ApiResult

/**
 * Keeps an Activity reference so it can check and request the activity recognition permission.
 * ApiErrorViewModel receives the error handler that handleApiError uses when the backend login
 * fails with an HTTP error.
 */
@Suppress("TooManyFunctions")
class ParkingMainViewModel(
    private val activityContext: Activity,
    private val componentsProvider: TCSComponentsProvider,
    private val parkingSessionsUseCase: PaymentPresenter,
    private val ongoingParkingManager: OngoingParkingManager,
    private val navigator: ParkingNavigator,
    private val loginRepository: LoginUseCase,
    private val carRepository: CarsRepository,
    private val paymentMeansRepository: PaymentMeansRepository,
    private val userPreferenceManager: ParkingAppState,
    private val dialogUtils: DialogPresenter,
    private val parkingAnalyticsTracker: ParkingAnalyticsTracker,
    private val snackbarUtils: SnackbarHelper,
    private val toastUtils: ToastMessenger,
    private val networkStateUtil: NetworkStateUtil,
    private val stringsProvider: StringResources,
    private val creditUseCase: CreditUseCase,
    private val activityRecognitionManager: ActivityRecognitionManager,
    private val tcsAndroidPermissionManager: TCSAndroidPermissionManager,
    apiErrorHandler: ParkingErrorHandler
) : ApiErrorViewModel(apiErrorHandler) {

    /**
     * Starts at UNKNOWN. reloadMeters sets LOADING synchronously, then LOADED or ERROR for each
     * emission.
     */
    private val statusLiveData = MutableLiveData<Status>().apply { value = Status.UNKNOWN }
    /**
     * Passes through the manager's meters unchanged. openParkingSession looks up sessions in this
     * list, which is separate from metersLiveData, the list that reloadMeters fills.
     */
    private val ongoingParkingsLiveData: LiveData<List<MeterModel>> =
        ongoingParkingManager.meters
    /**
     * Starts as an empty list so observers never see null before the first load. Written by
     * setMeters and by each successful non-null emission in reloadMeters.
     */
    private val metersLiveData = MutableLiveData<List<MeterModel>>().apply { value = ArrayList() }
    private val selectedAreaId = SingleEventLiveData<String>()
    private val paymentMeansLiveData: LiveData<List<PaymentMean>> =
        paymentMeansRepository.paymentMeansLiveData
    /**
     * True when the repository list has at least one entry. Both a null list and an empty list
     * give false.
     */
    private val hasPaymentMeans: LiveData<Boolean> =
        Transformations.map(paymentMeansLiveData) { !it.isNullOrEmpty() }
    /**
     * The getter is renamed so its JVM name does not collide with the getUserComponent() function.
     * Because of lazy, the provider is only called on first use.
     */
    @get:JvmName("lazyUserComponent")
    private val userComponent: TCSUserComponent by lazy { componentsProvider.provideUserComponent() }
    /**
     * Besides the rename that avoids a clash with getLoggedIn(), lazy matters here: a plain
     * initializer would run before loginResultMutable, declared below, is assigned, and would read
     * null.
     */
    @get:JvmName("lazyLoggedIn")
    private val loggedIn: LiveData<Boolean> by lazy {
        Transformations.map(loginResultMutable) { it is LoggedIn }
    }

    /**
     * Receives every outcome of loginToParkingBackend. loginResult is the same object, exposed
     * read-only through getLoginResult.
     */
    private val loginResultMutable = SingleEventLiveData<LoginState>()
    private val loginResult = loginResultMutable

    /**
     * Holds the current meters collection. reloadMeters cancels it before starting a new one, so
     * only one collection posts results at a time.
     */
    private var metersJob: Job? = null
    /**
     * Set to true after any login result other than LoggedIn and to false after LoggedIn.
     * setLoginFailed lets callers override it.
     */
    private var loginFailed = false
    private var loginInfo: LoginInfo? = null

    fun setLoginFailed(failed: Boolean) {
        this.loginFailed = failed
    }

    fun hideKeyboard(view: View) {
        // Only sets the view the snackbar helper anchors to. onCleared resets it to null so the
        // helper no longer holds this screen's view.
        snackbarUtils.setAnchorView(view)
    }

    override fun onCleared() {
        snackbarUtils.setAnchorView(null)
        super.onCleared()
    }

    fun isLoginFailed() = loginFailed

    /** True while the parking backend login runs. */
    val loading: LiveData<Boolean> = loginRepository.loginInProgress

    /** The daily ticket choice shared by the check-in screens. */
    val ticketSelected = MutableLiveData(false)

    /**
     * A null value means back presses behave normally.
     */
    private var backAction: (() -> Unit)? = null

    fun setMeters(meters: List<MeterModel>) {
        metersLiveData.value = meters
    }

    /**
     * While set, the next back press runs the action instead of leaving the screen.
     */
    fun setOnBackAction(enabled: Boolean, action: () -> Unit) {
        backAction = if (enabled) action else null
    }

    /**
     * The action is cleared before it runs, so an action that registers a new one keeps it.
     * Returns false when nothing is set, so the caller can perform the normal back navigation.
     */
    fun consumeBackAction(): Boolean {
        val action = backAction ?: return false
        backAction = null
        action()
        return true
    }

    private fun getUserComponent(): TCSUserComponent = userComponent

    fun showNoInternetMessage() {
        // Does nothing while the network is connected.
        if (!networkStateUtil.isNetConnected()) {
            snackbarUtils.showMessage(
                StringResources2.NoInternetConnectionMessage,
                ColorResources.snackbar_red_background
            )
        }
    }

    fun setSelectedAreaId(areaId: String) {
        selectedAreaId.setValue(areaId)
    }

    fun openCreditInput(promoCode: String?) {
        // Does nothing unless the user component reports a login. A null promo code is still put
        // under the key "code".
        if (getUserComponent().isLoggedIn()) {
            val bundle = Bundle()
            bundle.putString("code", promoCode)
            navigator.navigateTo(AddPaymentListNavIds.open_credit_input, bundle)
        }
    }

    /**
     * Returns without showing a dialog when there is no customer reference. The progress dialog is
     * dismissed and the callback runs only after the repository call completes, and the dismissal
     * happens even when showLoading is false.
     */
    fun loadUserPaymentMeans(showLoading: Boolean, callback: (() -> Unit)?) {
        val customerReference = getCustomerReference() ?: return
        if (showLoading) {
            dialogUtils.showLoading()
        }
        viewModelScope.launch {
            paymentMeansRepository.getPaymentMeans(customerReference)
            dialogUtils.dismissProgress()
            callback?.invoke()
        }
    }

    fun getStatus(): LiveData<Status> = statusLiveData

    fun getMeters(): LiveData<List<MeterModel>> = metersLiveData

    fun getHasPaymentMeans(): LiveData<Boolean> = hasPaymentMeans

    fun getSelectedAreaId(): LiveData<String> = selectedAreaId

    /**
     * When offline, a short toast is shown, but only if no snackbar is already visible, so the
     * user never gets two messages. When online, the session is cleared first. A user already
     * logged in goes straight to the backend login. Otherwise the loading dialog is shown, the
     * code waits 100 ms, and then the login screen opens. A successful login continues to the
     * backend with the same progress flag, and a cancelled one dismisses the dialog.
     */
    fun loginTCS(showLoginPage: Boolean = true) {
        if (networkStateUtil.isNetConnected()) {
            userPreferenceManager.clearSession()
            if (getUserComponent().isLoggedIn()) {
                loginToParkingBackend(showLoginPage)
            } else {
                viewModelScope.launch {
                    if (showLoginPage) {
                        dialogUtils.showLoading(
                            stringsProvider.getString2(StringResources2.ProgressViewLoading)
                        )
                        delay(100)
                    }
                    getUserComponent().showLoginScreen { success ->
                        if (success) {
                            loginToParkingBackend(showLoginPage)
                        } else {
                            dialogUtils.dismissProgress()
                        }
                    }
                }
            }
        } else if (!snackbarUtils.isShowing()) {
            toastUtils.showToast(StringResources2.NoInternetConnectionMessageShort)
        }
    }

    fun loginToParkingBackend(
        showProgressDialog: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        // The state is reset before the coroutine starts, so it is already reset when the backend
        // call begins.
        userPreferenceManager.resetState()
        viewModelScope.launch {
            if (showProgressDialog) {
                dialogUtils.showLoading(
                    stringsProvider.getString2(StringResources2.ProgressViewLoading)
                )
            }
            val loginResult = loginRepository.loginIfNeeded()
            // The result is posted before the branches, so observers also see failures. postValue
            // delivers it later on the main thread, so observers may get it after the branch below
            // has run.
            loginResultMutable.postValue(loginResult)
            when (loginResult) {
                is LoggedIn -> {
                    // The three loads each launch their own coroutine. The callback therefore runs
                    // right away, not after they finish, and the progress dialog is only dismissed
                    // once loadUserVehiclesAndPayments completes.
                    this@ParkingMainViewModel.loginInfo = loginResult.result
                    this@ParkingMainViewModel.loginFailed = false
                    loadUserVehiclesAndPayments()
                    loadUserPromotions()
                    reloadMeters()
                    callback?.invoke()
                }
                is HttpErrorResult -> {
                    dialogUtils.dismissProgress()
                    loginInfo = null
                    loginFailed = true
                    handleApiError(loginResult.error, null, loginResult.httpCode)
                    // Clearing the login preferences resets the location permission flag and the
                    // onboarding flag. The LoggedOut branch below leaves both unchanged.
                    clearLoginPreferences()
                }
                is ErrorMessageResult -> {
                    dialogUtils.dismissProgress()
                    loginInfo = null
                    loginFailed = true
                    clearLoginPreferences()
                    val message = loginResult.message
                    // When the message is null or empty, the failure ends silently after the
                    // dialog is dismissed.
                    if (!message.isNullOrEmpty()) {
                        dialogUtils.showAlertDialog(
                            null,
                            message,
                            null,
                            stringsProvider.getString2(StringResources2.OK),
                            null
                        )
                    }
                }
                is LoggedOut -> {
                    dialogUtils.dismissProgress()
                    loginInfo = null
                    loginFailed = true
                }
            }
        }
    }

    /**
     * Both requests start concurrently with async. The cars result is a flow that is collected to
     * completion with its values discarded here. The dialog is dismissed only after both requests
     * have finished.
     */
    fun loadUserVehiclesAndPayments() {
        val customerReference = getCustomerReference() ?: return
        viewModelScope.launch {
            val carResult = async { carRepository.getCars(customerReference) }
            val paymentResult = async { paymentMeansRepository.getPaymentMeans(customerReference) }
            carResult.await().collect()
            paymentResult.await()
            dialogUtils.dismissProgress()
        }
    }

    private fun clearLoginPreferences() {
        userPreferenceManager.setLocationPermissionGranted(false)
        userPreferenceManager.setOnboardingShown(false)
    }

    // Promotions are only fetched here; the emitted results are ignored.
    private object PromotionsCollector : FlowCollector<ApiResult<List<Promotion>?>> {
        override suspend fun emit(value: ApiResult<List<Promotion>?>) {
        }
    }

    private fun loadUserPromotions() {
        viewModelScope.launch {
            // Collection runs until the flow completes. Every emitted value goes to the empty
            // collector above.
            creditUseCase.getUserPromotions().collect(PromotionsCollector)
        }
    }

    /**
     * If the session is not in the manager's current list, the meters are reloaded and the fresh
     * list is searched. For example, session "a" missing from the cache is fetched, found, and
     * then opened. If it is still absent, nothing happens. When shouldOpenMeter is false, only the
     * session details are opened.
     */
    fun openParkingSession(sessionId: String, shouldOpenMeter: Boolean) {
        if (shouldOpenMeter) {
            val currentMeters = ongoingParkingManager.meters.value
            val currentMeter = currentMeters?.firstOrNull { it.parkingSessionId == sessionId }
            if (currentMeter == null) {
                reloadMeters { meters ->
                    val meterToOpen = meters.firstOrNull { it.parkingSessionId == sessionId }
                    meterToOpen?.let {
                        navigateToParking(it)
                    }
                }
            } else {
                navigateToParking(currentMeter)
            }
        } else {
            navigator.openParkingSessionDetails(sessionId)
        }
    }

    private fun navigateToParking(ongoingParking: MeterModel?) {
        // Navigation needs both the parked vehicle id and the parking. If either is null, the call
        // returns silently.
        val vehicle = ongoingParking?.parkedVehicleId ?: return
        val parking = ongoingParking.parking ?: return
        navigator.openOngoingParkingDetails(
            parking,
            vehicle,
            ongoingParking.parkingSessionId
        )
    }

    fun reloadMeters(callback: ((List<MeterModel>) -> Unit)? = null) {
        val customerReference = getCustomerReference() ?: return
        // Cancelling the previous job keeps an older, slower response from overwriting the newer
        // one.
        metersJob.cancelIfActive()
        statusLiveData.value = Status.LOADING
        metersJob = viewModelScope.launch {
            parkingSessionsUseCase.getParkingSessions(customerReference)
                .collect { meters: ApiResult<List<MeterModel>?>? ->
                    if (meters is ApiResult.Success) {
                        // LOADED is set even when the value is null. In that case the meters and
                        // the callback are left untouched.
                        statusLiveData.postValue(Status.LOADED)
                        val metersValue = meters.value
                        if (metersValue != null) {
                            metersLiveData.postValue(metersValue)
                            // The permission check and the callback run for every successful
                            // non-null emission, so a flow that emits several times calls them
                            // several times.
                            requestActivityPermissionIfNeeded(metersValue)
                            callback?.invoke(metersValue)
                        }
                    } else {
                        // Any result that is not a Success, including a null one, sets ERROR and
                        // leaves the previous meters in place.
                        statusLiveData.postValue(Status.ERROR)
                    }
                }
        }
    }

    fun onParkingClicked() {
        if (networkStateUtil.isNetConnected()) {
            // Only an explicit LoggedOut result triggers a new backend login before the search
            // opens. A null value (no login attempt yet) and an error result both go straight to
            // the search.
            if (loginResult.value == LoggedOut) {
                loginToParkingBackend(true) {
                    navigator.openParkingSearch()
                }
            } else {
                navigator.openParkingSearch()
            }
        } else if (!snackbarUtils.isShowing()) {
            toastUtils.showToast(StringResources2.NoInternetConnectionMessageShort)
        }
    }

    /**
     * fromStart defaults to the stored login flag. The check passes when at least one meter has a
     * parking that passes isParcandiProvider, is running, and is not a reservation. A running
     * value of null counts as not running. If no meter passes, transitions are unregistered.
     */
    fun requestActivityPermissionIfNeeded(
        allMeters: List<MeterModel>,
        fromStart: Boolean = userPreferenceManager.isLoggedIn
    ) {
        // Find whether if it will be needed to ask for user permission
        val isUserWithParcandiParkingStarted = allMeters.any { meterModel ->
            val parking = meterModel.parking
            parking != null && parking.isParcandiProvider() && meterModel.running == true && !meterModel.isReservation()
        }
        if (isUserWithParcandiParkingStarted) {
            checkActivityRecognitionPermission(fromStart)
        } else {
            onActivityRecognitionDenied()
        }
    }

    private fun checkActivityRecognitionPermission(fromStart: Boolean) {
        // When the permission is missing and fromStart is true, nothing is registered,
        // unregistered or requested. When the permission is granted after a request, the method
        // runs again and takes the register branch.
        if (tcsAndroidPermissionManager.isActivityRecognitionPermissionGranted(activityContext)) {
            activityRecognitionManager.registerTransitions()
        } else if (!fromStart) {
            userPreferenceManager.isAnalyticsEnabled = true
            tcsAndroidPermissionManager.requestActivityRecognitionPermission(
                activityContext,
                stringsProvider.getString2(StringResources2.ActivityRecognitionPermissionDialogDescription),
                object : TCSPermissionRequestListener {
                    override fun onPermissionGranted() {
                        checkActivityRecognitionPermission(fromStart)
                    }

                    override fun onPermissionDenied() {
                        onActivityRecognitionDenied()
                    }
                }
            )
        }
    }

    fun onActivityRecognitionDenied() {
        activityRecognitionManager.unregisterTransitions()
    }

    /**
     * Each dimension is sent as 1 or 0, taken from a stored preference flag, along with the
     * parking module id.
     */
    fun trackUserDimensions() {
        val dimensions = mapOf(
            TCSAnalyticsConstants.DIMENSION_PARKING_CAR_ADDED to
                if (userPreferenceManager.isReminderEnabled) 1 else 0,
            TCSAnalyticsConstants.DIMENSION_PARKING_PAYMENT_METHOD_ADDED to
                if (userPreferenceManager.isAnalyticsEnabled) 1 else 0
        )
        parkingAnalyticsTracker.trackModuleOpen(ParkingModule.getInstance().id, dimensions)
    }

    /**
     * Reads the stored login info, not the loginInfo field of this class. A null result makes
     * every caller return early.
     */
    private fun getCustomerReference(): String? {
        return userPreferenceManager.loginInfo?.customerReference
    }

    fun getOngoingParkings(): LiveData<List<MeterModel>> = ongoingParkingsLiveData

    /**
     * Each call returns the same instance that receives the login results.
     */
    fun getLoginResult(): LiveData<LoginState> = loginResult

    fun getLoggedIn(): LiveData<Boolean> = loggedIn
}
