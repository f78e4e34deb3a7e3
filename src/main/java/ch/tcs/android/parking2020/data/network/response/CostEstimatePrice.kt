/*
 * Gson-mapped price with a currency, a numeric amount and display text; absent JSON keys become
 * null.
 */
package ch.tcs.android.parking2020.data.network.response

import com.google.gson.annotations.SerializedName

data class CostEstimatePrice(
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("number")
        val number: Double?,
        @SerializedName("formatted")
        val formatted: String?
)
