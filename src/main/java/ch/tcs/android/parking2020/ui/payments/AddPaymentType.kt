/*
 * Lists the payment types that can be added.
 */
package ch.tcs.android.parking2020.ui.payments

enum class AddPaymentType {
    TCS_MASTERCARD,
    VISA,
    MASTERCARD,
    MELRIVEL;
}
