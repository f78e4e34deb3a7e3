/*
 * Footer row for the payment list, carrying the count of listed items.
 */
package ch.tcs.android.parking2020.ui.payments

class PaymentFooterRVItem(val itemsCount: Int) : PaymentRVItem()
