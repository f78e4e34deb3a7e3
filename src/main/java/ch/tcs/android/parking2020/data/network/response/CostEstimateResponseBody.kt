/*
 * Holds the parsed cost estimate for a parking area and derives a display price with the included
 * fees taken out.
 */
package ch.tcs.android.parking2020.data.network.response

import com.google.gson.annotations.SerializedName
import app.util3.toPriceString

data class CostEstimateResponseBody(
        @SerializedName("parkingAreaId")
        val parkingAreaId: String?,

        @SerializedName("startTime")
        val startTime: String?,

        @SerializedName("endTime")
        val endTime: String?,

        @SerializedName("paidUntil")
        val paidUntil: String?,

        @SerializedName("price")
        val price: FinalPrice?,

        @SerializedName("includedFees")
        val fees: FinalPrice?
) {
    /**
     * Returns the price minus the included fees as "currency amount", or null when either number
     * is absent or unparsable.
     */
    fun getNoFeePrice() : String? {
        // Amounts arrive as strings, so non-numeric text yields null here instead of throwing.
        val priceNumber = price?.number?.toDoubleOrNull()
        val feesNumber = fees?.number?.toDoubleOrNull()
        // The fees' currency is not consulted; a missing price currency defaults to CHF.
        val currency = this.price?.currency ?: "CHF"

        if (priceNumber != null && feesNumber != null) {
            // Commas from toPriceString are swapped for dots so the decimal separator is always a
            // dot.
            val noFeePrice = (priceNumber - feesNumber).toPriceString().replace(",", ".")
            return "$currency $noFeePrice"
        }

        return null
    }
}
