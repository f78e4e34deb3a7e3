/*
 * Fetches, deletes and registers payment means through the payments API, keeping the payment mean
 * cache in step with each fetch. getPaymentMeans publishes its list, error text and loading flag
 * through LiveData for observers, while getPaymentMeansSuspend returns the result to the caller
 * and updates only the cache. requestNewPaymentRegistration returns a cold flow, so its loading
 * flag and API call run only when the flow is collected.
 */
package parking.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.parking.map2.ParkingAppState
import app.parking3.PaymentMeanCache
import ch.tcs.android.parking2020.data.network.PaymentsApi
import ch.tcs.android.parking2020.data.network.response.NewPaymentMeanResponse
import ch.tcs.android.parking2020.data.network.response.PaymentMean
import ch.tcs.android.parking2020.ui.payments.AddPaymentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import result.ApiResult

class PaymentMeansRepository(
    private val paymentsApi: PaymentsApi,
    private val manager: PaymentMeanCache,
    private val userPreferenceManager: ParkingAppState
) : BaseRepository() {
    /**
     * Backing list exposed read-only through paymentMeansLiveData; clearPaymentMeans empties it
     * without touching the cache.
     */
    private val paymentMeans = MutableLiveData<List<PaymentMean>>()
    val paymentMeansLiveData: LiveData<List<PaymentMean>> = paymentMeans

    private val errorMessage = MutableLiveData<String>()
    val errorMessageLiveData: LiveData<String> = errorMessage

    private val loadingState = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean> = loadingState

    suspend fun getPaymentMeans(token: String) {
        var isAlert = false
        // LiveData.value may only be set on the main thread, so callers must run these suspend
        // functions there.
        loadingState.value = true
        when (val apiResult = safeApiCall { paymentsApi.getPaymentMeans(token) }) {
            is ApiResult.Success -> {
                paymentMeans.value = apiResult.value
                manager.setItems(apiResult.value)
                isAlert = apiResult.value.isNotEmpty()
            }
            is ApiResult.GenericError -> {
                // The error may be null, in which case observers receive a null message.
                errorMessage.value = apiResult.error?.message
                // Every non-success outcome empties the cache, so it does not keep a previously
                // loaded list.
                manager.clear()
            }
            is ApiResult.Cancellation -> {
                manager.clear()
            }
            is ApiResult.Idle -> {
                manager.clear()
            }
        }
        // Stored flag is true only when at least one payment mean was loaded
        userPreferenceManager.setLocationPermissionGranted(isAlert)
        loadingState.value = false
    }

    suspend fun getPaymentMeansSuspend(token: String): ApiResult<List<PaymentMean>> {
        // Touches no LiveData, so loading and error observers are not notified by this call.
        val apiResult = safeApiCall { paymentsApi.getPaymentMeans(token) }
        if (apiResult is ApiResult.Success) {
            manager.setItems(apiResult.value)
        }  else {
            manager.clear()
        }
        return apiResult
    }

    fun clearPaymentMeans() {
        paymentMeans.value = listOf()
    }

    suspend fun deletePaymentMean(token: String, paymentMeanId: String): ApiResult<ResponseBody> {
        return safeApiCall { paymentsApi.deletePaymentMean(token, paymentMeanId) }
    }

    suspend fun requestNewPaymentRegistration(
        token: String,
        type: AddPaymentType,
        payload: String
    ): Flow<ApiResult<NewPaymentMeanResponse>> = flow {
        loadingState.value = true
        // The three card types all map to "card"; the when is exhaustive, so a new enum value must
        // be mapped before this compiles.
        val typeVal = when (type) {
            AddPaymentType.TCS_MASTERCARD,
            AddPaymentType.VISA,
            AddPaymentType.MASTERCARD -> "card"
            AddPaymentType.MELRIVEL -> "melrivel"
        }
        emit(
            safeApiCall { paymentsApi.requestNewPaymentRegistration(token, typeVal, payload) }
        )
        // Reached only after the collector has finished handling the emitted result.
        loadingState.value = false
    }
}
