/*
 * Runs the credit-code screen's logic. It loads user data on creation and opens the credit screen
 * if a promotion is already active. When the user taps activate, it first checks that a payment
 * mean and then a vehicle exist, and asks the user to add the missing one. Otherwise it activates
 * the code, reloads promotions and navigates once one is active. Deep links are resolved to a URI
 * whose "credit" query parameter is emitted through creditCodeEvent, and the activating flag is
 * shared by the activation and promotion-loading coroutines.
 */
package app.credit

import android.app.Activity
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.events.SingleEventLiveData
import app.links.DynamicLinkResolver
import app.login.CreditUseCase
import app.login.LoadUserDataUseCase
import app.login.AccountDataState
import app.map.SearchTypes
import app.navigation.ParkingNavigator
import app.parking.map2.DialogPresenter
import app.parking.map2.ParkingAnalyticsTracker
import app.parking.map2.ParkingErrorHandler
import app.parking3.PaymentMeanCache
import app.parking3.PromotionStore
import app.parking3.VehicleApiCache
import app.resources7.StringResources2
import result.ApiResult
import app.schemes.CustomSchemeHandler
import app.strings2.StringResources
import ch.tcs.android.parking2020.data.network.response.Promotion
import ch.tcs.android.parking2020.data.network.response.hasActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import parking.fragment.ApiErrorViewModel

