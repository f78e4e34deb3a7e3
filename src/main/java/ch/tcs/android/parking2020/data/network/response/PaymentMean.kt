/*
 * Holds one saved means of payment as Gson reads it from JSON, with each field keyed by its
 * SerializedName, and turns the brand into a name to display.
 */
package ch.tcs.android.parking2020.data.network.response

import com.google.gson.annotations.SerializedName
import app.resources7.StringResources2
import app.strings2.StringResources
import java.util.Locale

/**
 * Every field is nullable. getName lowercases brandName in the root locale, so "VISA" and "Visa"
 * both get the Visa title. A null brandName falls to the else branch and yields null.
 */
data class PaymentMean(
    @SerializedName("meansOfPaymentID")
    val meansOfPaymentID: String?,
    @SerializedName("isPrefferedMeansOfPayment")
    val isPrefferedMeansOfPayment: Boolean?,
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("brandName")
    val brandName: String?,
    @SerializedName("paymentType")
    val paymentType: String?,
    @SerializedName("displayText")
    val displayText: String?,
    @SerializedName("isDeleted")
    val isDeleted: Any?
)

// Known brands get a localized title, others keep the raw brand name
fun PaymentMean.getName(stringsProvider: StringResources): String? = when (brandName?.lowercase(Locale.ROOT)) {
    "visa" -> stringsProvider.getString(StringResources2.VisaTitle)
    "mastercard" -> stringsProvider.getString(StringResources2.MasterCardTitle)
    "melrivel" -> stringsProvider.getString(StringResources2.MelrivelTitle)
    else -> brandName
}
