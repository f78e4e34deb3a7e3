/*
 * Sealed base type for the payment list rows built by prepareContent.
 */
package ch.tcs.android.parking2020.ui.payments

sealed class PaymentRVItem