class CreditInputViewModel(
    private val activity: Activity,
    private val useCase: CreditUseCase,
    private val promotionManager: PromotionStore,
    private val navigator: ParkingNavigator,
    private val dialogUtils: DialogPresenter,
    private val stringsProvider: StringResources,
    private val vehicleManager: VehicleApiCache,
    private val paymentMeansManager: PaymentMeanCache,
    private val loadUserDataUseCase: LoadUserDataUseCase,
    private val analyticsTracker: ParkingAnalyticsTracker,
    apiErrorHandler: ParkingErrorHandler
) : ApiErrorViewModel(apiErrorHandler) {
    /**
     * Receives the result of loadUserDataUseCase.loadUserData() when the startup coroutine
     * completes.
     */
    private var pendingPaymentMeans: AccountDataState.Loaded? = null

    private val loadingData = MutableLiveData<Boolean>(false)

    val loading: LiveData<Boolean> = loadingData
    /**
     * Carries the credit code read from a deep link to whoever observes creditCodeEvent.
     */
    private val creditCodeData = SingleEventLiveData<String>()

    val creditCodeEvent: LiveData<String>
        get() = creditCodeData

    /**
     * Blocks overlapping activations. It is set when a request starts and cleared either on a
     * generic error or when the reloaded promotions arrive.
     */
    private var activating = false
    /**
     * Created on the first resolveDeepLink call, not when the view model is constructed.
     */
    private val dynamicLinkResolver: DynamicLinkResolver by lazy { CustomSchemeHandler() }

    init {
        loadUserData()
    }

    //region activation and deeplinks
    private fun loadPromotions() {
        viewModelScope.launch {
            dialogUtils.showLoading(stringsProvider.getString2(StringResources2.ProgressViewLoading))
            // The emitted result is not inspected. Every emission clears activating, dismisses the
            // progress dialog and re-checks the promotion store, so a flow that emits several
            // values repeats all three steps each time.
            useCase.getUserPromotions().collect(object : FlowCollector<ApiResult<List<Promotion>>> {
                override suspend fun emit(value: ApiResult<List<Promotion>>) {
                    activating = false
                    dialogUtils.dismissProgress()
                    navigateIfPromotionActive()
                }
            })
        }
    }

    private fun navigateIfPromotionActive() {
        if (promotionManager.readOnlyItems.hasActive()) {
            navigator.openCreditFragment()
        }
    }

    private fun activateCode(code: String?) {
        // A second tap while a request is in flight is ignored without feedback.
        if (activating) return

        val emptyCode = code.isNullOrEmpty()
        // A null or empty code does nothing, with no dialog and no request.
        if (!emptyCode) {
            activating = true
            viewModelScope.launch {
                dialogUtils.showLoading(stringsProvider.getString2(StringResources2.ProgressViewLoading))
                // orEmpty only satisfies the nullable type, because emptyCode already ruled out
                // null.
                val result = useCase.activateCode(code.orEmpty())
                dialogUtils.dismissProgress()
                when (result) {
                    is ApiResult.Success -> {
                        analyticsTracker.trackCodeEntered(code.orEmpty())
                        loadPromotions()
                    }
                    is ApiResult.GenericError -> {
                        // This is the only branch that clears the flag at once. Success and other
                        // results keep it set until the collector in loadPromotions clears it.
                        activating = false
                        // An error with details goes to the base class's handleApiError. A null
                        // error falls back to a generic server-error dialog.
                        result.error?.let {
                            handleApiError(it)
                        } ?: dialogUtils.showFragmentDialog(
                            message = stringsProvider.getString2(StringResources2.ServerUnknownError),
                            positiveButton = stringsProvider.getString2(StringResources2.OK)
                        )
                    }
                    else -> {
                        // Any other result also reloads promotions, but it is not tracked as an
                        // entered code.
                        loadPromotions()
                    }
                }
            }
        }
    }

    private fun loadUserData() {
        // setValue runs synchronously on the calling thread. The matching reset at the end uses
        // postValue from the coroutine.
        loadingData.setValue(true)
        viewModelScope.launch {
            pendingPaymentMeans =
                loadUserDataUseCase.loadUserData()
            navigateIfPromotionActive()
            loadingData.postValue(false)
            // The search analytics event is sent only when no promotion is active, which is the
            // case where navigateIfPromotionActive did not leave this screen.
            if (!promotionManager.readOnlyItems.hasActive()) {
                analyticsTracker.trackSearchSelected(SearchTypes.defaultType.label())
            }
        }
    }

    private fun handleDeepLinkParams(uri: Uri) {
        val queryParameters = HashMap<String, String>()

        // Parameters whose value is null are dropped. For a repeated name, getQueryParameter
        // yields only its first value.
        uri.queryParameterNames.forEach { name ->
            uri.getQueryParameter(name)?.let {
                queryParameters[name] = it
            }
        }
        // For example, "?credit=ABC123" emits "ABC123", while a link without the parameter emits
        // nothing.
        if (queryParameters.containsKey("credit")) {
            val creditCode = queryParameters["credit"]
            creditCodeData.postValue(creditCode)
        }
    }
    //endregion

    //region user interaction methods
    private fun showPromoDialog(buttonText: String, action: () -> Unit) {
        dialogUtils.showFragmentDialog(
            title = stringsProvider.getString2(StringResources2.ParkingPromoInfoNeededDialogTitle),
            message = stringsProvider.getString2(StringResources2.ParkingPromoInfoNeededDialogMsg),
            positiveButton = buttonText,
            negativeButton = stringsProvider.getString2(StringResources2.ParkingPromoCancelDialogButton),
            positiveClick = { action() }
        )
    }

    fun resolveDeepLink(url: String?) {
        url?.let {
            val uri = Uri.parse(url)
            // The callback receives the resolved URI or null. On null, the originally parsed URI
            // is used instead.
            dynamicLinkResolver.resolve(activity, uri) {
                Log.i(
                    CreditInputViewModel::class.java.simpleName,
                    "handleDeepLink() ${it}"
                )
                if (it != null) {
                    handleDeepLinkParams(it)
                } else {
                    handleDeepLinkParams(uri)
                }
            }
        }
    }

    fun onActivateClicked(code: String?) {
        when {
            // Payment means are checked before vehicles, so a user with neither is asked for
            // payment first. The code is activated only when both lists are non-empty.
            paymentMeansManager.items.isEmpty() -> {
                showPromoDialog(stringsProvider.getString2(StringResources2.ParkingPromoPaymentDialogButton)) {
                    navigator.navigate(CreditInputDirections.toAddPaymentList())
                }
            }
            // No Car
            else -> {
                if (vehicleManager.items.isEmpty()) {
                    showPromoDialog(stringsProvider.getString2(StringResources2.ParkingPromoCarDialogButton)) {
                        navigator.navigate(CreditInputDirections.toCarDialog())
                    }
                } else {
                    activateCode(code)
                }
            }
        }
    }
    //endregion

}
