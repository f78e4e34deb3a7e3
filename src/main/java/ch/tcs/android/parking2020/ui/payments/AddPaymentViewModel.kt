/*
 * Starts the registration of a new payment mean and exposes the redirect URL it returns.
 * requestUrl tracks the chosen type. Only when a logged-in customer reference exists does it
 * collect the repository flow in viewModelScope and forward each non-empty redirect URL to
 * redirectUrl. Errors go to the inherited handleApiError, and loading mirrors the repository's own
 * loading state.
 */
package ch.tcs.android.parking2020.ui.payments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import result.ApiResult
import app.parking.map2.DialogPresenter
import app.parking.map2.ParkingAnalyticsTracker
import app.parking.map2.ParkingAppState
import app.parking.map2.ParkingErrorHandler
import parking.repository.PaymentMeansRepository
import kotlinx.coroutines.launch
import app.navigation.ParkingNavigator
import app.resources7.StringResources2
import app.strings2.StringResources
import parking.fragment.ApiErrorViewModel

class AddPaymentViewModel(
    private val userPreferenceManager: ParkingAppState,
    private val repository: PaymentMeansRepository,
    private val navigator: ParkingNavigator,
    private val dialogUtils: DialogPresenter,
    private val stringsProvider: StringResources,
    private val parkingAnalyticsTracker: ParkingAnalyticsTracker,
    apiErrorHandler: ParkingErrorHandler
    ) : ApiErrorViewModel(apiErrorHandler) {

    val loading = repository.loadingLiveData;

    /**
     * Read lazily once, on the first requestUrl call, so a later login does not change it; while
     * it is null, requestUrl only tracks analytics.
     */
    private val customerReference: String? by lazy { userPreferenceManager.getLoginInfo()?.customerReference }
    private val _redirectUrl = MutableLiveData<String>()
    val redirectUrl : MutableLiveData<String>
        get() = _redirectUrl

    fun requestUrl(type: AddPaymentType, lang: String) {
        parkingAnalyticsTracker.trackPaymentTypeSelected(type)
        customerReference?.let {
            viewModelScope.launch {
                // Every emitted result is handled: a success may post a URL, a generic error goes
                // to handleApiError, and any other kind is ignored.
                repository.requestNewPaymentRegistration(it, type, lang)
                        .collect{ result ->
                            when(result) {
                                is ApiResult.Success -> {
                                    val response = result.value
                                    // A success with a null or empty URL posts nothing, so
                                    // observers see no change.
                                    if(!response.redirectUrl.isNullOrEmpty()){
                                        _redirectUrl.setValue(response.redirectUrl)
                                    }
                                }
                                is ApiResult.GenericError -> handleApiError(result.error)
                                else -> Unit
                            }
                        }
            }
        }

    }

    fun showAddPaymentFailDialog(){
        dialogUtils.showMessageDialog(
                message = stringsProvider.getString(StringResources2.ParkingErrorAddingPayment),
                positiveButton = stringsProvider.getString(StringResources2.OK))

    }

    fun navigateUp() = navigator.navigateUp()
}
