/*
 * Loads, lists and deletes the logged-in customer's payment means. The public items list is
 * derived from repository.paymentMeansLiveData through prepareContent, so the rows change whenever
 * the repository publishes a new list. Both loading and deleting need the login customer reference
 * and do nothing without it. Deleting runs in this order: showDeleteConfirmationDialog, then
 * onDeleteClick on the positive button, then a progress dialog, the delete call, dismissal of the
 * dialog and a reload. After each load, an empty PaymentMeanCache sends the user to the payment
 * means list through the navigator.
 */
package ch.tcs.android.parking2020.ui.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.tcs.android.parking2020.data.network.response.PaymentMean
import kotlinx.coroutines.launch
import app.parking3.PaymentMeanCache
import app.navigation.ParkingNavigator
import parking.repository.PaymentMeansRepository
import app.resources7.StringResources2
import result.ApiResult
import app.strings2.StringResources
import app.parking.map2.DialogPresenter
import app.parking.map2.ParkingAnalyticsTracker
import app.parking.map2.ParkingAppState
import app.parking.map2.SnackbarHelper
import app.parking.map2.ToastMessenger

class PaymentMeansListViewModel(
    private val userPreferenceManager: ParkingAppState,
    private val repository: PaymentMeansRepository,
    private val paymentsMeansManager: PaymentMeanCache,
    val navigator: ParkingNavigator,
    private val dialogUtils: DialogPresenter,
    private val stringsProvider: StringResources,
    private val toastUtils: ToastMessenger,
    private val snackbarUtils: SnackbarHelper,
    private val parkingAnalyticsTracker: ParkingAnalyticsTracker
) : ViewModel() {

    val errors = repository.errorMessageLiveData
    val loading = repository.loadingLiveData

    private val _items = MutableLiveData<List<PaymentRVItem>>()
    val items: LiveData<List<PaymentRVItem>> = Transformations.map(repository.paymentMeansLiveData) { prepareContent(it) }

    /**
     * This is read once, on first use, and the result is cached even when it is null, so a login
     * made later is not seen by this instance.
     */
    private val customerReference by lazy { userPreferenceManager.getLoginInfo()?.customerReference }

    /**
     * The repository is cleared before the first load, so the first list the repository publishes
     * comes from this fetch.
     */
    init {
        repository.clearPaymentMeans()
        loadPaymentMeans()
    }

    private fun onDeleteClick(paymentMean: PaymentMean) {
        // Without a customer reference or a payment mean id, the click does nothing: no dialog, no
        // call, no reload.
        val customerReference = customerReference ?: return
        val paymentMeanId = paymentMean.meansOfPaymentID ?: return

        viewModelScope.launch {
            dialogUtils.showLoading()
            // On Success the tracker is called. On Idle a short no-internet toast appears, but
            // only if no snackbar is showing. Any other result is not handled here.
            when (repository.deletePaymentMean(customerReference, paymentMeanId)) {
                is ApiResult.Success -> {
                    parkingAnalyticsTracker.trackMapOpened()
                }
                is ApiResult.Idle -> if (!snackbarUtils.isShowing()) toastUtils.showToast(StringResources2.NoInternetConnectionMessageShort)
                else -> {}
            }
            // The progress dialog is dismissed and the list reloaded whatever the delete result
            // was, so the rows reflect the server state afterwards.
            dialogUtils.dismissProgress()
            loadPaymentMeans()
        }
    }

    fun loadPaymentMeans() {
        // Without a customer reference the load is skipped entirely, and the empty-list redirect
        // below never runs.
        val customerReference = customerReference ?: return

        _items.value = emptyList()
        viewModelScope.launch {
            repository.getPaymentMeans(customerReference)

            // The check reads PaymentMeanCache.items after getPaymentMeans returns, not the items
            // LiveData. If the cache is empty, the user is sent on to add a payment mean.
            if (!hasPaymentMeans()) {
                openPaymentTypeListScreen()
            }
        }
    }

    /**
     * Wraps each payment mean in its own row item, in input order, and ends with the footer row,
     * which gets the number of payment means.
     */
    fun prepareContent(items: List<PaymentMean>? = null) : List<PaymentRVItem> = ArrayList<PaymentRVItem>()
            .apply {
                items?.forEach { add(PaymentMeanRVItem(it)) }
                // Example: null input yields only a footer with 0; input [A, B] yields A, B, then
                // a footer with 2.
                add(PaymentFooterRVItem(items?.size ?: 0))
            }

    fun showDeleteConfirmationDialog(paymentMean: PaymentMean) {
        // The title is null. Only the positive button has an action, so choosing no just closes
        // the dialog without deleting.
        dialogUtils.showFragmentDialog(null,
                message = stringsProvider.getString2(StringResources2.PaymentMethodDeleteConfirmation),
                positiveClick = { onDeleteClick(paymentMean = paymentMean) },
                positiveButton = stringsProvider.getString2(StringResources2.AlertButtonYes2),
                negativeButton = stringsProvider.getString2(StringResources2.AlertButtonNo))
    }

    /**
     * Both the add button and the empty-list case after loading go through this path to
     * navigator.openPaymentMeansList.
     */
    private fun openPaymentTypeListScreen() {
        navigator.openPaymentMeansList()
    }

    fun addPaymentClick() {
        openPaymentTypeListScreen()
    }

    /**
     * This is true only while PaymentMeanCache holds at least one item.
     */
    fun hasPaymentMeans() = paymentsMeansManager.items.isNotEmpty()

    var isInitiated: Boolean = false
}
