/*
 * Fetches the logged-in user's promotions and activates codes through CreditApi. Each call is
 * wrapped in the inherited safeApiCall, so outcomes come back as ApiResult values. A successful
 * promotions fetch replaces everything held in PromotionStore. The suspend variant returns the
 * result directly, while the Flow variant also switches the loading LiveData on and off around the
 * request.
 */
package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.parking.map2.ParkingAppState
import app.parking3.PromotionStore
import result.ApiResult
import ch.tcs.android.parking2020.data.network.CreditApi
import ch.tcs.android.parking2020.data.network.response.Promotion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import parking.repository.BaseRepository

class CreditUseCase(
    private val creditApi: CreditApi,
    private val userPreferenceManager: ParkingAppState,
    private val promotionManager: PromotionStore
) : BaseRepository() {

    private val readCustomerReference: String
        get() {
            val info = userPreferenceManager.getLoginInfo()
            // Without stored login info the customer reference becomes an empty string, and that
            // empty value is still sent to the API.
            return info?.customerReference.orEmpty()
        }

    private val loadingData = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingData

    suspend fun getUserPromotionsSuspend(): ApiResult<List<Promotion>> {
        val result = safeApiCall { creditApi.getPromotions(readCustomerReference) }
        if (result is ApiResult.Success) {
            promotionManager.replaceAll(result.value)
        }
        return result
    }

    suspend fun activateCode(code: String): ApiResult<ResponseBody> =
        safeApiCall { creditApi.activateCode(code) }

    suspend fun getUserPromotions(): Flow<ApiResult<List<Promotion>>> = flow {
        loadingData.postValue(true)
        val result = safeApiCall { creditApi.getPromotions(readCustomerReference) }
        if (result is ApiResult.Success) {
            promotionManager.replaceAll(result.value)
        }
        emit(result)
        // Set back to false only after emit returns, so loading stays true while the collector
        // handles the result.
        loadingData.postValue(false)
    }
}
