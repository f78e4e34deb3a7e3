@file:JvmName("AddPaymentTypeKt")

package ch.tcs.android.parking2020.ui.payments

/**
 * Only MELRIVEL is not a credit card. Adding a new type requires choosing its value here.
 */
fun AddPaymentType.isCreditCard() =
    when (this) {
        AddPaymentType.TCS_MASTERCARD -> true
        AddPaymentType.VISA -> true
        AddPaymentType.MASTERCARD -> true
        AddPaymentType.MELRIVEL -> false
    }
