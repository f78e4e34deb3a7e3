/*
 * Wraps one PaymentMean as a row of the payment list.
 */
package ch.tcs.android.parking2020.ui.payments

import ch.tcs.android.parking2020.data.network.response.PaymentMean

class PaymentMeanRVItem(val item: PaymentMean) : PaymentRVItem()
