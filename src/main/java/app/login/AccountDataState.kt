/*
 * Sealed account-data state whose only case here, Loaded, keeps vehicle, payment-mean and
 * promotion lists, each possibly null, as private properties.
 */
package app.login

import ch.tcs.android.parking2020.data.api.VehicleApi
import ch.tcs.android.parking2020.data.network.response.PaymentMean
import ch.tcs.android.parking2020.data.network.response.Promotion

sealed class AccountDataState {

    class Loaded(
        private val vehicles: List<VehicleApi>?,
        private val paymentMeans: List<PaymentMean>?,
        private val codes: List<Promotion>?
    ) : AccountDataState()
}
