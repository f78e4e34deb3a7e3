/*
 * Holds the last payment means list, which setItems replaces as a whole; loaded tells whether a
 * list was set since the last clear.
 */
package app.parking3

import ch.tcs.android.parking2020.data.network.response.PaymentMean

class PaymentMeanCache {
    private val _payments = mutableListOf<PaymentMean>()
    private var loaded = false

    /**
     * This is a read-only view of the backing list, so it reflects later setItems and clear calls.
     */
    val items: List<PaymentMean> = _payments

    fun setItems(items: List<PaymentMean>) {
        clear()
        _payments.addAll(items)
        loaded = true
    }

    fun clear() {
        _payments.clear()
        loaded = false
    }
}
